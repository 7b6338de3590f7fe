/*
 * Holds one check entry: times stay Strings, while AStatus and Status are Ints.
 */
package com.selranex.carhome.data

data class CheckListItem(
    val ApplyTime:String,
    val check_Id:String,
    val PartName:String,
    val check_Shop:String,
    val HandTime:String,
    val ImgPath:String,
    val Result:String,
    val AStatus:Int,
    val Status:Int,
    val Vin:String
)
