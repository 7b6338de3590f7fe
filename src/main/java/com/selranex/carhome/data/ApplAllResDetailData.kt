/*
 * Response model wrapping a nullable application resource info.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel
import com.selranex.carhome.data.model.ApplAllResInfo

data class ApplAllResDetailData(
    val data: ApplAllResInfo?
) : BaseModel()
