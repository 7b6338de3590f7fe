/*
 * Holds an integer status plus backdata and path strings, as a BaseModel subtype.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class ListingCheckInfo(
    val status:Int,
    val backdata:String,
    val path:String
):BaseModel()
