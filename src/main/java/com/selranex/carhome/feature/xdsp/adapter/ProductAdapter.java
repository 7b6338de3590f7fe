package com.selranex.carhome.feature.xdsp.adapter;

import com.selranex.carhome.R;
import com.selranex.carhome.data.ProductItem;

/**
 * Shows the item name and its checked state in cb_select.
 */
public final class ProductAdapter extends com.b.a.a.a.a_2<ProductItem, com.b.a.a.a.c_2> {
    @Override
    protected void a(com.b.a.a.a.c_2 item, final ProductItem data) {
        if (item != null) {
            com.b.a.a.a.c_2 holder = item.a(2131231471, (CharSequence) (data != null ? data.getName() : null));
            if (holder != null) {
                // A null item binds the box as unchecked.
                holder.c(R.id.cb_select, data != null ? data.getChecked() : false);
            }
        }
    }

    public ProductAdapter(int layoutResId) {
        super(layoutResId);
    }
}
