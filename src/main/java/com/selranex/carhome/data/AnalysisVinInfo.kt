/*
 * A BaseModel subclass with three non-null strings, where body is a plain String rather than an
 * AnalysisVinBody.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class AnalysisVinInfo(
    val code: String,
    val body: String,
    val info: String
): BaseModel()
