package com.selranex.carhome.feature.bggl.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.selranex.carhome.R;
import com.selranex.carhome.data.ContactItem;

public final class ContactAdapter extends a_2<ContactItem,c_2> {

  public ContactAdapter(int layoutResId) {
    super(layoutResId);
  }

  /**
   * Fills name, tel and dept in that order. Each later call runs only if the previous one returned
   * non-null. A null item passes null for all three.
   */
  @Override protected void a(c_2 helper, ContactItem item) {
      if (helper != null) {
        c_2 name =
            helper.a(R.id.tv_name, item != null ? item.getName() : null);
        if (name != null) {
          c_2 tel =
              name.a(R.id.tel, item != null ? item.getTel() : null);
          if (tel != null) {
            tel.a(R.id.dept, item != null ? item.getDept() : null);
          }
        }
      }
  }
}
