/*
 * Holds an integer status plus six read-only string fields, as a BaseModel subtype.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class IDCardInfo(
    val status: Int,
    val zhuzhi: String,
    val idcardno: String,
    val birhday: String,
    val name: String,
    val sex: String,
    val minzu: String
): BaseModel()
