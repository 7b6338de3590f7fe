/*
 * Holds a title with its fields and a ReportModel, and does not extend BaseModel.
 */
package com.selranex.carhome.data

data class NoticeTitle(
    val title: String,
    val CreateTime: String,
    val People: String,
    val ZXStatus: Int,
    val thinkContent: String,
    val PLStatus: Int,
    val reportmodel: ReportModel
)
