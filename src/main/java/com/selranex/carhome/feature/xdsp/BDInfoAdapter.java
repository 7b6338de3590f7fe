package com.selranex.carhome.feature.xdsp;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.a.a.i_2;
import com.selranex.carhome.R;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.data.BDInfoItem;
import com.daltevex.tcraftlib.app.TcraftApplication;

/**
 * Binds the item name to bt_select and loads its icon into iv_entrance.
 */
public final class BDInfoAdapter extends com.b.a.a.a.a_2<BDInfoItem, com.b.a.a.a.c_2> {
    @Override
    protected void a(com.b.a.a.a.c_2 item, final BDInfoItem data) {
        if (item != null) {
            com.b.a.a.a.c_2 holder = item.a(R.id.bt_select, (CharSequence) (data != null ? data.getName() : null));
            if (holder != null) {
                holder.c(R.id.bt_select);
            }
        }
        View itemView;
        ImageView view;
        if (item != null && (itemView = item.a) != null) {
            view = (ImageView) itemView.findViewById(R.id.iv_entrance);
        } else {
            view = null;
        }
        // The icon address is the server base URL followed by the item's path. With a null item
        // the path part is the text "null".
        i_2.b((Context) TcraftApplication.getApplication())
                .a(ApiConfig.ServerUrls.getBaseUrl() + (data != null ? data.getTubiaoUrl() : null)).a(view);
    }

    public BDInfoAdapter(int layoutResId) {
        super(layoutResId);
    }
}
