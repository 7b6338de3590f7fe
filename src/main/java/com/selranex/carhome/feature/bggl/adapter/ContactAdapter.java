/*
 * Binds one contact row: convert writes the item's name, telephone and department into three text
 * views. Each setText returns the holder, so the writes chain through it, and a null item writes
 * null into all three.
 */
package com.selranex.carhome.feature.bggl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.ContactItem;

public final class ContactAdapter extends BaseQuickAdapter<ContactItem,BaseViewHolder> {

  public ContactAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(BaseViewHolder helper, ContactItem item) {
      if (helper != null) {
        BaseViewHolder name =
            helper.setText(R.id.tv_name, item != null ? item.getName() : null);
        if (name != null) {
          BaseViewHolder tel =
              name.setText(R.id.tel, item != null ? item.getTel() : null);
          if (tel != null) {
            tel.setText(R.id.dept, item != null ? item.getDept() : null);
          }
        }
      }
  }
}
