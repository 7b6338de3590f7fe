package com.selranex.carhome.feature.main.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.EntranceItem;

public final class EntranceAdapter extends a_2<EntranceItem, c_2> {

    public EntranceAdapter(int n) {
        super(n);
    }

    @Override
    protected void a(c_2 holder, EntranceItem entranceItem) {
        c_2 result;
        if (holder != null && (result = holder.a(R.id.tv_entrance, (CharSequence) (entranceItem != null ? entranceItem.getTitle() : null))) != null) {
            // With no item, the title is set from null and the icon falls back to the launcher
            // mipmap.
            result.b(R.id.iv_entrance, (int) (entranceItem != null ? entranceItem.getIconId() : R.mipmap.ic_launcher));
        }
    }
}
