/*
 * Carries a String data payload plus Int total and yu under BaseModel.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class MyOrderListInfo(
    val data: String,
    val total: Int,
    val yu: Int
) : BaseModel()
