package com.selranex.carhome.feature.xdsp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.ExaListItem;

/**
 * An application being signed, with its actions: contracts, signing, insurance, request papers and detail.
 */
public final class ExaSignAdapter extends BaseQuickAdapter<ExaListItem, BaseViewHolder> {

    public ExaSignAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaListItem item) {
        helper.setText(R.id.tv_name, item.getExa_Name())
                .setText(R.id.tv_phone, item.getExa_Phone())
                .setText(R.id.tv_date, item.getExa_CreateDate())
                .addOnClickListener(R.id.ll_hetong)
                .addOnClickListener(R.id.ll_right)
                .addOnClickListener(R.id.ll_ziliao)
                .addOnClickListener(R.id.ll_qianyue)
                .addOnClickListener(R.id.iv_baoxian);
    }
}
