package com.selranex.carhome.feature.bggl.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.selranex.carhome.R;
import com.selranex.carhome.data.SimpleItem;

public final class SimpleAdapter extends a_2<SimpleItem,c_2> {

  public SimpleAdapter(int layoutResId) {
    super(layoutResId);
  }

  /**
   * A null item passes null as the name. A null helper skips binding entirely.
   */
  @Override protected void a(c_2 helper, SimpleItem item) {
    if (helper != null) {
      helper.a(R.id.tv_name, item != null ? item.getName() : null);
    }
  }
}
