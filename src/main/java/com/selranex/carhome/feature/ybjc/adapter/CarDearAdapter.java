package com.selranex.carhome.feature.ybjc.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.selranex.carhome.data.CarDearItem;

public final class CarDearAdapter extends a_2<CarDearItem, c_2> {
    public CarDearAdapter(int i) {
        super(i);
    }

    @Override
    protected void a(c_2 helper, CarDearItem carDearItem) {
        if (helper != null) {
            String sP_Name = carDearItem != null ? carDearItem.getSP_Name() : null;
            // A missing item or SP_Name shows an empty row instead of no text.
            if (sP_Name == null) {
                sP_Name = "";
            }
            helper.a(com.selranex.carhome.R.id.tv_content, (CharSequence) sP_Name);
        }
    }
}
