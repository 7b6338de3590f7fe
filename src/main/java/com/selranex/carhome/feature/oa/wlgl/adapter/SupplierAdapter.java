/*
 * Lists the suppliers of a KuaiJieRuKuBean by getName, one row each. It starts empty, keeps no
 * state and registers no child clicks, so any tap handling comes from listeners the host sets on
 * it.
 */
package com.selranex.carhome.feature.oa.wlgl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.KuaiJieRuKuBean;

/**
 * Suppliers of a quick or bought-in inbound, one name a row.
 */
public class SupplierAdapter extends BaseQuickAdapter<KuaiJieRuKuBean.InfoBean.SupplierBean, BaseViewHolder> {

    public SupplierAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, KuaiJieRuKuBean.InfoBean.SupplierBean item) {
        helper.setText(R.id.item_oa_wuliao_info_name, item.getName());
    }
}
