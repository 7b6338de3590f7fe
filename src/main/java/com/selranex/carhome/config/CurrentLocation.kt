package com.selranex.carhome.config

/**
 * The last location fix of the credit screens; the TaiMeng completion form sends it.
 */
object CurrentLocation {
    @JvmField
    var province: String? = null
    @JvmField
    var city: String? = null
    @JvmField
    var district: String? = null
}
