/*
 * Plain data class of six strings and two integers, extending no base type.
 */
package com.selranex.carhome.data

data class IdaInfo(
    val titleEE:String,
    val ShortName:String,
    val ChineseName:String,
    val Notice:String,
    val NoticeID:Int,
    val User:String,
    val IsCheckUser:Int,
    val TimeStr:String
)
