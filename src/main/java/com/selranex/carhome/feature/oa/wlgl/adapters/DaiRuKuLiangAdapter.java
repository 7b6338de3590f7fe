/*
 * Lists materials waiting to be booked in, showing each bean's getMatr_name and getBar_code in two
 * text views of the caller's layout.
 */
package com.selranex.carhome.feature.oa.wlgl.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.DaiRuKuLiangInfo;

import java.util.List;

/**
 * Materials waiting to be booked in: name and code.
 */
public class DaiRuKuLiangAdapter extends BaseQuickAdapter<DaiRuKuLiangInfo.InfoBean, BaseViewHolder> {

    public DaiRuKuLiangAdapter(int layoutResId, List<DaiRuKuLiangInfo.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaiRuKuLiangInfo.InfoBean item) {
        helper.setText(R.id.item_oa_wlgl_dairukuliang_name, item.getMatr_name());
        // The caller's layout must contain both item_oa_wlgl_dairukuliang views, and each is
        // rewritten on every bind, so recycled rows show only the current material.
        helper.setText(R.id.item_oa_wlgl_dairukuliang_code, item.getBar_code());
    }
}
