/*
 * Carries three integer sums as an immutable value extending BaseModel.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class ExamineInfo(
    val Sum1: Int,
    val Sum2: Int,
    val Sum3: Int
) : BaseModel()
