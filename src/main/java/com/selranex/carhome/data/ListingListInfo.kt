/*
 * Holds two ListingListItem lists, data and gua, plus integer total and yu.
 */
package com.selranex.carhome.data

import com.selranex.carhome.base.BaseModel

data class ListingListInfo(
    val data: List<ListingListItem>,
    val gua: List<ListingListItem>,
    val total: Int,
    val yu: Int
) : BaseModel()
