/*
 * Lists KuWeiInfo locations by getName, one per row, in a layout chosen by the caller. The adapter
 * starts with no data.
 */
package com.selranex.carhome.feature.oa.wlgl.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.KuWeiInfo;

/**
 * Storage locations for a one-tap inbound, one name a row.
 */
public class LocationAdapter extends BaseQuickAdapter<KuWeiInfo.ListBean, BaseViewHolder> {

    public LocationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, KuWeiInfo.ListBean item) {
        // Uses the item_oa_wuliao_info_name view id, the same one the storehouse and supplier
        // lists bind.
        helper.setText(R.id.item_oa_wuliao_info_name, item.getName());
    }
}
