package com.selranex.carhome.config

/**
 * Keys of the app's own settings in SPUtils.
 */
object PrefKeys {
    /** Stored false once "don't show again" is ticked on the permission checklist. */
    const val NO_HINT = "FLAG_SP_PERMISSION_NO_HINT"
    /** Whether the unread refresh service runs (true when unset). */
    const val REFRESH_ENABLED = "FLAG_SP_REFRESH_ENABLED"
    /** The refresh interval as chosen, e.g. "10秒" or "3分钟". */
    const val REFRESH_INTERVAL = "FLAG_SP_REFRESH_INTERVAL"
}
