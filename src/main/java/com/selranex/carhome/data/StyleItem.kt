/*
 * Holds one style record as immutable values; the price, displacement and modelId are Strings,
 * while the other ids and year are Ints.
 */
package com.selranex.carhome.data

data class StyleItem(
    val displacement: String,
    val id: Int,
    val makeId: Int,
    val makeName: String,
    val manufacturerGuidePrice: String,
    val manufacturerId: Int,
    val manufacturerName: String,
    val modelId: String,
    val modelName: String,
    val name: String,
    val transmissionType: String,
    val year: Int
)
