/*
 * Holds a required Int id with nullable name and other strings.
 */
package com.selranex.carhome.data

data class SimpleItem(
    val id:Int,
    val name:String?,
    val other:String?
)
