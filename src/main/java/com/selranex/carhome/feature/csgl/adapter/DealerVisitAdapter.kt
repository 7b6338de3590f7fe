/*
 * Binds each dealer visit row by turning the server's date string into a formatted timestamp and
 * the visit purpose code into a label before filling three text views. Any date that cannot be
 * parsed is logged and shown as empty text, so a bad row never stops the list from drawing.
 */
package com.selranex.carhome.feature.csgl.adapter

import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.data.DealerVisitListItem

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 经销商回访
 */
class DealerVisitAdapter(layoutResId: Int) : BaseQuickAdapter<DealerVisitListItem, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: DealerVisitListItem?) {
        // visitDate carries the epoch millis between parentheses
        val time = if (!TextUtils.isEmpty(item?.VisitDate)) {
            try {
                // The substring runs from just after the first "(" to the first ")", so "x(1000)y"
                // yields "1000". With no parentheses this becomes substring(0, -1), which throws,
                // and the catch turns it into empty text. Non-numeric digits fail in toLong and
                // end the same way.
                val startTime = item?.VisitDate?.substring(item.VisitDate!!.indexOf("(") + 1, item.VisitDate!!.indexOf(")"))
                val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                df.format(startTime?.let { Date(it.toLong()) })
            } catch (e: Exception) {
                LogUtils.e(e)
                ""
            }
        } else ""
        // Only codes 1 to 4 get a label; any other code, or a null item, leaves tv_content empty.
        val status = when (item?.VisitPurpose) {
            1 -> "拜访"
            2 -> "业务"
            3 -> "处理问题"
            4 -> "其他"
            else -> ""
        }

        // A null holder skips binding; each setText returns the holder, so the calls chain.
        helper?.apply {
            setText(R.id.tv_time, time)
                    ?.setText(R.id.tv_content, status)
                    ?.setText(R.id.tv_visit_target_name, item?.VisitTargetName)
        }
    }
}
