/*
 * Immutable record where only MesType is nullable; thinkCount is held as a String, not a number.
 */
package com.selranex.carhome.data

data class TDataItem(
    val NoticeDate: String,
    val Id: Int,
    val Status: Int,
    val Title: String,
    val report: String,
    val MesType: String?,
    val think: String,
    val MesName: String,
    val thinkCount: String,
    val WriterName: String
)
