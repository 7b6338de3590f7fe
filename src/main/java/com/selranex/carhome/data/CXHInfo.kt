/*
 * BaseModel subclass carrying a single integer field, IsCXH.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class CXHInfo(
    val IsCXH: Int
) : BaseModel()
