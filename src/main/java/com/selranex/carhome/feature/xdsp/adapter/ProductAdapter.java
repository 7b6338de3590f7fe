/*
 * Binds each ProductItem to a list row, putting its name in a text view and its checked flag on
 * the cb_select checkbox.
 */
package com.selranex.carhome.feature.xdsp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.ProductItem;

public final class ProductAdapter extends BaseQuickAdapter<ProductItem, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder item, final ProductItem data) {
        if (item != null) {
            BaseViewHolder holder = item.setText(2131231471, (CharSequence) (data != null ? data.getName() : null));
            if (holder != null) {
                // A null item shows as unchecked.
                holder.setChecked(R.id.cb_select, data != null ? data.getChecked() : false);
            }
        }
    }

    public ProductAdapter(int layoutResId) {
        super(layoutResId);
    }
}
