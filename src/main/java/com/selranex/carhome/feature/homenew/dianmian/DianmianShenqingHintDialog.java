/*
 * Shows a full-screen hint page with a fully transparent status bar, and its only action is a
 * button that finishes the activity and returns to the screen that launched it.
 */
package com.selranex.carhome.feature.homenew.dianmian;

import android.view.View;
import android.widget.ImageView;

import com.selranex.carhome.R;
import com.gyf.immersionbar.ImmersionBar;
import com.daltevex.tcraftlib.base.BaseActivity;

public class DianmianShenqingHintDialog extends BaseActivity {

    public ImageView mBtn;

    @Override
    public void initViews() {
        // Alpha 0.0 lets the layout draw under a status bar that is fully see-through.
        ImmersionBar.with(getRxActivity())//透明状态栏
                .statusBarAlpha(0.0f).transparentStatusBar().init();

        mBtn = (ImageView) findViewById(R.id.layout_dianmian_shenqing_hint_dialog_btn);

        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRxActivity().finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dianmian_shenqing_hint_dialog;
    }
}
