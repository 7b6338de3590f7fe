/*
 * Extends BaseModel with three non-null strings: code, body and info.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class DistrictInfo(val code: String, val body: String, val info: String) : BaseModel()
