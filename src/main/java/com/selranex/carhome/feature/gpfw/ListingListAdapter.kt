package com.selranex.carhome.feature.gpfw

import android.text.TextUtils
import com.b.a.a.a.a_2
import com.b.a.a.a.c_2
import com.blankj.utilcode.util.LogUtils
import com.selranex.carhome.R
import com.selranex.carhome.data.ListingListItem
import java.text.SimpleDateFormat
import java.util.Date

class ListingListAdapter(layoutId: Int) : a_2<ListingListItem, c_2>(layoutId) {

    override fun a(helper: c_2?, item: ListingListItem?) {
        var canNext = false
        // submitTime holds epoch milliseconds between parentheses, e.g. "(1500000000000)"; the
        // digits are formatted in the device's default time zone.
        val date = try {
            if (!TextUtils.isEmpty(item?.submitTime)) {
                val time = item?.submitTime?.substring(
                    item.submitTime.indexOf("(") + 1,
                    item.submitTime.indexOf(")")
                )
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                format.format(time?.toLong()?.let { Date(it) })
            } else {
                ""
            }
        } catch (e: Exception) {
            LogUtils.e(e)
            ""
        }
        val statusText = when (item?.status) {
            1 -> "办理中"
            // Only status 0 shows the next arrow; any status other than 0 or 1, null included,
            // reads as done.
            0 -> {
                canNext = true
                "接单"
            }
            else -> "已办理"
        }
        helper?.a(R.id.tv_name, date)
            ?.a(R.id.tv_person, item?.transferName)
            ?.a(R.id.tv_car, item?.carManger)
            ?.a(R.id.tv_new_tel, item?.transferTel)
            ?.a(R.id.tv_old_tel, item?.oldTransTel)
            ?.a(R.id.tv_status, statusText)
            ?.c(R.id.ll_right)
            ?.c(R.id.tv_status)
            ?.c(R.id.iv_next, canNext)
    }
}
