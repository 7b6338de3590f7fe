/*
 * Shows each stock entry's name and amount in a row, with no state and no click targets of its
 * own.
 */
package com.selranex.carhome.feature.oa.wlgl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.DangQianKunCunSendInfo;

import java.util.List;

/**
 * Stock entries of one group: name and amount.
 */
public class DangQianKuCunAdapter extends BaseQuickAdapter<DangQianKunCunSendInfo, BaseViewHolder> {

    public DangQianKuCunAdapter(int layoutResId, List<DangQianKunCunSendInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DangQianKunCunSendInfo item) {
        helper.setText(R.id.item_oa_wlgl_dangqiankucun_name, item.getName());
        // Converted to a String first, because the int overload of setText treats its argument as
        // a string resource id, not as text to show.
        helper.setText(R.id.item_oa_wlgl_dangqiankucun_num, String.valueOf(item.getNum()));
    }
}
