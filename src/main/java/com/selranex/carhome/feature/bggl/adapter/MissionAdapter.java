/*
 * Binds a mission row: it writes theme, time and a progress label, then shows or hides the status
 * label according to the item's status code. Each setText returns the holder, so the three text
 * writes chain through it.
 */
package com.selranex.carhome.feature.bggl.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.MisListItem;

public final class MissionAdapter extends BaseQuickAdapter<MisListItem,BaseViewHolder> {
  public MissionAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override protected void convert(BaseViewHolder helper, MisListItem item) {
    if (helper != null) {
      BaseViewHolder theme = helper.setText(R.id.tv_theme, item != null ? item.getTheme() : null);
      if (theme != null) {
        BaseViewHolder time = theme.setText(R.id.tv_time, item != null ? item.getMissTime() : null);
        if (time != null) {
          // The values are joined by string concatenation; for example, getMissCount 3 and
          // getMissionNum 5 give "3/5".
          time.setText(R.id.tv_finish, (item != null ? item.getMissCount() : null) + "/" + (
              item != null ? item.getMissionNum() : null));
        }
      }
    }
    // The status label is shown only for status 0
    if (item != null && item.getStatus() == 0) {
      if (helper != null && helper.itemView != null) {
        TextView unfinish = helper.itemView.findViewById(R.id.tv_status);
        if (unfinish != null) {
          unfinish.setVisibility(View.VISIBLE);
        }
      }
    } else {
      // Hiding the label in this branch matters for recycled rows, which may still show it from an
      // earlier item with status 0.
      if (helper != null && helper.itemView != null) {
        TextView unfinish = helper.itemView.findViewById(R.id.tv_status);
        if (unfinish != null) {
          unfinish.setVisibility(View.GONE);
        }
      }
    }
  }
}
