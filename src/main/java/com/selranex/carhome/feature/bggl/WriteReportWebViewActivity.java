/*
 * A web view screen for the report and meeting forms, started through companion2.launch with "URL"
 * and "title" extras. When the user leaves, by back or by the page calling the "android" bridge,
 * the title picks which statistics page to open, and then this screen finishes. Titles other than
 * the two known ones only close the screen.
 */
package com.selranex.carhome.feature.bggl;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.feature.common.AbstractCommonBase;

import java.util.HashMap;

public final class WriteReportWebViewActivity extends BaseWebViewActivity {
    /**
     * A static entry point used by the two manage screens to start this activity.
     */
    public static final WriteReportWebViewActivity.Companion companion2 = new WriteReportWebViewActivity.Companion((DefaultConstructorMarker)null);
    private HashMap _$_findViewCache;

    @Override
    public HashMap<String, Object> getJsInterfaces() {
        HashMap hm = new HashMap();
        // Exposes the object to the page's JavaScript under the name "android", so the page calls
        // android.get(...).
        hm.put("android", new AbstractCommonBase() {
            @JavascriptInterface
            public void get(String json) {
                // This is a substring test, so any "1" in the text triggers the exit, for example
                // {"code":1} and also "10" or "21".
                if (StringsKt.contains(json, "1", false)) {
                    WriteReportWebViewActivity.this.onBackPressed();
                }

            }
        });
        return hm;
    }

    @Override
    public void onBackPressed() {
        Context context;
        String url;
        String title;
        // "title" is compared exactly with the titles sent by the two manage screens: the first
        // opens WorkLogIndex and the second opens MeetingIndex.
        if (Intrinsics.areEqual((Object) this.getIntent().getStringExtra("title"), (Object) "写日报")) {
            context = (Context) this;
            url = ApiConfig.Companion.getBaseUrl() + "/MTArea/WorkLog/WorkLogIndex?EmployeeId=" + SPUtils.getInstance().getInt("Id");
            title = "日报统计";
            BaseWebViewActivity.Companion.start(context, url, title);
        } else if (Intrinsics.areEqual((Object) this.getIntent().getStringExtra("title"), (Object) "晨夕会内容")) {
            context = (Context) this;
            url = ApiConfig.Companion.getBaseUrl() + "/MTArea/WorkLog/MeetingIndex?EmployeeId=" + SPUtils.getInstance().getInt("Id");
            title = "晨夕会统计";
            BaseWebViewActivity.Companion.start(context, url, title);
        }

        // The activity finishes on every path, so the statistics page replaces this screen rather
        // than sitting on top of it.
        this.finish();
    }

    /**
     * A cached findViewById: the first lookup per id is stored, and a stored null is searched
     * again.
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

    public static final class Companion {
        private Companion() {
        }

        public final void launch(Context context, String url, String title) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(url, "url");
            Intrinsics.checkParameterIsNotNull(title, "title");
            // The "title" extra set here is the one onBackPressed reads back to choose the exit
            // page.
            Intent intent = new Intent(context, WriteReportWebViewActivity.class);
            intent.putExtra("URL", url);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }

        /**
         * Delegates to the private constructor; companion2 is created through this constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
