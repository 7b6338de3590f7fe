package com.selranex.carhome.feature.ybjc.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.selranex.carhome.data.CarName2Item;

public final class CarName2Adapter extends a_2<CarName2Item, c_2> {
    public CarName2Adapter(int i) {
        super(i);
    }

    @Override
    protected void a(c_2 helper, CarName2Item carName2Item) {
        if (helper != null) {
            // A null item gives null text rather than skipping the row.
            helper.a((int) com.selranex.carhome.R.id.tv_name, (CharSequence) (carName2Item != null ? carName2Item.getText() : null));
        }
    }
}
