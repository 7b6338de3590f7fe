package com.selranex.carhome.feature.ybjc.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.selranex.carhome.data.SimpleItem;
import com.daltevex.tcraftlib.app.TcraftApplication;

public final class SimpleAdapter extends a_2<SimpleItem, c_2> {
    public SimpleAdapter(int i) {
        super(i);
    }

    @Override
    protected void a(c_2 helper, SimpleItem simpleItem) {
        if (helper != null) {
            helper.a((int) com.selranex.carhome.R.id.tv_name, (CharSequence) (simpleItem != null ? simpleItem.getName() : null));
        }
        if (helper != null) {
            // The tint is the same for every row and comes from the application context, not the
            // item.
            helper.c(com.selranex.carhome.R.id.tv_name, ContextCompat.getColor((Context) TcraftApplication.getApplication(), com.selranex.carhome.R.color.colorPrimary));
        }
    }
}
