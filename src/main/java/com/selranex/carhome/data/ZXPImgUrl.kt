package com.selranex.carhome.data

data class ZXPImgUrl(
    val imgUrl: String?
)
