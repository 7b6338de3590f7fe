/*
 * Lists the storehouse beans of a WuLiaoRuKuInfo by name, one row each, starting from an empty
 * list that the host fills.
 */
package com.selranex.carhome.feature.oa.wlgl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.WuLiaoRuKuInfo;

/**
 * Storage locations of an inbound, one name a row.
 */
public class StorehousePicker extends BaseQuickAdapter<WuLiaoRuKuInfo.InfoBean.StorehouseBean, BaseViewHolder> {

    public StorehousePicker(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuLiaoRuKuInfo.InfoBean.StorehouseBean item) {
        // The caller's layout must contain item_oa_wuliao_info_name, the only view written.
        helper.setText(R.id.item_oa_wuliao_info_name, item.getName());
    }
}
