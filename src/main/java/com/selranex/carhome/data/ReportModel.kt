/*
 * Holds one report record; only AddContent may be null.
 */
package com.selranex.carhome.data

data class ReportModel(
    val Id: Int,
    val reportPerson: String,
    val CreateTime: String,
    val Content: String,
    val IDs: Int,
    val AddContent: String?,
)
