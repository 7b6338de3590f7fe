package com.selranex.carhome.feature.zxp.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.R
import com.selranex.carhome.data.model.ZXPMultipleItem
import com.selranex.carhome.utils.ImageLoader

/**
 * The photo slots of a new bill under their group headers. A slot shows the picture taken (local
 * file first, else the uploaded copy); a required slot is marked with "*".
 */
class ZXPSectionAdapter(layoutResId: Int, sectionHeadResId: Int, data: MutableList<ZXPMultipleItem>) :
    BaseSectionQuickAdapter<ZXPMultipleItem, BaseViewHolder>(layoutResId, sectionHeadResId, data) {

    override fun convertHead(helper: BaseViewHolder, item: ZXPMultipleItem) {
        helper.setText(R.id.tv_header, item.header)
    }

    override fun convert(helper: BaseViewHolder, item: ZXPMultipleItem) {
        val photo = item.dataT
        helper.setText(R.id.tv_name, (if (photo.isNotNull == 1) "*" else "") + photo.photoName)
        val image = helper.getView<ImageView>(R.id.iv_img)
        when {
            !TextUtils.isEmpty(photo.imgPath) -> ImageLoader.with(mContext).load(photo.imgPath).into(image)
            !TextUtils.isEmpty(photo.imgUrl) -> ImageLoader.with(mContext).load(photo.imgUrl).into(image)
            else -> image.setImageDrawable(null)
        }
    }
}
