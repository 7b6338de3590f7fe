/*
 * Binds a single-line row by writing the item's name into tv_name; a null item writes null, and a
 * null holder leaves the row untouched.
 */
package com.selranex.carhome.feature.bggl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.SimpleItem;

public final class SimpleAdapter extends BaseQuickAdapter<SimpleItem,BaseViewHolder> {

  public SimpleAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(BaseViewHolder helper, SimpleItem item) {
    if (helper != null) {
      helper.setText(R.id.tv_name, item != null ? item.getName() : null);
    }
  }
}
