/*
 * Binds one admission record to one row: applicant name, application number, apply time and state
 * go into four text views. The 报单 button is registered as a child view, so its tap reaches the
 * adapter's child-click listener with the row position rather than the item-click listener.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.TaiMengZhunRuTwoBean;

import java.util.List;

/**
 * Rows of the admission list; 报单 is a child click.
 */
public class TaiMengAdapter extends BaseQuickAdapter<TaiMengZhunRuTwoBean, BaseViewHolder> {

    public TaiMengAdapter(int layoutResId, List<TaiMengZhunRuTwoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaiMengZhunRuTwoBean item) {
        helper
                .setText(R.id.tv_zhunru_name, item.getApplyName())
                .setText(R.id.tv_zhunru_number, item.getApplyNumber())
                .setText(R.id.tv_zhunru_time, item.getApplyTime())
                .setText(R.id.tv_zhunru_state, item.getState())
                .addOnClickListener(R.id.textview_taimeng_zhunru_baodan);
    }
}
