package com.selranex.carhome.feature.csgl.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.selranex.carhome.R;
import com.selranex.carhome.data.SimpleItem;

public final class DealerAreaAdapter extends a_2<SimpleItem, c_2> {
    public DealerAreaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void a(c_2 helper, SimpleItem item) {
        // Only a null helper skips binding; a null item still binds, passing a null name to
        // tv_content.
        if (helper != null) {
            helper.a(R.id.tv_content, (CharSequence) (item != null ? item.getName() : null));
        }
    }
}
