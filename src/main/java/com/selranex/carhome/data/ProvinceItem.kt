package com.selranex.carhome.data

/**
 * Both fields are non-null Strings, so cityId is kept as text, not a number.
 */
data class ProvinceItem(
    val cityName:String,
    val cityId:String
)
