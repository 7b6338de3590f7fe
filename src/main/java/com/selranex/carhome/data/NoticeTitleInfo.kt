/*
 * Response model wrapping a notice title under the field temp.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class NoticeTitleInfo(
    val temp: NoticeTitle
) : BaseModel()
