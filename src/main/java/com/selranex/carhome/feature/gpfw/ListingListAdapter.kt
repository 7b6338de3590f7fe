/*
 * Binds one listing record to a list row. A submit time wrapped in parentheses becomes a formatted
 * date, and the numeric status chooses both the status label and whether the next arrow shows.
 * Clicks on the right-hand area and on the status label go to the adapter's child-click listener.
 */
package com.selranex.carhome.feature.gpfw

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.data.ListingListItem
import java.text.SimpleDateFormat
import java.util.Date

class ListingListAdapter(layoutId: Int) : BaseQuickAdapter<ListingListItem, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: ListingListItem?) {
        // Only the status-0 branch below sets this, so the arrow stays hidden for every other
        // status, null included.
        var canNext = false
        val date = try {
            if (!TextUtils.isEmpty(item?.SubmitTime)) {
                // The digits between the first "(" and the first ")" are read as epoch
                // milliseconds and formatted in the device time zone; for example, "x(1000)y"
                // gives 1000, one second past the epoch.
                val time = item?.SubmitTime?.substring(
                    item.SubmitTime.indexOf("(") + 1,
                    item.SubmitTime.indexOf(")")
                )
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                format.format(time?.toLong()?.let { Date(it) })
            } else {
                ""
            }
        } catch (e: Exception) {
            // Text without parentheses or with non-numeric content throws above, and the row then
            // shows an empty date instead of failing the bind.
            LogUtils.e(e)
            ""
        }
        val statusText = when (item?.Status) {
            1 -> "办理中"
            0 -> {
                canNext = true
                "接单"
            }
            else -> "已办理"
        }
        helper?.setText(R.id.tv_name, date)
            ?.setText(R.id.tv_person, item?.TransferName)
            ?.setText(R.id.tv_car, item?.CarManger)
            ?.setText(R.id.tv_new_tel, item?.TransferTel)
            ?.setText(R.id.tv_old_tel, item?.OldTransTel)
            ?.setText(R.id.tv_status, statusText)
            ?.addOnClickListener(R.id.ll_right)
            ?.addOnClickListener(R.id.tv_status)
            ?.setVisible(R.id.iv_next, canNext)
    }
}
