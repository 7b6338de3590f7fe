/*
 * Binds one record waiting to be submitted to a row: applicant name, application number, apply
 * time and state fill four text views. No child view is registered for clicks, so the only tap
 * this list can report is an item click on the whole row.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.TaiMengDaiTiJiaoTwoBean;

import java.util.List;

/**
 * Rows of the list waiting to be submitted.
 */
public class TaiMengDaiTiJiaoAdapter extends BaseQuickAdapter<TaiMengDaiTiJiaoTwoBean, BaseViewHolder> {

    public TaiMengDaiTiJiaoAdapter(int layoutResId, List<TaiMengDaiTiJiaoTwoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaiMengDaiTiJiaoTwoBean item) {
        helper
                .setText(R.id.tv_daitijiao_name, item.getApplyName())
                .setText(R.id.tv_daitijiao_number, item.getApplyNumber())
                .setText(R.id.tv_daitijiao_time, item.getApplyTime())
                .setText(R.id.tv_daitijiao_state, item.getState());
    }
}
