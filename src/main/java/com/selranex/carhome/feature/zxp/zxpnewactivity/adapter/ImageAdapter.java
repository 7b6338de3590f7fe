/*
 * Binds one picked picture per grid cell, with the cell whose status is "0" acting as the
 * add-photo slot instead of a picture.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.ZxpBQInfo;
import com.selranex.carhome.utils.ImageLoader;

import java.util.List;

/**
 * Picked pictures; an item of status "0" is the empty add slot.
 */
public class ImageAdapter extends BaseQuickAdapter<ZxpBQInfo, BaseViewHolder> {

    public ImageAdapter(int layoutResId, List<ZxpBQInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZxpBQInfo item) {
        ImageView image = helper.getView(R.id.iv_image);
        // Comparing from the literal means a null status throws nothing; such an item takes the
        // else branch and loads its path like any picture.
        if ("0".equals(item.getStatus())) {
            image.setImageResource(R.mipmap.ic_zxp_add_photo);
        } else {
            ImageLoader.with(mContext).load(item.getPath()).into(image);
        }
    }
}
