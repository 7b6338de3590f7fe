/*
 * Binds each check list row from a CheckListItem and picks one of two layouts by Status. Status 2
 * shows the ll_s2 block with the apply time and check id. Statuses 0 and 1 show the ll_s0_s1 block
 * with part name, shop, hand time, check id and a car image loaded by Glide. Both time fields are
 * turned from a bracketed millisecond value into formatted text before either branch runs. The
 * code title view's first text is kept in a view tag, so recycled rows can restore it after status
 * 1 overwrites it.
 */
package com.selranex.carhome.feature.ybjc.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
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
class CheckListAdapter(layoutId: Int) : BaseQuickAdapter<CheckListItem, BaseViewHolder>(layoutId) {

    override fun convert(helper: BaseViewHolder?, item: CheckListItem?) {

        val type0Layout = helper?.itemView?.findViewById<LinearLayout>(R.id.ll_s0_s1)
        val type1Layout = helper?.itemView?.findViewById<LinearLayout>(R.id.ll_s2)
        // Keeps the layout's own code title text so status 0 rows can show it again.
        val codeTitle: TextView? = helper?.itemView?.findViewById(R.id.tv_s0_code_title)
        // The tag is written only while it is empty, so it keeps the layout's first text and is
        // not replaced by the status 1 title on later binds.
        if (codeTitle != null && codeTitle.getTag(R.id.tv_s0_code_title) == null) {
            codeTitle.setTag(R.id.tv_s0_code_title, codeTitle.text)
        }

        var startTime:String = ""
        // 时间字段的括号内为毫秒时间戳
        val applyTime = item?.ApplyTime
        if (!TextUtils.isEmpty(applyTime)) {
            try {
                // The text between the first "(" and the first ")" is read as the timestamp, so
                // "(1500000000000)" gives 1500000000000. A missing ")" or non-numeric text throws,
                // the error is logged, and the time stays an empty string.
                val substring = applyTime?.substring(applyTime.indexOf("(") + 1, applyTime.indexOf(")"))
                startTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(substring?.toLong()!!))
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        var yc_time:String = ""
        val handTime = item?.HandTime
        if (!TextUtils.isEmpty(handTime)) {
            try {
                val substring = handTime?.substring(handTime.indexOf("(") + 1, handTime.indexOf(")"))
                yc_time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(substring?.toLong()!!))
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        // Status 2 rows show the apply time, while status 0 and 1 rows show the hand time.
        if (item?.Status == 2) {
            type0Layout?.visibility = View.GONE
            type1Layout?.visibility = View.VISIBLE
            helper?.setText(R.id.tv_s2_time, startTime)
            helper?.setText(R.id.tv_s2_code, item?.check_Id)
        } else {
            if (item?.Status == 0) {
                type1Layout?.visibility = View.GONE
                type0Layout?.visibility = View.VISIBLE

                helper?.setText(R.id.tv_s0_car, item?.PartName)?.setText(R.id.tv_s0_agent, item?.check_Shop)
                        ?.setText(R.id.tv_s0_time, yc_time)?.setText(R.id.tv_s0_code, item?.check_Id)
                // Restores the cached title, because this recycled view may last have shown a
                // status 1 row.
                codeTitle?.text = codeTitle?.getTag(R.id.tv_s0_code_title) as? CharSequence

                val carImgView: ImageView? = helper?.itemView?.findViewById(R.id.iv_car)
                val hpic = ApiConfig.baseUrl + item?.ImgPath
                Glide.with(TcraftApplication.getApplication()).load(hpic).into(carImgView)
            } else if (item?.Status == 1) {
                type1Layout?.visibility = View.GONE
                type0Layout?.visibility = View.VISIBLE

                helper?.setText(R.id.tv_s0_car, item?.PartName)?.setText(R.id.tv_s0_agent, item?.check_Shop)
                        ?.setText(R.id.tv_s0_time, yc_time)?.setText(R.id.tv_s0_code, item?.check_Id)
                        ?.setText(R.id.tv_s0_code_title, "车源VIN码：")
                val carImgView: ImageView? = helper?.itemView?.findViewById(R.id.iv_car)
                val hpic = ApiConfig.baseUrl + item?.ImgPath
                Glide.with(TcraftApplication.getApplication()).load(hpic).into(carImgView)
            }
        }
    }
}
