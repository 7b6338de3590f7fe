/*
 * Binds each CarTypeItem to a list row, putting its name in a text view and its checked flag on
 * the cb_select checkbox.
 */
package com.selranex.carhome.feature.xdsp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.CarTypeItem;

public final class CarTypeAdapter extends BaseQuickAdapter<CarTypeItem, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder item, final CarTypeItem data) {
        if (item != null) {
            BaseViewHolder holder = item.setText(2131231386, (CharSequence) (data != null ? data.getName() : null));
            if (holder != null) {
                // A null item shows as unchecked.
                holder.setChecked(R.id.cb_select, data != null ? data.getChecked() : false);
            }
        }
    }

    public CarTypeAdapter(int layoutResId) {
        super(layoutResId);
    }
}
