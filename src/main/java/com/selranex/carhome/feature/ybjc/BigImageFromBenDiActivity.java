/*
 * Shows one image full screen from a drawable resource id passed in the intent, and closes on a
 * tap. initViews loads the image and routes taps on both the root and content areas to
 * onBackPressed, which picks a transition-aware finish where the platform has one.
 */
package com.selranex.carhome.feature.ybjc;

import android.view.View;
import android.widget.ImageView;

import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseActivity;

import com.bumptech.glide.Glide;

public final class BigImageFromBenDiActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_ybjc_big_image;
    }


    @Override
    public void initViews() {
        // 0 is the default when path_1 is missing, so an image is loaded only for a non-zero id;
        // boxing it as Integer makes Glide treat it as a resource id.
        int path1 = getIntent().getIntExtra("path_1",0);
        if (path1!=0) {
            Glide.with(this)
                    .load(Integer.valueOf(path1))
                    .into((ImageView) findViewById(R.id.iv_1));
        }

        findViewById(R.id.ll_root).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onBackPressed();
                    }
                });
        findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // From API 21, finishAfterTransition plays any shared-element exit transition before
        // closing; older versions use the default back handling.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void initData() {

    }
}
