/*
 * BaseModel subclass wrapping the list of CarDearItem entries held in coustor.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class CarDearInfo(
    val coustor: List<CarDearItem>
) : BaseModel()
