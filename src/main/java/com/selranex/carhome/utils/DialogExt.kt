package com.selranex.carhome.utils

import android.content.Context

/**
 * DialogUtils.showAlert for Kotlin callers inside a screen: shows msg when value is empty.
 */
fun Context.showAlert(value: String?, msg: String): Boolean = DialogUtils.showAlert(this, value, msg)
