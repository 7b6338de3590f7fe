package com.selranex.carhome.data

/**
 * The photos of a bill as SaveBill sends them, serialised with Gson.
 */
data class ZXPPhotosSubmit(
    val photos: List<ZXPPhotosSubmitItem>
)
