/*
 * Binds one rejected record to a row with applicant name, application number, apply time and
 * state. The 转单 view is registered as a child view, so a tap on it reaches the adapter's
 * child-click listener with the row position, apart from any item click on the rest of the row.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.TaiMengJuJueTwoBean;

import java.util.List;

/**
 * Rows of the rejected list; 转单 is a child click.
 */
public class TaiMengJuJueAdapter extends BaseQuickAdapter<TaiMengJuJueTwoBean, BaseViewHolder> {

    public TaiMengJuJueAdapter(int layoutResId, List<TaiMengJuJueTwoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaiMengJuJueTwoBean item) {
        helper
                .setText(R.id.tv_jujue_name, item.getApplyName())
                .setText(R.id.tv_jujue_number, item.getApplyNumber())
                .setText(R.id.tv_jujue_time, item.getApplyTime())
                .setText(R.id.tv_jujue_state, item.getState())
                .addOnClickListener(R.id.textView_taimeng_jujue_sqb_item_zhuandan);
    }
}
