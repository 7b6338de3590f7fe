/*
 * Carries a mutable list of ExaListItem and an integer field, and inherits BaseModel; the list
 * reference is fixed but its contents can change.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class ExaListInfo(
    val yu: Int,
    val data: MutableList<ExaListItem>
) : BaseModel()
