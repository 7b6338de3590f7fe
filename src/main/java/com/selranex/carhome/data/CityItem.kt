package com.selranex.carhome.data

/**
 * cityId is a String, so comparisons and sorting are textual, not numeric.
 */
data class CityItem(
    val cityName:String,
    val cityId:String
)
