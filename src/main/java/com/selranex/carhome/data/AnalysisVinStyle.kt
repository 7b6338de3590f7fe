/*
 * Describes one vehicle style by its make, manufacturer, model, year, displacement and
 * transmission, each paired with its ids.
 */
package com.selranex.carhome.data

data class AnalysisVinStyle(
    val displacement: Double,
    val environmentProtectionStandard: String,
    val id: Int,
    val makeId: Int,
    val makeName: String,
    val manufacturerGuidePrice: String,
    val manufacturerId: Int,
    val manufacturerName: String,
    val modelId: Int,
    val modelName: String,
    val name: String,
    val transmissionType: String,
    val year: Int
)
