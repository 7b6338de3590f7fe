/*
 * Lists failed check items: each row shows the item's getIName in tv_title, shows a sample picture
 * in iv_img chosen by the item's getIType, and hides the help icon for types 0 and 1. Taps on
 * iv_help, iv_img and tv_reason are registered as child clicks, so they reach the adapter's
 * child-click listener rather than the row click. iconForType maps types to mipmap ids and is only
 * used by convert.
 */
package com.selranex.carhome.feature.ybjc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.data.CheckFailImgItem;
import com.daltevex.tcraftlib.app.TcraftApplication;

public final class CheckFailImgAdapter extends BaseQuickAdapter<CheckFailImgItem, BaseViewHolder> {
    public CheckFailImgAdapter(int i) {
        super(i);
    }

    // Picks the sample image shown for a check item type; 0 when the type is unknown.
    private final int iconForType(Integer num) {
        if ((num != null && num.intValue() == 0) || (num != null && num.intValue() == 1)) {
            return com.selranex.carhome.R.mipmap.bg_zheng_shu;
        }
        if (num != null && num.intValue() == 2) {
            return com.selranex.carhome.R.mipmap.bg_jss_yi_biao_pan;
        }
        if (num != null && num.intValue() == 3) {
            return com.selranex.carhome.R.mipmap.bg_jss_zuo_yi;
        }
        if (num != null && num.intValue() == 4) {
            return com.selranex.carhome.R.mipmap.bg_jss_di_ban_kong;
        }
        if (num != null && num.intValue() == 5) {
            return com.selranex.carhome.R.mipmap.bg_jss_che_ding;
        }
        // Types 6 to 9 all share the engine-bay picture.
        if ((num != null && num.intValue() == 6) || ((num != null && num.intValue() == 7) || ((num != null && num.intValue() == 8) || (num != null && num.intValue() == 9)))) {
            return com.selranex.carhome.R.mipmap.bg_fdj_fa_dong_ji;
        }
        // Type 10 is the last known type; e.g. type 11 or a null type falls through to 0.
        return (num != null && num.intValue() == 10) ? com.selranex.carhome.R.mipmap.bg_di_pan_ce : 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckFailImgItem checkFailImgItem) {
        Integer num = null;
        if (helper != null) {
            // setText returns the holder, so the three addOnClickListener calls chain on it, each
            // step guarded against a null result.
            BaseViewHolder holder = helper.setText((int) com.selranex.carhome.R.id.tv_title, (CharSequence) (checkFailImgItem != null ? checkFailImgItem.getIName() : null));
            if (holder != null) {
                BaseViewHolder holderWithHelp = holder.addOnClickListener(com.selranex.carhome.R.id.iv_help);
                if (holderWithHelp != null) {
                    BaseViewHolder holderWithImage = holderWithHelp.addOnClickListener(com.selranex.carhome.R.id.iv_img);
                    if (holderWithImage != null) {
                        holderWithImage.addOnClickListener(com.selranex.carhome.R.id.tv_reason);
                    }
                }
            }
        }
        ImageView imageView = null;
        // Glide is bound to the application context, so these loads are not tied to any activity's
        // lifecycle.
        RequestManager requestManager = Glide.with((Context) TcraftApplication.getApplication());
        // A null item gives a null type, which iconForType turns into 0.
        int iconForType = iconForType(checkFailImgItem != null ? Integer.valueOf(checkFailImgItem.getIType()) : null);
        if (helper != null) {
            View view = helper.itemView;
            if (view != null) {
                imageView = (ImageView) view.findViewById(com.selranex.carhome.R.id.iv_img);
            }
        }
        requestManager.load(Integer.valueOf(iconForType)).into(imageView);
        if (checkFailImgItem != null) {
            // The type is read again here for the visibility rule below; a null item leaves num
            // null, which keeps iv_help visible.
            num = Integer.valueOf(checkFailImgItem.getIType());
        }
        // Types 0 and 1 have no help entry; a recycled row of another type shows the icon again.
        if (helper != null) {
            helper.setVisible(com.selranex.carhome.R.id.iv_help, !((num != null && num.intValue() == 0) || (num != null && num.intValue() == 1)));
        }
    }
}
