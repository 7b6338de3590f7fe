/*
 * Binds one four-element mismatch record to a row with applicant name, application number, apply
 * time and state. No child view is registered, so opening the form rests on an item-click listener
 * that the screen sets on the adapter; the adapter itself only fills the text.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.TaiMengSiYaoSuBuYiZhiTwoBean;

import java.util.List;

/**
 * Rows of the four-element mismatch list; a row tap opens its form.
 */
public class TaiMengSiYaoSuBuYiZhiAdapter extends BaseQuickAdapter<TaiMengSiYaoSuBuYiZhiTwoBean, BaseViewHolder> {

    public TaiMengSiYaoSuBuYiZhiAdapter(int layoutResId, List<TaiMengSiYaoSuBuYiZhiTwoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaiMengSiYaoSuBuYiZhiTwoBean item) {
        helper
                .setText(R.id.tv_siyaosu_name, item.getApplyName())
                .setText(R.id.tv_siyaosu_number, item.getApplyNumber())
                .setText(R.id.tv_siyaosu_time, item.getApplyTime())
                .setText(R.id.tv_siyaosu_state, item.getState());
    }
}
