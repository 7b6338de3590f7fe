/*
 * Shows the storehouse entries of a KuaiJieRuKuBean, one getName value per row. The list starts
 * empty and is filled by the host.
 */
package com.selranex.carhome.feature.oa.wlgl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.KuaiJieRuKuBean;

/**
 * Storage locations of a quick or bought-in inbound, one name a row.
 */
public class StorehouseAdapter extends BaseQuickAdapter<KuaiJieRuKuBean.InfoBean.StorehouseBean, BaseViewHolder> {

    public StorehouseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, KuaiJieRuKuBean.InfoBean.StorehouseBean item) {
        // Writes the same view id that SupplierAdapter binds, so both can be given a layout
        // holding item_oa_wuliao_info_name.
        helper.setText(R.id.item_oa_wuliao_info_name, item.getName());
    }
}
