package com.selranex.carhome.feature.bggl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.a.a.i_2;
import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.selranex.carhome.R;
import com.selranex.carhome.data.ImagePathItem;
import com.daltevex.tcraftlib.app.TcraftApplication;

/**
 * Binds one ImagePathItem per row. The empty layout and the image view swap depending on whether
 * the item has a path.
 */
public final class ImagePathAdapter extends a_2<ImagePathItem,c_2> {


  public ImagePathAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void a(c_2 helper, ImagePathItem item) {

    ImageView ivImage = null;
    if (helper != null && helper.a != null) {
      ivImage = helper.a.findViewById(R.id.iv_image);
    }
    ImageView ivPath = null;
    if (helper != null && helper.a != null) {
      ivPath = helper.a.findViewById(R.id.iv_empty);
    }
    LinearLayout llEmpty = null;
    if (helper != null && helper.a != null) {
      llEmpty = helper.a.findViewById(R.id.ll_empty);
    }
    // A null item counts the same as an empty or null path: it shows ll_empty and loads the
    // add-image placeholder into the view found under iv_empty.
    if (TextUtils.isEmpty(item != null ? item.getPath() : null)) {
      if (llEmpty != null) {
        llEmpty.setVisibility(View.VISIBLE);
      }
      i_2.b(TcraftApplication.getApplication()).a(R.mipmap.iv_add_image).a(ivPath);
    } else {
      if (llEmpty != null) {
        llEmpty.setVisibility(View.GONE);
      }
      i_2.b(TcraftApplication.getApplication()).a(item != null ? item.getPath() : null).a(ivImage);
    }
  }
}
