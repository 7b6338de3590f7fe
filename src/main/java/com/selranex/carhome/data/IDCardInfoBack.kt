/*
 * Holds an integer status plus three read-only string fields, as a BaseModel subtype.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class IDCardInfoBack(
    val status: Int,
    val qianfariqi: String,
    val shixiaoriqi: String,
    val qianfajiguan: String
): BaseModel()
