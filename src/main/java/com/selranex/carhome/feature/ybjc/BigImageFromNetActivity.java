/*
 * Shows one image full screen from a string passed in the intent, and closes on a tap. initViews
 * hands that string to Glide and routes taps on both the root and content areas to onBackPressed.
 */
package com.selranex.carhome.feature.ybjc;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseActivity;

public final class BigImageFromNetActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_ybjc_big_image;
    }


    @Override
    public void initViews() {

        // The path_1 extra goes to Glide as it is, with no check before loading.
        Glide.with(this)
                .load(getIntent().getStringExtra("path_1"))
                .into((ImageView) findViewById(R.id.iv_1));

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
        // closing; older versions fall back to the default back handling.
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
