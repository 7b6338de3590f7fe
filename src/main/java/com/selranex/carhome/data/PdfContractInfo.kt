/*
 * Wraps contract files in a BaseModel; null list differs from empty.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class PdfContractInfo(
    val CFile: List<PdfContractItem>?
):BaseModel()
