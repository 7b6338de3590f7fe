package com.selranex.carhome.data

/**
 * CityId is a String, so comparisons and sorting are textual, not numeric.
 */
data class CityItem(
    val CityName:String,
    val CityId:String
)
