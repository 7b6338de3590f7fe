/*
 * Plain record of five non-null string fields, with no base type.
 */
package com.selranex.carhome.data

data class LearnListItem(
    val FileLocation: String,
    val FileName: String,
    val DownPeople: String,
    val FileNote: String,
    val LookPeople: String
)
