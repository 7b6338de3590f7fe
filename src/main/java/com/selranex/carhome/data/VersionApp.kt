/*
 * Immutable record of one app version, including update content and creation time.
 */
package com.selranex.carhome.data

data class VersionApp(
    val ID: Int,
    val Path: String,
    val VersionNum: String,
    val UpdateContent: String,
    val IsQiang: Int,
    val CreateTime: String,
    val APPName: String
)
