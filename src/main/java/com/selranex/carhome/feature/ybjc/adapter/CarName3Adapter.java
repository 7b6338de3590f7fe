package com.selranex.carhome.feature.ybjc.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.selranex.carhome.data.CarName3Item;

public final class CarName3Adapter extends a_2<CarName3Item, c_2> {
    public CarName3Adapter(int i) {
        super(i);
    }

    @Override
    protected void a(c_2 helper, CarName3Item carName3Item) {
        if (helper != null) {
            // A null item gives null text rather than skipping the row.
            helper.a((int) com.selranex.carhome.R.id.tv_name, (CharSequence) (carName3Item != null ? carName3Item.getStyleName() : null));
        }
    }
}
