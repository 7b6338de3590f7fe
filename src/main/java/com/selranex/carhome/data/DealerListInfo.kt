/*
 * Extends BaseModel with a mutable, non-null list of DealerListItem entries.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class DealerListInfo(val data: MutableList<DealerListItem>) : BaseModel()
