package com.selranex.carhome.feature.ybjc.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.selranex.carhome.data.CityItem;

public final class CityAdapter extends a_2<CityItem, c_2> {
    public CityAdapter(int i) {
        super(i);
    }

    @Override
    protected void a(c_2 helper, CityItem cityItem) {
        if (helper != null) {
            // City rows display getCityName; a null item gives null text.
            helper.a((int) com.selranex.carhome.R.id.tv_name, (CharSequence) (cityItem != null ? cityItem.getCityName() : null));
        }
    }
}
