package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

/**
 * Both parts are required and non-null, so neither can be omitted. NoticeID names the notice to pop up
 * ("0" for none); JGWeiDU counts the unread push messages.
 */
data class MainInfo(
    val Ida: IdaInfo,
    val tag: TagInfo,
    val NoticeID: String,
    val JGWeiDU: Int
) : BaseModel()
