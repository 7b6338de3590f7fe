/*
 * Binds SimpleItem rows for a BaseQuickAdapter list by writing each item's name into the
 * tv_content view of the layout passed to the constructor.
 */
package com.selranex.carhome.feature.csgl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.SimpleItem;

public final class DealerAreaAdapter extends BaseQuickAdapter<SimpleItem, BaseViewHolder> {
    public DealerAreaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleItem item) {
        if (helper != null) {
            // A null item writes null text, which the TextView shows as empty.
            helper.setText(R.id.tv_content, (CharSequence) (item != null ? item.getName() : null));
        }
    }
}
