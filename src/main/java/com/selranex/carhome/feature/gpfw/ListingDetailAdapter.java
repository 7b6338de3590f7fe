/*
 * Binds ListDetailItem rows. Each row's name goes into tv_item. When the item has a usable path,
 * Glide loads the image at the base URL joined with that path into iv_item.
 */
package com.selranex.carhome.feature.gpfw;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.data.ListDetailItem;
import com.daltevex.tcraftlib.app.TcraftApplication;

public final class ListingDetailAdapter extends BaseQuickAdapter<ListDetailItem, BaseViewHolder> {
    public ListingDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListDetailItem item) {
        if (helper != null) {
            helper.setText(R.id.tv_item, (CharSequence) (item != null ? item.getName() : null));
        }

        ImageView view;
        if (helper != null) {
            // The image view is found through the holder's itemView, and it is null when the
            // holder is null.
            View itemView = helper.itemView;
            view = itemView != null ? (ImageView) itemView.findViewById(R.id.iv_item) : null;
        } else {
            view = (ImageView) null;
        }

        // skip images whose path is empty or the literal "NULL"
        if (!android.text.TextUtils.isEmpty((CharSequence) (item != null ? item.getPath() : null))
                && !"NULL".equals(item != null ? item.getPath() : null)) {
            // Glide is bound to the application context, so the load is not tied to an activity
            // lifecycle; for example, a path of "/img/a.jpg" is fetched from getBaseUrl() +
            // "/img/a.jpg", and the same URL is logged at error level.
            Glide.with((Context) TcraftApplication.getApplication())
                    .load(ApiConfig.getBaseUrl() + (item != null ? item.getPath() : null)).into(view);
            LogUtils.e(ApiConfig.getBaseUrl() + (item != null ? item.getPath() : null));
        }
    }
}
