package com.selranex.carhome.config

/**
 * The TaiMeng account bound to the signed-in employee, kept while the app runs.
 */
object UserSession {
    var account: String? = null
    var pwd: String? = null
    var bindFlag: String? = null
}
