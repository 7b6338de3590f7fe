/*
 * Wraps a non-null list of AreaListItem entries, under area, in a BaseModel.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class AreaListInfo(
    val area: List<AreaListItem>
) : BaseModel()
