/*
 * Lists the locations from a KuWeiYiDongGetKuWeiInfo by name, one per row, in the caller's layout.
 * Data is added later, since the constructor passes none.
 */
package com.selranex.carhome.feature.oa.wlgl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.KuWeiYiDongGetKuWeiInfo;

/**
 * Storage locations to move materials to, one name a row.
 */
public class WarehouseListAdapter extends BaseQuickAdapter<KuWeiYiDongGetKuWeiInfo.InfoBean, BaseViewHolder> {

    public WarehouseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, KuWeiYiDongGetKuWeiInfo.InfoBean item) {
        // Only the name is shown, so the host looks up the clicked bean itself for anything else
        // it needs.
        helper.setText(R.id.item_oa_wuliao_info_name, item.getName());
    }
}
