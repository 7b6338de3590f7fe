/*
 * One photo of ZXPPhotosSubmit; only the two IDs are non-nullable.
 */
package com.selranex.carhome.data

data class ZXPPhotosSubmitItem(
    val photoGroupID: Int,
    val photoGroupName: String?,
    val photoID: Int,
    val photoName: String?,
    val imgUrl: String?
)
