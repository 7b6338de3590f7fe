package com.selranex.carhome.feature.xdsp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.ApplAllResInfo;

/**
 * One lease application: customer, car, channel and date; ll_detail opens it, ll_bd picks a product form.
 */
public final class ApplAllResAdapter extends BaseQuickAdapter<ApplAllResInfo, BaseViewHolder> {

    public ApplAllResAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplAllResInfo item) {
        helper.setText(R.id.tv_name, item.getCustomerName())
                .setText(R.id.tv_car, item.getCarType())
                .setText(R.id.tv_qudao, item.getQuDao())
                .setText(R.id.tv_date, item.getCreateDate())
                .setText(R.id.tv_state, item.getState() == 1 ? "已提交" : "未提交")
                .addOnClickListener(R.id.ll_detail)
                .addOnClickListener(R.id.ll_bd);
    }
}
