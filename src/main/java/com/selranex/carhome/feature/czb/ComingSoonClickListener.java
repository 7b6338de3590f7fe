/*
 * A single shared click listener, created in the static block, shows a short toast with a fixed
 * message for any view it is attached to.
 */
package com.selranex.carhome.feature.czb;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

public final class ComingSoonClickListener implements View.OnClickListener {
    public static final ComingSoonClickListener INSTANCE;

    @Override
    public final void onClick(View it) {
        ToastUtils.showShort("开发中!");
    }

    static {
        ComingSoonClickListener instance = new ComingSoonClickListener();
        INSTANCE = instance;
    }
}
