/*
 * Pairs an integer code with a path string; both are var, so reassignable after construction.
 */
package com.selranex.carhome.data

data class ImagePathItem(
    var code:Int,
    var path:String
)
