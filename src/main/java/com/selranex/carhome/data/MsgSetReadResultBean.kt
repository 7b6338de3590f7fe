package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

/**
 * info is "Success" when the messages were changed.
 */
data class MsgSetReadResultBean(
    val info: String?
) : BaseModel()
