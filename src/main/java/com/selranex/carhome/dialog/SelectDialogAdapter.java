package com.selranex.carhome.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.SimpleItem;

/**
 * Rows of a picker list: each item's name in R.id.tv_name of the given row layout.
 */
public class SelectDialogAdapter extends BaseQuickAdapter<SimpleItem, BaseViewHolder> {

    public SelectDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleItem item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
