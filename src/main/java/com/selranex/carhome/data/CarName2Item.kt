/*
 * Record of three non-null strings, groupName, text and value, compared by all three.
 */
package com.selranex.carhome.data

data class CarName2Item(
    val groupName: String,
    val text: String,
    val value: String
)
