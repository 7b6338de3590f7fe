/*
 * Pairs a Vin with a nullable BXList of VinBXItem entries, extending BaseModel.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class VinBXData(
    val Vin: String,
    val BXList: List<VinBXItem>?,
    val UserDearID: Int,
    val IsLightTruck: Int,
    val CarType: String
): BaseModel()
