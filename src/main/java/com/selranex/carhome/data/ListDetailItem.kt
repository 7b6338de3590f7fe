/*
 * Pairs a Name string with a path string; both are read-only.
 */
package com.selranex.carhome.data

data class ListDetailItem(
    val Name: String,
    val path: String
)
