/*
 * Fills a sectioned photo list: header items show their group name in tv_header, and photo items
 * show the photo name and load the image from the item's imgUrl.
 */
package com.selranex.carhome.feature.zxp.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.data.model.ZXPTongGuoXiangXiBean
import com.selranex.carhome.utils.ImageLoader

/**
 * The photos of a bill, under a header per photo group.
 */
class ZXPTongGuoXiangXiAdapter(layoutResId: Int, sectionHeadResId: Int, data: List<ZXPTongGuoXiangXiBean>) :
    BaseSectionQuickAdapter<ZXPTongGuoXiangXiBean, BaseViewHolder>(layoutResId, sectionHeadResId, data) {

    override fun convertHead(helper: BaseViewHolder, item: ZXPTongGuoXiangXiBean) {
        helper.setText(R.id.tv_header, item.header)
    }

    override fun convert(helper: BaseViewHolder, item: ZXPTongGuoXiangXiBean) {
        helper.setText(R.id.tv_name, item.t.photoName)
        ImageLoader.with(mContext).load("http://" + item.t.imgUrl).into(helper.getView<ImageView>(R.id.iv_img))
    }
}
