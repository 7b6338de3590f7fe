/*
 * Shows a help page with a back control and two controls, a text item and a hint image, that both
 * open this app's system details settings page; the hint image is loaded with Glide and scaled
 * with fitCenter.
 */
package com.selranex.carhome.feature.homenew;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseActivity;

import com.bumptech.glide.Glide;

public class ZMJBSXJCViewActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.layout_zmjbsxjc;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        findViewById(R.id.layout_zmjbsxjc_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRxActivity().finish();
            }
        });
        findViewById(R.id.layout_zmjbsxjc_app_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.launchAppDetailsSettings();
            }
        });
        findViewById(R.id.layout_zmjbsxjc_app_setting_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.launchAppDetailsSettings();
            }
        });
        ImageView imageView = findViewById(R.id.layout_zmjbsxjc_app_setting_img);

        // The mipmap id is boxed to an Integer so Glide loads it as a resource; the target is the
        // same image view that is wired to open settings.
        Glide.with(getRxActivity()).load(Integer.valueOf(R.mipmap.img_dlgl_hint)).fitCenter().into(imageView);
    }
}
