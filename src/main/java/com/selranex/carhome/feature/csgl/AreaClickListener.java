/*
 * Turns a tap on a row of the area list dialog into an area choice by passing the tapped entry to
 * the activity's area callback and then closing the dialog.
 */
package com.selranex.carhome.feature.csgl;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.view.ListDialog;

import java.util.List;

final class AreaClickListener implements BaseQuickAdapter.OnItemClickListener {
   final CarDealerAddActivity.AreaSelectListener listener;
   /**
    * The same list that feeds the adapter, so a row position indexes straight into it.
    */
   final List items;
   final ListDialog dialog;

   AreaClickListener(CarDealerAddActivity.AreaSelectListener listener, List items, ListDialog dialog) {
      this.listener = listener;
      this.items = items;
      this.dialog = dialog;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      CarDealerAddActivity.AreaSelectListener selectListener = this.listener;
      if(selectListener != null) {
         selectListener.onAreaSelected((SimpleItem)this.items.get(position));
      }

      // Runs even when no callback is set, so a tap always closes the dialog.
      this.dialog.dismiss();
   }
}
