/*
 * Binds one image slot. An item with an empty or null path shows the empty group with an add-image
 * icon; otherwise that group is hidden and the path is loaded into the main image view. All three
 * views are looked up directly on the row view rather than through the holder.
 */
package com.selranex.carhome.feature.bggl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.ImagePathItem;
import com.daltevex.tcraftlib.app.TcraftApplication;

public final class ImagePathAdapter extends BaseQuickAdapter<ImagePathItem,BaseViewHolder> {


  public ImagePathAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(BaseViewHolder helper, ImagePathItem item) {

    ImageView ivImage = null;
    if (helper != null && helper.itemView != null) {
      ivImage = helper.itemView.findViewById(R.id.iv_image);
    }
    ImageView ivPath = null;
    if (helper != null && helper.itemView != null) {
      ivPath = helper.itemView.findViewById(R.id.iv_empty);
    }
    LinearLayout llEmpty = null;
    if (helper != null && helper.itemView != null) {
      llEmpty = helper.itemView.findViewById(R.id.ll_empty);
    }
    // TextUtils.isEmpty treats both null and "" as empty, so a null item also falls into the
    // placeholder case.
    if (TextUtils.isEmpty(item != null ? item.getPath() : null)) {
      if (llEmpty != null) {
        llEmpty.setVisibility(View.VISIBLE);
      }
      Glide.with(TcraftApplication.getApplication()).load(R.mipmap.iv_add_image).into(ivPath);
    } else {
      if (llEmpty != null) {
        llEmpty.setVisibility(View.GONE);
      }
      Glide.with(TcraftApplication.getApplication()).load(item != null ? item.getPath() : null).into(ivImage);
    }
  }
}
