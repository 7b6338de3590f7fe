/*
 * BaseModel subclass pairing an integer status with a list of BDInfoItem entries.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class BDListInfo(
    val status: Int,
    val bdilist: List<BDInfoItem>
) : BaseModel()
