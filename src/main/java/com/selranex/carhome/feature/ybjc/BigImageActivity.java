/*
 * Full-screen viewer for one or two images whose drawable resource ids arrive as the int extras
 * "path_1" and "path_2", loaded into iv_1 and iv_2 with Glide. Views are reached through
 * findCachedView, which fills an id-to-view map on first use. Taps on ll_root or ll_content call
 * onBackPressed, so every way out takes the same exit path, with the shared-element transition on
 * Lollipop and later. The overridden hooks supply the layout id and bind the views; initData does
 * nothing.
 */
package com.selranex.carhome.feature.ybjc;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BasePermissionActivity;

import java.util.HashMap;

public final class BigImageActivity extends BasePermissionActivity {
    /**
     * Raw map from boxed view id to View, created lazily by findCachedView and never cleared while
     * the activity lives.
     */
    private HashMap viewCache;

    // Looks up a view by id once and keeps it for later calls.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            // A null result is stored too, but get returns null for it again, so an id absent from
            // the layout is looked up anew on each call.
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // Play the exit transition where the platform supports it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ybjc_big_image;
    }

    @Override
    protected void initView() {
        // The extra is read as a resource id and boxed to Integer so Glide loads it as a resource;
        // an absent extra yields the default 0.
        Glide.with(this).load(Integer.valueOf(getIntent().getIntExtra("path_1", 0))).into((ImageView) findCachedView(com.selranex.carhome.R.id.iv_1));
        // A value of 0, the default for a missing extra, means there is no second image.
        int intExtra = getIntent().getIntExtra("path_2", 0);
        // The second image is only shown when one was passed in.
        if (intExtra != 0) {
            Glide.with(this).load(Integer.valueOf(intExtra)).into((ImageView) findCachedView(com.selranex.carhome.R.id.iv_2));
            ImageView imageView = (ImageView) findCachedView(com.selranex.carhome.R.id.iv_2);
            // With no second id iv_2 keeps the visibility set in the layout.
            imageView.setVisibility(View.VISIBLE);
        }
        ((LinearLayout) findCachedView(com.selranex.carhome.R.id.ll_root)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BigImageActivity.this.onBackPressed();
            }
        });
        ((LinearLayout) findCachedView(com.selranex.carhome.R.id.ll_content)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BigImageActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
