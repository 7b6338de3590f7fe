/*
 * Puts each CarName3Item's getStyleName into tv_name; a null item passes null text to the holder.
 */
package com.selranex.carhome.feature.ybjc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.data.CarName3Item;

public final class CarName3Adapter extends BaseQuickAdapter<CarName3Item, BaseViewHolder> {
    public CarName3Adapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarName3Item carName3Item) {
        if (helper != null) {
            helper.setText((int) com.selranex.carhome.R.id.tv_name, (CharSequence) (carName3Item != null ? carName3Item.getStyleName() : null));
        }
    }
}
