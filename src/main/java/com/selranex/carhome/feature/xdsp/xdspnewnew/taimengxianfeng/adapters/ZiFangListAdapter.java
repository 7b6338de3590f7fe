/*
 * Binds one fund provider to a row by writing its name into tv_name; no child clicks are
 * registered, so a choice is reported only through an item-click listener set on the adapter.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.ZiFangOtherBean;

import java.util.List;

/**
 * The fund providers of the picker.
 */
public class ZiFangListAdapter extends BaseQuickAdapter<ZiFangOtherBean, BaseViewHolder> {

    public ZiFangListAdapter(int layoutResId, List<ZiFangOtherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZiFangOtherBean item) {
        helper
                .setText(R.id.tv_name, item.getName());
    }
}
