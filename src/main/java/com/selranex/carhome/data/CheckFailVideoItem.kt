/*
 * Holds one video record, mirroring the image record's eight non-null fields.
 */
package com.selranex.carhome.data

data class CheckFailVideoItem(
    val ID:Int,
    val Vcheck_Id:String,
    val VLoaction:String,
    val VName:String,
    val VStatus:Int,
    val VType:Int,
    val VTime:String,
    val VNote:String
)
