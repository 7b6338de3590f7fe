/*
 * One nullable image URL, Serializable so ZXPPhotoModelItem's help-image list can be serialised
 * with it.
 */
package com.selranex.carhome.data

import java.io.Serializable

data class ZXPImgUrl(
    val imgUrl: String?
) : Serializable
