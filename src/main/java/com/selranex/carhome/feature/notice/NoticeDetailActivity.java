/*
 * Shows one notice, picked by the "id" intent extra, and can require the user to copy its key
 * sentence before leaving. initData fetches the title, time, publisher and sentence through
 * NoticeAPI and loads the notice body into a WebView; that response sets thinkContent and
 * mustWriteThought. The confirm button opens an input dialog whose text must equal thinkContent
 * exactly. submitReport then posts it and, on status 1, clears the flag and finishes with
 * RESULT_OK. onBackPressed refuses to leave while the flag is set, and links in the page go to the
 * dialer, to downloadPdf or to an external app.
 */
package com.selranex.carhome.feature.notice;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseObserver;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.config.PathConfig;
import com.selranex.carhome.data.NoticeAPI;
import com.selranex.carhome.data.NoticeTitleInfo;
import com.selranex.carhome.data.SimpleInfo;
import com.selranex.carhome.data.ZHGLAPI;
import com.selranex.carhome.feature.common.PDFViewActivity;
import com.selranex.carhome.view.InputDialog;
import com.selranex.carhome.view.SimpleAlertDialog;
import com.daltevex.tcraftlib.base.BaseLoadingActivity;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import com.daltevex.tcraftlib.net.HttpClient;
import com.daltevex.tcraftlib.net.request.ProgressListener;
import com.daltevex.tcraftlib.net.request.ResultObserver;
import com.daltevex.tcraftlib.net.request.ServiceFactory;

import java.io.File;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 公告详情：网页展示公告内容，PDF 附件下载后查看，需抄写中心思想后提交。
 */
public final class NoticeDetailActivity extends BaseLoadingActivity {

    /**
     * Sentence the user must retype; it is replaced by the detail response and compared with the
     * dialog input for exact equality.
     */
    private String thinkContent = "";
    /**
     * True when the detail response has PLStatus 0; it blocks onBackPressed until a report is
     * accepted with status 1.
     */
    private boolean mustWriteThought;

    /**
     * Keeps navigation inside this WebView, except tel: links, which open the dialer.
     */
    private final WebViewClient webClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            ToastUtils.showShort("页面加载失败");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Intrinsics.checkParameterIsNotNull(webView, "view");
            // The prefix test is case-sensitive, so only lowercase tel: is caught; returning true
            // tells the WebView the url was handled here.
            if (url != null && StringsKt.startsWith(url, "tel:", false)) {
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return true;
            }
            // Every other url is loaded in the same WebView rather than handed to another app.
            webView.loadUrl(url);
            return true;
        }
    };

    private final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Mirrors load progress on the bar: 40 shows the bar at 40, and 100 hides it.
            if (newProgress == 100) {
                ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                progressBar.setVisibility(View.GONE);
            } else {
                ProgressBar progressBar = (ProgressBar) findCachedView(R.id.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                // Shows the bar again when a new load starts after an earlier one reached 100 and
                // hid it.
                if (progressBar.getVisibility() != View.VISIBLE) {
                    ProgressBar progressBar2 = (ProgressBar) findCachedView(R.id.progressBar);
                    Intrinsics.checkExpressionValueIsNotNull(progressBar2, "progressBar");
                    progressBar2.setVisibility(View.VISIBLE);
                }
                ProgressBar progressBar3 = (ProgressBar) findCachedView(R.id.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar3, "progressBar");
                progressBar3.setProgress(newProgress);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initView() {
        ((LinearLayout) findCachedView(R.id.ll_back)).setOnClickListener(view -> onBackPressed());
        TextView textView = (TextView) findCachedView(R.id.tv_bar_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_bar_title");
        textView.setText(getString(R.string.notice_detail_title));
        initWebView();
        Button button = (Button) findCachedView(R.id.bt_core);
        button.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                InputDialog inputDialog = new InputDialog(NoticeDetailActivity.this);
                inputDialog.setDialogTitle("填写中心思想");
                inputDialog.setDialogMessage("请抄写中心思想：" + thinkContent);
                inputDialog.setOnYesClickListener(content -> {
                    // Comparison is exact, including case and whitespace; on a mismatch the dialog
                    // stays open for another try.
                    if (!Intrinsics.areEqual((Object) thinkContent, (Object) content)) {
                        ToastUtils.showShort("输入内容不匹配，请重新输入！");
                    } else {
                        submitReport(content);
                        // Dismissal happens right after the request is started and does not wait
                        // for the server reply.
                        inputDialog.dismiss();
                    }
                });
                inputDialog.show();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 0; submitReport reads the same extra again, so both
        // requests use one id.
        int id = getIntent().getIntExtra("id", 0);
        // Sends the user name stored under the "Name" preference key; this request and the WebView
        // load below run independently, so the body may appear before or after the header fields.
        HttpClient.getInstance().createService(NoticeAPI.class)
                .getNoticeDetailTitle(id, SPUtils.getInstance().getString("Name"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((ObservableTransformer) bindToLifecycle())
                .subscribe(new BaseObserver<NoticeTitleInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Intrinsics.checkParameterIsNotNull(d, "d");
                    }

                    @Override
                    public void onSuccess(NoticeTitleInfo t) {
                        Intrinsics.checkParameterIsNotNull(t, "t");
                        TextView textView = (TextView) findCachedView(R.id.tv_title);
                        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_title");
                        textView.setText(t.getTemp().getTitle());
                        TextView textView2 = (TextView) findCachedView(R.id.tv_time);
                        Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_time");
                        textView2.setText(t.getTemp().getCreateTime());
                        TextView textView3 = (TextView) findCachedView(R.id.tv_publisher);
                        Intrinsics.checkExpressionValueIsNotNull(textView3, "tv_publisher");
                        textView3.setText(t.getTemp().getPeople());
                        TextView textView4 = (TextView) findCachedView(R.id.tv_core);
                        Intrinsics.checkExpressionValueIsNotNull(textView4, "tv_core");
                        textView4.setText(t.getTemp().getThinkContent());
                        // Only a successful response sets the copy requirement; until one arrives,
                        // mustWriteThought stays false and back navigation is allowed.
                        thinkContent = t.getTemp().getThinkContent();
                        // A PLStatus of 0 turns the back-navigation block on; any other value
                        // turns it off.
                        mustWriteThought = t.getTemp().getPLStatus() == 0;
                    }
                });

        WebView webview = (WebView)findCachedView(R.id.webview_content);
        // The page is rendered through webClient and chromeClient, which initWebView installs.
        webview.loadUrl(ApiConfig.getBaseUrl() + "/MTArea/Audit/GetNoticeEntityJson?Id=" + id);

        LogUtils.e(ApiConfig.getBaseUrl() + "/MTArea/Audit/GetNoticeEntityJson?Id=" + id);
    }

    /**
     * Posts the copied sentence with the notice id and stored user name; the server's info text is
     * toasted in every success callback, and only status 1 counts as accepted.
     */
    private final void submitReport(String str) {
        HttpClient.getInstance().createService(NoticeAPI.class)
                .addReport(getIntent().getIntExtra("id", 0), str, SPUtils.getInstance().getString("Name"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((ObservableTransformer) bindToLifecycle())
                .subscribe(new BaseObserver<SimpleInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Intrinsics.checkParameterIsNotNull(d, "d");
                    }

                    @Override
                    public void onSuccess(SimpleInfo t) {
                        Intrinsics.checkParameterIsNotNull(t, "t");
                        String str = t.getInfo();
                        ToastUtils.showShort(str);
                        if (t.getStatus() == 1) {
                            // Cleared first so that a back press during the delay finishes the
                            // activity instead of showing the reminder.
                            mustWriteThought = false;
                            ((TextView) findCachedView(R.id.tv_bar_title)).postDelayed(() -> {
                                setResult(Activity.RESULT_OK);
                                finish();
                            }, 1000L);
                        }
                    }
                });
    }

    /**
     * Stores a PDF in the download directory under its last path segment and opens it in
     * PDFViewActivity; an existing file of that name is opened without a request.
     */
    private final void downloadPdf(String url) {
        // Takes the text after the last slash, or the whole url if it has none: a url ending in
        // /files/report.pdf gives report.pdf, and one ending in a slash gives an empty name, which
        // is rejected below.
        String name = StringsKt.substringAfterLast(url, "/", url);
        if (!isPlainFileName(name)) {
            ToastUtils.showShort("文件名无效");
            return;
        }
        final String path = PathConfig.getDownloadDir() + "/" + name;
        // Files are keyed only by name, so any url with the same last segment opens the stored
        // copy.
        if (FileUtils.isFileExists(new File(path))) {
            PDFViewActivity.start(this, path, "公告详情");
            return;
        }
        final ResultObserver<ResponseBody> requestBody = new ResultObserver<ResponseBody>() {
            @Override
            public void onFailure(Throwable e) {
                ToastUtils.showShort(e != null ? e.getMessage() : null);
            }

            @Override
            public void onResult(ResponseBody responseBody) {
                // The file is written completely before the viewer is started on the same path.
                // A failed write removes the partial file, and the viewer is not started.
                if (!FileIOUtils.writeFileFromIS(new File(path), responseBody != null ? responseBody.byteStream() : null)) {
                    new File(path).delete();
                    ToastUtils.showShort("下载失败");
                    return;
                }
                PDFViewActivity.start(NoticeDetailActivity.this, path, "公告详情");
            }
        };
        // Progress is cast to int for the loading text, so 42.9 shows as 42.
        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgress(float progress, long total) {
                updateLoadingMessage("加载中 " + ((int) progress) + " %");
            }
        };
        // Subscribing and observing both use the io scheduler, so onResult writes the file off the
        // main thread. The loading view appears on subscription, and doFinally hides it after
        // success, failure or disposal.
        ServiceFactory.create()
                .createService(ZHGLAPI.class, null, progressListener)
                .download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> showLoading())
                .doFinally((Action) () -> hideLoading())
                .subscribe(requestBody);
    }

    /**
     * Accepts a name only if it is non-empty, contains no forward slash, backslash or NUL
     * character, and is not . or .., so the joined path names a direct child of the download
     * directory.
     */
    private static boolean isPlainFileName(String name) {
        return name != null && !name.isEmpty()
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0
                && !".".equals(name) && !"..".equals(name);
    }

    /**
     * Installs both clients, the page settings and the download handler on the content WebView;
     * they affect only loads made after this runs.
     */
    private final void initWebView() {
        WebView webview_content = (WebView)findCachedView(R.id.webview_content);
        Intrinsics.checkExpressionValueIsNotNull(webview_content, "webview_content");
        webview_content.setWebViewClient(webClient);
        WebView webview_content2 = (WebView)findCachedView(R.id.webview_content);
        Intrinsics.checkExpressionValueIsNotNull(webview_content2, "webview_content");
        webview_content2.setWebChromeClient(chromeClient);
        WebView webView = (WebView) findCachedView(R.id.webview_content);
        Intrinsics.checkExpressionValueIsNotNull(webView, "webview_content");
        // Each setting has its own null guard, so a null settings object skips all of them without
        // failing.
        final WebSettings webSettings = webView.getSettings();
        // 开启javascript
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
        // javascript 支持自动弹窗
        if (webSettings != null) {
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        }
        // 允许访问本地文件
        if (webSettings != null) {
            webSettings.setAllowFileAccess(true);
        }
        // 插件支持
        if (webSettings != null) {
            webSettings.setPluginState(WebSettings.PluginState.ON);
        }
        // 支持 viewport
        if (webSettings != null) {
            webSettings.setUseWideViewPort(true);
        }
        // 使用概览模式加载页面
        if (webSettings != null) {
            webSettings.setLoadWithOverviewMode(true);
        }
        // 支持缩放
        if (webSettings != null) {
            webSettings.setSupportZoom(true);
        }
        if (webSettings != null) {
            webSettings.setBuiltInZoomControls(true);
        }
        // 隐藏系统缩放控件
        if (webSettings != null) {
            webSettings.setDisplayZoomControls(false);
        }
        // 设置缓存模式
        if (webSettings != null) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        if (webSettings != null) {
            webSettings.setAllowFileAccess(true);
        }
        if (webSettings != null) {
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        }
        // 图片加载
        if (webSettings != null) {
            webSettings.setLoadsImagesAutomatically(true);
        }
        // 编码
        if (webSettings != null) {
            webSettings.setDefaultTextEncodingName("utf-8");
        }
        // 开启DomStorage
        if (webSettings != null) {
            webSettings.setDomStorageEnabled(true);
        }
        if (webSettings != null) {
            webSettings.setDatabaseEnabled(true);
        }
        if (webSettings != null) {
            webSettings.setAppCacheEnabled(true);
        }
        WebView webview = (WebView)findCachedView(R.id.webview_content);
        if (webview != null) {
            // Page downloads are split by extension: urls ending in .pdf, in any case, are fetched
            // in the app, and everything else goes to an external app that can view them.
            webview.setDownloadListener(new DownloadListener() {
                @Override
                public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                    Intrinsics.checkExpressionValueIsNotNull(url, "url");
                    if (StringsKt.endsWith(url, ".pdf", true) && !TextUtils.isEmpty(url)) {
                        downloadPdf(url);
                    }
                    else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(url));
                        LogUtils.e("url:" + url);
                        // When no activity resolves the intent, nothing is started, and the user
                        // is asked to install a browser or file manager.
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        } else {
                            ToastUtils.showShort("请安装浏览器或文件管理类应用");
                        }
                    }
                }
            });
        }
    }

    private HashMap findViewCache;

    /**
     * Looks a view up by id once and caches it. A lookup that found nothing is stored as null, and
     * since get then returns null, the next call searches again.
     */
    public View findCachedView(int i2) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        // While a report is still required, back only shows a reminder and the activity stays
        // open.
        if (mustWriteThought) {
            SimpleAlertDialog dialog = new SimpleAlertDialog(this);
            dialog.setDialogTitle("提示");
            dialog.setDialogMessage("请填写中心思想");
            dialog.show();
        }
        else {
            // Leaving after an accepted report, or when none is required, returns RESULT_OK to the
            // caller.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The cached instances are used, so the WebView torn down here is the same one configured
        // in initWebView; it is emptied and destroyed before ll_container is cleared and the base
        // class is destroyed.
        WebView webview = (WebView)findCachedView(R.id.webview_content);
        if (webview != null) {
            webview.removeAllViews();
        }
        if (webview != null) {
            webview.destroy();
        }
        ((LinearLayout) findCachedView(R.id.ll_container)).removeAllViews();
        super.onDestroy();
    }
}
