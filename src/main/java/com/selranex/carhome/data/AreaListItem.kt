/*
 * One area record: province and city each have an id and a name, while Xian_name and AgentName are
 * names only.
 */
package com.selranex.carhome.data

data class AreaListItem(
    val ID: Int,
    val Area: String,
    val Prov_id: Int,
    val City_id: Int,
    val Prov_name: String,
    val City_name: String,
    val Xian_name: String,
    val AgentName: String
)
