/*
 * Shows each CarDearItem's getSP_Name in tv_content of a row built from the layout id passed to
 * the constructor.
 */
package com.selranex.carhome.feature.ybjc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.data.CarDearItem;

public final class CarDearAdapter extends BaseQuickAdapter<CarDearItem, BaseViewHolder> {
    public CarDearAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDearItem carDearItem) {
        if (helper != null) {
            String sP_Name = carDearItem != null ? carDearItem.getSP_Name() : null;
            // Null item or null name falls back to an empty string, which also clears text left
            // over in a recycled row.
            if (sP_Name == null) {
                sP_Name = "";
            }
            helper.setText(com.selranex.carhome.R.id.tv_content, (CharSequence) sP_Name);
        }
    }
}
