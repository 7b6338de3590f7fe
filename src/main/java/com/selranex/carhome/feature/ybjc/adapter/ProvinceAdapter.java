/*
 * Shows each ProvinceItem's name, read through getCityName, in tv_name; a null item passes null
 * text.
 */
package com.selranex.carhome.feature.ybjc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.data.ProvinceItem;

public final class ProvinceAdapter extends BaseQuickAdapter<ProvinceItem, BaseViewHolder> {
    public ProvinceAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceItem provinceItem) {
        if (helper != null) {
            helper.setText((int) com.selranex.carhome.R.id.tv_name, (CharSequence) (provinceItem != null ? provinceItem.getCityName() : null));
        }
    }
}
