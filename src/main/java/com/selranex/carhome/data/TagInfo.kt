/*
 * Plain immutable record; vehicle and IsVehicleUser are Ints, and tag is a String.
 */
package com.selranex.carhome.data

data class TagInfo(
    val vehicle: Int,
    val tag: String,
    val IsVehicleUser: Int
)
