package com.selranex.carhome.feature.ybjc.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.a.a.i_2
import com.b.a.a.a.a_2
import com.b.a.a.a.c_2
import com.blankj.utilcode.util.LogUtils
import com.selranex.carhome.R
import com.selranex.carhome.config.ApiConfig
import com.selranex.carhome.data.CheckListItem
import com.daltevex.tcraftlib.app.TcraftApplication
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 车源上传列表
 */
class CheckListAdapter(layoutId: Int) : a_2<CheckListItem, c_2>(layoutId) {

    override fun a(helper: com.b.a.a.a.c_2?, item: CheckListItem?) {

        val type0Layout = helper?.a?.findViewById<LinearLayout>(R.id.ll_s0_s1)
        val type1Layout = helper?.a?.findViewById<LinearLayout>(R.id.ll_s2)

        // Stays empty when applyTime is missing or cannot be parsed.
        var startTime:String = ""
        // 时间字段的括号内为毫秒时间戳
        val applyTime = item?.applyTime
        if (!TextUtils.isEmpty(applyTime)) {
            try {
                // Takes the text between the first "(" and the first ")", e.g. "x(1500000000000)"
                // gives 1500000000000. A missing ")" or non-numeric text throws, is logged, and
                // leaves the time empty.
                val substring = applyTime?.substring(applyTime.indexOf("(") + 1, applyTime.indexOf(")"))
                // Formats in the device's default time zone and locale.
                startTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(substring?.toLong()!!))
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        var yc_time:String = ""
        // Parsed the same way as applyTime. Only rows with status 0 and 1 show it.
        val handTime = item?.handTime
        if (!TextUtils.isEmpty(handTime)) {
            try {
                val substring = handTime?.substring(handTime.indexOf("(") + 1, handTime.indexOf(")"))
                yc_time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(substring?.toLong()!!))
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        // Status 2 shows the second layout with the apply time. Statuses 0 and 1 show the first
        // layout with the hand time. Any other status changes no view.
        if (item?.status == 2) {
            type0Layout?.visibility = View.GONE
            type1Layout?.visibility = View.VISIBLE
            helper?.a(R.id.tv_s2_time, startTime)
            helper?.a(R.id.tv_s2_code, item?.check_Id)
        } else {
            if (item?.status == 0) {
                type1Layout?.visibility = View.GONE
                type0Layout?.visibility = View.VISIBLE

                helper?.a(R.id.tv_s0_car, item?.partName)?.a(R.id.tv_s0_agent, item?.check_Shop)
                        ?.a(R.id.tv_s0_time, yc_time)?.a(R.id.tv_s0_code, item?.check_Id)

                val carImgView: ImageView? = helper?.a?.findViewById(R.id.iv_car)
                // imgPath is appended to the host with no separator added.
                val hpic = ApiConfig.getMyHost() + item?.imgPath
                i_2.b(TcraftApplication.getApplication()).a(hpic).a(carImgView)
            } else if (item?.status == 1) {
                type1Layout?.visibility = View.GONE
                type0Layout?.visibility = View.VISIBLE

                // Differs from status 0 only by also setting the code title label.
                helper?.a(R.id.tv_s0_car, item?.partName)?.a(R.id.tv_s0_agent, item?.check_Shop)
                        ?.a(R.id.tv_s0_time, yc_time)?.a(R.id.tv_s0_code, item?.check_Id)
                        ?.a(R.id.tv_s0_code_title, "车源VIN码：")
                val carImgView: ImageView? = helper?.a?.findViewById(R.id.iv_car)
                val hpic = ApiConfig.getMyHost() + item?.imgPath
                i_2.b(TcraftApplication.getApplication()).a(hpic).a(carImgView)
            }
        }
    }
}
