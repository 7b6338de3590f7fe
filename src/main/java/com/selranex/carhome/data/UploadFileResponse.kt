/*
 * Upload reply carrying status, infor and path, and also typed as a BaseModel.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class UploadFileResponse(
    val status: Int,
    val infor: String,
    val path: String
) : BaseModel()
