/*
 * Lists the warehouse beans of a WuLiaoChuKuInfo by getName, one per row, starting from an empty
 * list.
 */
package com.selranex.carhome.feature.oa.wlgl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.WuLiaoChuKuInfo;

/**
 * Target warehouses of an outbound, one name a row.
 */
public class WarehousePickerAdapter extends BaseQuickAdapter<WuLiaoChuKuInfo.InfoBean.WarehouseBean, BaseViewHolder> {

    public WarehousePickerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuLiaoChuKuInfo.InfoBean.WarehouseBean item) {
        // Writes to item_oa_mubiaocangku_info_name, not the item_oa_wuliao_info_name view that the
        // storehouse lists use, so the caller's layout must hold this id.
        helper.setText(R.id.item_oa_mubiaocangku_info_name, item.getName());
    }
}
