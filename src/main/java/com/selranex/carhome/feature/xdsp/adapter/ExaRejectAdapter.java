package com.selranex.carhome.feature.xdsp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.ExaListItem;

/**
 * A returned credit application with the reason; a tap on the row opens its form.
 */
public final class ExaRejectAdapter extends BaseQuickAdapter<ExaListItem, BaseViewHolder> {

    public ExaRejectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaListItem item) {
        helper.setText(R.id.tv_name, item.getExa_Name())
                .setText(R.id.tv_phone, item.getExa_Phone())
                .setText(R.id.tv_reason, item.getRefuseReason())
                .addOnClickListener(R.id.ll_item);
    }
}
