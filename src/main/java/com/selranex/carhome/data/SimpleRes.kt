/*
 * Carries a single required Int result inside a BaseModel.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class SimpleRes(
    val res:Int,
):BaseModel()
