/*
 * Carries a required Int status and String info in a BaseModel.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class SimpleInfo(
    val status:Int,
    val info:String
):BaseModel()
