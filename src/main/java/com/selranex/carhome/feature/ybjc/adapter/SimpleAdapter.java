/*
 * Shows each SimpleItem's getName in tv_name and colours that text with colorPrimary on every
 * bind.
 */
package com.selranex.carhome.feature.ybjc.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.data.SimpleItem;
import com.daltevex.tcraftlib.app.TcraftApplication;

public final class SimpleAdapter extends BaseQuickAdapter<SimpleItem, BaseViewHolder> {
    public SimpleAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleItem simpleItem) {
        if (helper != null) {
            helper.setText((int) com.selranex.carhome.R.id.tv_name, (CharSequence) (simpleItem != null ? simpleItem.getName() : null));
        }
        if (helper != null) {
            // The colour is set on each bind, resolved from the application context through
            // ContextCompat, so recycled rows always come back to colorPrimary even if other code
            // changed tv_name's colour.
            helper.setTextColor(com.selranex.carhome.R.id.tv_name, ContextCompat.getColor((Context) TcraftApplication.getApplication(), com.selranex.carhome.R.color.colorPrimary));
        }
    }
}
