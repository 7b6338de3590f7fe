/*
 * Holds one image record; all eight fields are non-null and compared by value.
 */
package com.selranex.carhome.data

data class CheckFailImgItem(
    val ID:Int,
    val Icheck_Id:String,
    val ILocation:String,
    val IName:String,
    val IStatus:Int,
    val IType:Int,
    val ITime:String,
    val INote:String
)
