/*
 * Shows each CityItem's getCityName in tv_name; a null item passes null text to the holder.
 */
package com.selranex.carhome.feature.ybjc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.data.CityItem;

public final class CityAdapter extends BaseQuickAdapter<CityItem, BaseViewHolder> {
    public CityAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityItem cityItem) {
        if (helper != null) {
            helper.setText((int) com.selranex.carhome.R.id.tv_name, (CharSequence) (cityItem != null ? cityItem.getCityName() : null));
        }
    }
}
