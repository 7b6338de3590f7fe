/*
 * Holds three nullable fields; even the Int ic may be null.
 */
package com.selranex.carhome.data

data class PreApplItem(
    val ic:Int?,
    val name:String?,
    val status:String?
)
