package com.selranex.carhome.feature.modules.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.data.modelz.DaibanshixiangBean;

import java.util.List;

/**
 * To-do rows; the bean carries no fields, so a row shows its layout only.
 */
public class DaibanShixiangAdapter extends BaseQuickAdapter<DaibanshixiangBean, BaseViewHolder> {

    public DaibanShixiangAdapter(int layoutResId, List<DaibanshixiangBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaibanshixiangBean item) {
    }
}
