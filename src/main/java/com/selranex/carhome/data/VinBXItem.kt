/*
 * One entry of VinBXData's BXList, with status, note, logo and creation time.
 */
package com.selranex.carhome.data

data class VinBXItem(
    val Id: Int,
    val Name: String,
    val Status: Int,
    val Note: String,
    val CreateTime: String,
    val Logo: String
)
