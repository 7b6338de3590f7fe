/*
 * Immutable record of three non-null strings: TubiaoUrl, Name and BDUrl.
 */
package com.selranex.carhome.data

data class BDInfoItem(

    val TubiaoUrl: String,
    val Name: String,
    val BDUrl: String
)
