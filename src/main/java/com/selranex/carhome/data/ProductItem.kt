/*
 * Pairs a nullable name with a mutable checked flag, false by default.
 */
package com.selranex.carhome.data

data class ProductItem(
    val name:String?,
    var checked:Boolean = false
)
