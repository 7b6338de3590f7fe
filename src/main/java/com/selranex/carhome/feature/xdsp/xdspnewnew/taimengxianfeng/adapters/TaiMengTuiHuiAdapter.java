/*
 * Binds one returned record to a row with applicant name, application number, apply time and
 * state. No child view is registered for clicks, so any tap handling comes from an item-click
 * listener set by the screen that owns the list.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.TaiMengTuiHuiTwoBean;

import java.util.List;

/**
 * Rows of the returned list.
 */
public class TaiMengTuiHuiAdapter extends BaseQuickAdapter<TaiMengTuiHuiTwoBean, BaseViewHolder> {

    public TaiMengTuiHuiAdapter(int layoutResId, List<TaiMengTuiHuiTwoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaiMengTuiHuiTwoBean item) {
        helper
                .setText(R.id.tv_tuihui_name, item.getApplyName())
                .setText(R.id.tv_tuihui_number, item.getApplyNumber())
                .setText(R.id.tv_tuihui_time, item.getApplyTime())
                .setText(R.id.tv_tuihui_state, item.getState());
    }
}
