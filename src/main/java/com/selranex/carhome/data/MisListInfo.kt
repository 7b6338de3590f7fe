/*
 * Wraps a non-null list of MisListItem entries under BaseModel.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel
import com.selranex.carhome.data.model.MisListItem

data class MisListInfo(
    val MisList: List<MisListItem>
) : BaseModel()
