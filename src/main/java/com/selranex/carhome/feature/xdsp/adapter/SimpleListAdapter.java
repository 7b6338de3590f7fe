package com.selranex.carhome.feature.xdsp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;

/**
 * A list of plain texts for a choice dialog; each row shows its item's text.
 */
public class SimpleListAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public SimpleListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(VH helper, T item) {
        helper.setText(R.id.tv_text, String.valueOf(item));
    }
}
