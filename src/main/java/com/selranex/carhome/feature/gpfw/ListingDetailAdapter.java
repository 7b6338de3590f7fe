package com.selranex.carhome.feature.gpfw;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import b.c.b.j;

import com.a.a.i_2;
import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.blankj.utilcode.util.LogUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.data.ListDetailItem;
import com.daltevex.tcraftlib.app.TcraftApplication;

public final class ListingDetailAdapter extends a_2<ListDetailItem, c_2> {
    public ListingDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void a(c_2 helper, ListDetailItem item) {
        if (helper != null) {
            helper.a(R.id.tv_item, (CharSequence) (item != null ? item.getName() : null));
        }

        // view stays null when there is no helper or item view.
        ImageView view;
        if (helper != null) {
            View itemView = helper.a;
            view = itemView != null ? (ImageView) itemView.findViewById(R.id.iv_item) : null;
        } else {
            view = (ImageView) null;
        }

        // skip images whose path is empty or the literal "NULL"
        if (!android.text.TextUtils.isEmpty((CharSequence) (item != null ? item.getPath() : null))
                && !j.a("NULL", (Object) (item != null ? item.getPath() : null))) {
            // The stored path is relative and is appended to the API base URL. It is loaded with
            // the application context rather than the row's.
            i_2.b((Context) TcraftApplication.getApplication())
                    .a(ApiConfig.Urls.getBaseUrl() + (item != null ? item.getPath() : null)).a(view);
            LogUtils.e(ApiConfig.Urls.getBaseUrl() + (item != null ? item.getPath() : null));
        }
    }
}
