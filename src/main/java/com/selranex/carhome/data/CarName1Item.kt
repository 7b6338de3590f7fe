/*
 * Immutable record of four non-null strings: imgUrl, makeId, groupName and makeName.
 */
package com.selranex.carhome.data

data class CarName1Item(
    val imgUrl: String,
    val makeId: String,
    val groupName: String,
    val makeName: String
)
