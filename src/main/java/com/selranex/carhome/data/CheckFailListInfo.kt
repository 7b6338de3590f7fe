/*
 * Groups nullable image and video lists with an optional check string.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class CheckFailListInfo(
    val img:List<CheckFailImgItem>?,
    val video:List<CheckFailVideoItem>?,
    val check:String?
): BaseModel()
