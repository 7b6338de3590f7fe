/*
 * Wraps a nullable list of check items, where null differs from empty.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class CheckListInfo (
    val data:List<CheckListItem>?
):BaseModel()
