/*
 * Notice list response. The list and each of its items may be null.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class NoticeListInfo(
    val tData: List<TDataItem?>? // 获取的公告列表信息
) : BaseModel()
