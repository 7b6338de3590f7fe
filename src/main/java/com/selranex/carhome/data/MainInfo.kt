package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

/**
 * Both parts are required and non-null, so neither can be omitted.
 */
data class MainInfo(
    val Ida: IdaInfo,
    val tag: TagInfo
) : BaseModel()
