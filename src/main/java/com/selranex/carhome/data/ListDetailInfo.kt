/*
 * Wraps a list of ListDetailItem entries under pl, as a BaseModel subtype.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class ListDetailInfo(
    val pl: List<ListDetailItem>
): BaseModel()
