/*
 * Immutable status, checkid and info values, extending BaseModel in the same way as
 * UploadFileResponse.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class UpzbcyInfo(
    val status: Int,
    val checkid: String,
    val info: String
) : BaseModel()
