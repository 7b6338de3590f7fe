/*
 * BaseModel subclass holding code, body and info, each a non-null string.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class CarNameInfo(
    val code: String,
    val body: String,
    val info: String
) : BaseModel()
