package com.selranex.carhome.feature.xdsp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.ExaListItem;

/**
 * A submitted credit application; a tap on the row opens its form.
 */
public final class ExaListAdapter extends BaseQuickAdapter<ExaListItem, BaseViewHolder> {

    public ExaListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaListItem item) {
        helper.setText(R.id.tv_name, item.getExa_Name())
                .setText(R.id.tv_phone, item.getExa_Phone())
                .setText(R.id.tv_date, item.getExa_CreateDate())
                .addOnClickListener(R.id.ll_item);
    }
}
