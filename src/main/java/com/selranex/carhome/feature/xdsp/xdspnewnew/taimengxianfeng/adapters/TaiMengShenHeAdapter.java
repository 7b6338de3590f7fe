/*
 * Binds one record in approval to a row with applicant name, application number, apply time and
 * state. Nothing is registered for child clicks, so the rows only display text unless the screen
 * sets an item-click listener on the adapter for whole rows.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.TaiMengShenHeTwoBean;

import java.util.List;

/**
 * Rows of the list in approval.
 */
public class TaiMengShenHeAdapter extends BaseQuickAdapter<TaiMengShenHeTwoBean, BaseViewHolder> {

    public TaiMengShenHeAdapter(int layoutResId, List<TaiMengShenHeTwoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaiMengShenHeTwoBean item) {
        helper
                .setText(R.id.tv_shenhe_name, item.getApplyName())
                .setText(R.id.tv_shenhe_number, item.getApplyNumber())
                .setText(R.id.tv_shenhe_time, item.getApplyTime())
                .setText(R.id.tv_shenhe_state, item.getState());
    }
}
