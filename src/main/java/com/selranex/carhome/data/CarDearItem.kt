/*
 * One entry with an integer ID and an SP_Name that may be null.
 */
package com.selranex.carhome.data

data class CarDearItem(
    val SP_Name: String?,
    val ID: Int
)
