/*
 * Fills one row per pending entry with its name and amount. The adapter holds no state and adds no
 * click targets.
 */
package com.selranex.carhome.feature.oa.wlgl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.DaiChuKuLiangSendInfo;

import java.util.List;

/**
 * Pending-outbound entries of one group: name and amount.
 */
public class DaiChuKuLiangAdapter extends BaseQuickAdapter<DaiChuKuLiangSendInfo, BaseViewHolder> {

    public DaiChuKuLiangAdapter(int layoutResId, List<DaiChuKuLiangSendInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaiChuKuLiangSendInfo item) {
        helper.setText(R.id.item_oa_wlgl_daichukuliang_second_name, item.getName());
        // String.valueOf keeps the amount as text. If it were passed as an int, setText would take
        // it for a string resource id and look that id up instead.
        helper.setText(R.id.item_oa_wlgl_daichukuliang_second_num, String.valueOf(item.getNum()));
    }
}
