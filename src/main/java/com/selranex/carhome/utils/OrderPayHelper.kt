package com.selranex.carhome.utils

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.selranex.carhome.R

/**
 * Order payment: no payment channel is part of this app, so it says so, as the order screen's other
 * closed buttons do.
 */
object OrderPayHelper {
    fun pay(activity: Activity, orderId: Int) {
        ToastUtils.showShort(R.string.str_not_open)
    }
}
