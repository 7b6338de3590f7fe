/*
 * Extends BaseModel with a mutable, non-null list of DealerVisitListItem entries.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class DealerVisitListInfo(val data: MutableList<DealerVisitListItem>) : BaseModel()
