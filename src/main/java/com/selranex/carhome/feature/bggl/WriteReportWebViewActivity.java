package com.selranex.carhome.feature.bggl;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;

import b.c.b.g;
import b.c.b.j;
import app.base.n;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.feature.common.AbstractCommonBase;

import java.util.HashMap;

/**
 * Web form opened through Companion.launch. Leaving it opens the statistics page that matches its
 * title.
 */
public final class WriteReportWebViewActivity extends BaseWebViewActivity {
    public static final WriteReportWebViewActivity.Companion companion2 = new WriteReportWebViewActivity.Companion((g)null);
    private HashMap _$_findViewCache;

    @Override
    public HashMap<String, Object> getJavascriptInterfaces() {
        HashMap hm = new HashMap();
        // Exposed to page script as "android". When get's argument passes the check against "1",
        // the page leaves through onBackPressed and takes the same redirect as the back key.
        hm.put("android", new AbstractCommonBase() {
            @JavascriptInterface
            public void get(String json) {
                if (n.a(json, "1", false, 2, (Object)null)) {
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
        // Titles are compared exactly with the strings passed by DailyReportManageActivity and
        // DailyConferenceManageActivity. Any other title, including null, only finishes.
        if (j.a((Object) this.getIntent().getStringExtra("title"), (Object) "写日报")) {
            context = (Context) this;
            url = ApiConfig.Companion.getBaseUrl() + "/MTArea/WorkLog/WorkLogIndex?EmployeeId=" + SPUtils.getInstance().getInt("Id");
            title = "日报统计";
            BaseWebViewActivity.Companion.launch(context, url, title);
        } else if (j.a((Object) this.getIntent().getStringExtra("title"), (Object) "晨夕会内容")) {
            context = (Context) this;
            url = ApiConfig.Companion.getBaseUrl() + "/MTArea/WorkLog/MeetingIndex?EmployeeId=" + SPUtils.getInstance().getInt("Id");
            title = "晨夕会统计";
            BaseWebViewActivity.Companion.launch(context, url, title);
        }

        // super.onBackPressed is never called; the activity always finishes here.
        this.finish();
    }

    @Override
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
            j.b(context, "context");
            j.b(url, "url");
            j.b(title, "title");
            Intent intent = new Intent(context, WriteReportWebViewActivity.class);
            intent.putExtra("URL", url);
            // onBackPressed reads this "title" extra back to choose its redirect.
            intent.putExtra("title", title);
            context.startActivity(intent);
        }

        /**
         * The marker argument is unused; this constructor only forwards to the private one.
         */
        public Companion(g $constructor_marker) {
            this();
        }
    }
}
