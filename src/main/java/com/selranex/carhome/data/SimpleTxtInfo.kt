/*
 * A reply model that adds one text value, declared non-null, to BaseModel.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class SimpleTxtInfo(
    val text: String
) : BaseModel()
