package com.selranex.carhome.feature.ybjc.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.selranex.carhome.data.ProvinceItem;

public final class ProvinceAdapter extends a_2<ProvinceItem, c_2> {
    public ProvinceAdapter(int i) {
        super(i);
    }

    @Override
    protected void a(c_2 helper, ProvinceItem provinceItem) {
        if (helper != null) {
            // Province rows display getCityName; a null item gives null text.
            helper.a((int) com.selranex.carhome.R.id.tv_name, (CharSequence) (provinceItem != null ? provinceItem.getCityName() : null));
        }
    }
}
