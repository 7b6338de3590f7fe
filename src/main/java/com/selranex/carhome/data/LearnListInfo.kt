/*
 * Wraps a list of LearnListItem entries under tmp, as a BaseModel subtype.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class LearnListInfo(
    val tmp: List<LearnListItem>
): BaseModel()
