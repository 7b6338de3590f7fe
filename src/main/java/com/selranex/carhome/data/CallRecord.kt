package com.selranex.carhome.data

/*
*  通话记录类
* */
data class CallRecord(
   val CallTel:String?,
    val CallTime:String?,
    val Name:String?="",
    val Time:String?

)
