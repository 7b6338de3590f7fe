/*
 * A two-button menu screen for meetings. One button opens WriteReportWebViewActivity on the add
 * page with Id=-1, and the other opens BaseWebViewActivity on the meeting statistics page. Both
 * pass the employee id stored under "Id" in SPUtils and then finish this screen. The background
 * image is decoded by Glide as a bitmap and set on the container.
 */
package com.selranex.carhome.feature.bggl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.daltevex.tcraftlib.base.BasePermissionActivity;

import java.util.HashMap;

public final class DailyConferenceManageActivity extends BasePermissionActivity {
    /**
     * Caches views by id, and is filled lazily by _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bggl_daily_conference_manage;
    }

    @Override
    protected void initView() {
        ((LinearLayout)_$_findCachedViewById(R.id.ll_back)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DailyConferenceManageActivity.this.onBackPressed();
            }
        }));
        TextView titleView = (TextView)_$_findCachedViewById(R.id.tv_bar_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_bar_title");
        titleView.setText((CharSequence)this.getString(R.string.rbgl_title_1));
        // The resource is decoded asynchronously, and the callback wraps it in a BitmapDrawable
        // built from this activity's resources.
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.bg_daily)).asBitmap().into((com.bumptech.glide.request.target.Target)(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                Intrinsics.checkParameterIsNotNull(resource, "resource");
                Intrinsics.checkParameterIsNotNull(glideAnimation, "glideAnimation");
                Drawable bd = (Drawable)(new BitmapDrawable(DailyConferenceManageActivity.this.getResources(), resource));
                // setBackground needs API 16, so on older devices the container keeps the
                // background from its layout.
                if (Build.VERSION.SDK_INT >= 16) {
                    LinearLayout container = (LinearLayout)DailyConferenceManageActivity.this._$_findCachedViewById(R.id.rl_container);
                    Intrinsics.checkExpressionValueIsNotNull(container, "rl_container");
                    container.setBackground(bd);
                }

            }
        }));
        ((Button)_$_findCachedViewById(R.id.bt_morning)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The title string must match the literal checked in
                // WriteReportWebViewActivity.onBackPressed, because that check decides which
                // statistics page opens when the form is left. If the two differ, leaving the form
                // just closes it.
                WriteReportWebViewActivity.companion2.launch((Context) DailyConferenceManageActivity.this, ApiConfig.Companion.getBaseUrl() + "/MTArea/WorkLog/addCXH?EmployeeId=" + SPUtils.getInstance().getInt("Id") + "&Id=" + -1, "晨夕会内容");
                // Finishing here means leaving the form does not come back to this menu; the
                // form's own back handling opens the statistics page instead.
                DailyConferenceManageActivity.this.finish();
            }
        }));
        ((Button)_$_findCachedViewById(R.id.bt_afternoon)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The statistics page opens in the plain web view, with no JavaScript bridge or
                // back redirect added here.
                BaseWebViewActivity.Companion.start((Context) DailyConferenceManageActivity.this, ApiConfig.Companion.getBaseUrl() + "/MTArea/WorkLog/MeetingIndex?EmployeeId=" + SPUtils.getInstance().getInt("Id"), "晨夕会统计");
                DailyConferenceManageActivity.this.finish();
            }
        }));
    }

    /**
     * Left empty because initView does all the setup.
     */
    @Override
    protected void initData() {
    }

    /**
     * Uses the same lookup as the other screens: the first call per id uses findViewById, later
     * calls reuse the stored view, and a stored null is searched again.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }
}
