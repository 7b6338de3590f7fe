/*
 * Binds one bill under assessment to a row: bill number, frame number, the basic status text and
 * submit time fill four text views; no child clicks are registered on the row.
 */
package com.selranex.carhome.feature.zxp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.data.model.ZXPProduceInfo

/**
 * 评估中: one row per bill under assessment.
 */
class ZXPShouYePingGuZhongAdapter(layoutResId: Int, data: MutableList<ZXPProduceInfo.DataBean>) :
    BaseQuickAdapter<ZXPProduceInfo.DataBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ZXPProduceInfo.DataBean) {
        helper.setText(R.id.tv_bill_no, item.billNo)
            .setText(R.id.tv_vin, item.carFrameNum)
            .setText(R.id.tv_status, item.basicStatusText)
            .setText(R.id.tv_time, item.submitTime)
    }
}
