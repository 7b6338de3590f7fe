package com.selranex.carhome.data

/**
 * Both fields are non-null Strings, so CityId is kept as text, not a number.
 */
data class ProvinceItem(
    val CityName:String,
    val CityId:String
)
