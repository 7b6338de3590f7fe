/*
 * Binds each BDInfoItem to a list row. Its name goes on the bt_select button, which is registered
 * as a child click target, and its icon is loaded with Glide from the API base URL plus the item's
 * getTubiaoUrl path.
 */
package com.selranex.carhome.feature.xdsp;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.data.BDInfoItem;
import com.daltevex.tcraftlib.app.TcraftApplication;

public final class BDInfoAdapter extends BaseQuickAdapter<BDInfoItem, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder item, final BDInfoItem data) {
        if (item != null) {
            BaseViewHolder holder = item.setText(R.id.bt_select, (CharSequence) (data != null ? data.getName() : null));
            if (holder != null) {
                // Registering the id routes button taps to the item-child click listener set on
                // this adapter.
                holder.addOnClickListener(R.id.bt_select);
            }
        }
        View itemView;
        ImageView view;
        if (item != null && (itemView = item.itemView) != null) {
            view = (ImageView) itemView.findViewById(R.id.iv_entrance);
        } else {
            view = null;
        }
        // Glide is given the application context. The base URL and path are joined with no
        // separator added, so one of them must carry the slash.
        Glide.with((Context) TcraftApplication.getApplication())
                .load(ApiConfig.getBaseUrl() + (data != null ? data.getTubiaoUrl() : null)).into(view);
    }

    public BDInfoAdapter(int layoutResId) {
        super(layoutResId);
    }
}
