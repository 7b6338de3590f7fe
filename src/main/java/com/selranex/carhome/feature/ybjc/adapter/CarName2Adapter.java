/*
 * Puts each CarName2Item's getText into tv_name; a null item passes null text to the holder.
 */
package com.selranex.carhome.feature.ybjc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.data.CarName2Item;

public final class CarName2Adapter extends BaseQuickAdapter<CarName2Item, BaseViewHolder> {
    public CarName2Adapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarName2Item carName2Item) {
        if (helper != null) {
            helper.setText((int) com.selranex.carhome.R.id.tv_name, (CharSequence) (carName2Item != null ? carName2Item.getText() : null));
        }
    }
}
