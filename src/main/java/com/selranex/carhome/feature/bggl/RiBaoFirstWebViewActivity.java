/*
 * Shows the page named by the "loadURL" extra in a WebView and lets that page call back into the
 * app. initData reads webView, which only initViews assigns, so initViews must run first. Through
 * the "android" bridge the page opens RiBaoSecondWebViewActivity at the base URL plus a path.
 * Through a file input it picks one image: the chooser callback is stored, the picker is started,
 * and onActivityResult hands the Uri back and clears the callback. onDestroy detaches and destroys
 * the WebView.
 */
package com.selranex.carhome.feature.bggl;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.support.annotation.RequiresApi;

import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseHttpActivity;
import com.zhihu.matisse.MimeType;

import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.feature.bggl.web.RiBaoJsInterface;
import com.selranex.carhome.utils.FileProviderHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class RiBaoFirstWebViewActivity extends BaseHttpActivity {

    public WebView webView;
    public WebSettings webSettings;
    /**
     * Callbacks waiting on the current file request. At most one is answered per result, and each
     * is set back to null after use so the next request starts fresh.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public ValueCallback<Uri> filePathCallbackLegacy;
    /**
     * Request code shared by both chooser paths and checked in onActivityResult.
     */
    public static final int REQUEST_CODE_FILE_CHOOSER = 123;
    public LinearLayout backLayout;
    public TextView titleView;
    /**
     * Also serves as the reference origin for geolocation grants, so it has to hold the URL of the
     * loaded page.
     */
    public String loadUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_ribao_first_webview;
    }

    @Override
    public void initData() {
        // A missing extra gives null, which isEmpty catches just like an empty string; the toast
        // is shown and the WebView stays blank.
        loadUrl = getIntent().getStringExtra("loadURL");
        if (TextUtils.isEmpty(loadUrl)) {
            Toast.makeText(this, "加载异常!", Toast.LENGTH_SHORT).show();
        } else {
            webView.loadUrl(loadUrl);
        }
    }

    @Override
    public void initViews() {
        backLayout = findViewById(R.id.back_button);
        titleView = findViewById(R.id.text_view_title);
        titleView.setText("汇报统计");
        backLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                RiBaoFirstWebViewActivity.this.onBackPressed();
            }
        });

        webView = findViewById(R.id.webview_ribao_first);
        webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getCacheDir().getAbsolutePath());
        webSettings.setSaveFormData(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // File URLs may read other file URLs, while the false on the next line keeps them from
        // reaching other origins.
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDefaultFontSize(16);
        webSettings.setDefaultFixedFontSize(16);
        webSettings.setMinimumFontSize(8);
        webSettings.setMinimumLogicalFontSize(8);
        webSettings.setTextZoom(100);
        webSettings.setStandardFontFamily("sans-serif");
        webSettings.setSerifFontFamily("serif");
        webSettings.setSansSerifFontFamily("sans-serif");
        webSettings.setFixedFontFamily("monospace");
        webSettings.setCursiveFontFamily("cursive");
        webSettings.setFantasyFontFamily("fantasy");
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so an https page may load http
            // resources.
            webSettings.setMixedContentMode(0);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webSettings.setOffscreenPreRaster(false);
        }
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Mode 0 is Context.MODE_PRIVATE, so the database directory is private to the app.
        webSettings.setDatabasePath(this.getDir("database", 0).getPath());
        webSettings.setGeolocationDatabasePath(this.getFilesDir().getPath());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false lets the WebView load every link itself, so navigation stays
                // inside this activity rather than opening another app; the String overload below
                // covers older API levels.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses any page or resource with a certificate error, so that load
                // stops instead of going ahead.
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            //处理javascript中的alert
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            // 处理 javascript 中的 confirm
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            // 处理页面离开前的 beforeunload 确认
            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            //处理输入框事件
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                super.onGeolocationPermissionsHidePrompt();
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location only to the origin of the page this activity was opened with;
                // the false means the grant is not remembered.
                Uri originUri = Uri.parse(origin == null ? "" : origin);
                Uri pageUri = Uri.parse(loadUrl == null ? "" : loadUrl);
                // Scheme and host must both match, but the port is not compared. With loadUrl on
                // https, an origin with the same host over http is refused, while the same host on
                // another port is allowed. A null origin is refused because the parsed empty
                // string has no host.
                boolean allow = originUri.getHost() != null
                        && TextUtils.equals(originUri.getHost(), pageUri.getHost())
                        && TextUtils.equals(originUri.getScheme(), pageUri.getScheme());
                callback.invoke(origin, allow, false);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                RiBaoFirstWebViewActivity.this.filePathCallback = filePathCallback;
                openImagePicker(REQUEST_CODE_FILE_CHOOSER);
                // Returning true means the app takes over answering filePathCallback, which
                // onActivityResult does.
                return true;
            }

            // Has no @Override because it is not part of the public WebChromeClient API, so it
            // runs only if the WebView calls a method with this signature. It stores the
            // single-Uri callback that the legacy branch of onActivityResult answers.
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                filePathCallbackLegacy = filePathCallback;
                openImagePicker(REQUEST_CODE_FILE_CHOOSER);
            }
        });
        // Exposed to page scripts under the name "android"; the page can call only the methods
        // marked @JavascriptInterface.
        webView.addJavascriptInterface(new RiBaoJsInterface() {
            @Override
            @JavascriptInterface
            public void lookRB(String path) {
                final Intent intent = new Intent(RiBaoFirstWebViewActivity.this, RiBaoSecondWebViewActivity.class);
                // The path is appended to ApiConfig.getBaseUrl() as is, so any separating slash
                // must come from one of the two strings; the title extra is the only difference
                // between the two bridge methods.
                intent.putExtra("loadURL", ApiConfig.getBaseUrl() + path);
                intent.putExtra("title", "详细");
                RiBaoFirstWebViewActivity.this.startActivity(intent);
            }

            @Override
            @JavascriptInterface
            public void lookPL(String path) {
                final Intent intent = new Intent(RiBaoFirstWebViewActivity.this, RiBaoSecondWebViewActivity.class);
                intent.putExtra("loadURL", ApiConfig.getBaseUrl() + path);
                intent.putExtra("title", "评论");
                RiBaoFirstWebViewActivity.this.startActivity(intent);
            }

        }, "android");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // A result that arrives with neither callback pending is ignored.
            if (filePathCallbackLegacy == null && filePathCallback == null) {
                return;
            }
            Uri uri = null;
            if (data != null && resultCode == RESULT_OK) {
                // Matisse returns a list, and maxSelectable(1) in openImagePicker means its first
                // entry is the only one.
                uri = Matisse.obtainResult(data).get(0);
            }
            // The Uri[] callback takes priority over the legacy one. On cancel it gets an empty
            // array and the legacy callback gets Uri.EMPTY, so the page sees no file either way.
            if (filePathCallback != null) {
                if (resultCode == RESULT_OK) {
                    filePathCallback.onReceiveValue(new Uri[]{uri});
                    filePathCallback = null;
                } else {
                    filePathCallback.onReceiveValue(new Uri[]{});
                    filePathCallback = null;
                }
            } else if (filePathCallbackLegacy != null) {
                if (resultCode == RESULT_OK) {
                    filePathCallbackLegacy.onReceiveValue(uri);
                    filePathCallbackLegacy = null;
                } else {
                    filePathCallbackLegacy.onReceiveValue(Uri.EMPTY);
                    filePathCallbackLegacy = null;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the clients and loading a blank page first stops callbacks into the finishing
        // activity. The view is removed from its parent before destroy, since a WebView has to be
        // detached before it is destroyed.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * The parameter is used as the request code passed to forResult, so results come back to
     * onActivityResult under that value.
     */
    public void openImagePicker(int resultCode) {
        try {
            // Images only, one at a time, with a camera option whose files go through the app's
            // FileProvider authority. If getAuthority throws NameNotFoundException, its message is
            // shown in a toast and no picker opens.
            Matisse.from(RiBaoFirstWebViewActivity.this)
                    .choose(MimeType.ofImage(), true)
                    .countable(false)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, FileProviderHelper.getAuthority(this)))
                    .maxSelectable(1)
                    .imageEngine(new GlideEngine())
                    .originalEnable(false)
                    .forResult(resultCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
