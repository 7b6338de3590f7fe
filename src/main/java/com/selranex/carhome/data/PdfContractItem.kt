/*
 * Describes one contract file; only DownNum can change after construction.
 */
package com.selranex.carhome.data

data class PdfContractItem(
    val ID: Int,
    val FilePath: String,
    val FileName: String,
    val CreateTime: String,
    var DownNum: Int
)
