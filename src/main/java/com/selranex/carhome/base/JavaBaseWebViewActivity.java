package com.selranex.carhome.base;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseLoadingActivity;

/**
 * Hosts a WebView built in code and loads the "URL" intent extra. The "title" and "withTitleBar"
 * extras set up the header. Camera is listed as an extra permission, but onCreate turns the
 * permission check off.
 */
public class JavaBaseWebViewActivity extends BaseLoadingActivity {
    protected FrameLayout webViewContainer;
    protected LinearLayout errorLayout;
    protected ProgressBar progressBar;
    protected LinearLayout titleLayout;

    protected WebView webView = null;
    private String errorMessage = "";

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onWebViewCreated() {

    }

    @Override
    protected String[] getExtraPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is in place before any base setup that reads it.
        setCheckPermission(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its container before destroy(). The null check covers the
        // case where initView never created it.
        if (webView!=null){
            webView.removeAllViews();
            webViewContainer.removeView(webView);
            webView.destroy();
            webView=null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_webview;
    }

    @Override
    protected void initView() {
        // Set on the window before the WebView below is created and attached.
        enableHardwareAcceleration();
        webViewContainer = findViewById(R.id.webViewContainer);
        errorLayout = findViewById(R.id.errorLayout);
        progressBar = findViewById(R.id.progressBar);
        titleLayout = findViewById(R.id.titleLayout);
        // Builds the WebView and adds it to webViewContainer, so that lookup must come first.
        // initData relies on webView being set by this point.
        createWebView();
        onWebViewCreated();
        ((TextView) findViewById(R.id.text_title)).setText(getIntent().getStringExtra("title"));
        getIntent().getBooleanExtra("withTitleBar", true);
        // A missing "withTitleBar" extra defaults to true, so the back button shows.
        findViewById(R.id.btn_back).setVisibility(
                getIntent().getBooleanExtra("withTitleBar", true) ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_back).setOnClickListener(view -> onBackClick(view));
    }

    @Override
    protected void initData() {
        // Runs only if createWebView built the WebView. With no "URL" extra, null is passed
        // through.
        if (webView != null) {
            webView.loadUrl(getIntent().getStringExtra("URL"));
        }
        LogUtils.e("URL" + getIntent().getStringExtra("URL"));
    }

    private void createWebView() {
        webView = new WebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings webSettings = webView.getSettings();
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        // 启用js调用window.open
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        //LOAD_CACHE_ONLY: 只使用缓存,不管是否过期
        //LOAD_NO_CACHE:不适用缓存，全部从网络获取
        //LOAD_DEFAULT:如果缓存未过期则使用缓存，否则从网络获取
        //LOAD_CACHE_ELSE_NETWORK:如果缓存有则是使用缓存，否则从网络获取
        //如果缓存没有，则从网络获取，并且保存缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setAllowFileAccess(true);
        // File access stays on, but pages loaded from file URLs cannot read other files or
        // cross-origin content.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
                // Only the failing URL is kept. The page area is hidden and errorLayout is shown
                // in its place.
                errorMessage = failingUrl;
                webViewContainer.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer instead of loading in the page. Returning true keeps
                // the WebView from handling them, and false lets every other URL load in place.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        };

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, final int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar is hidden once loading reaches 100.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.e("WebChromeClient", "openFileChooser >= 5.0");
                ToastUtils.showShort("openFileChooser >= 5.0");
                return true;

            }

            // These openFileChooser overloads carry no @Override because they are not part of the
            // public WebChromeClient API. Each only logs and toasts.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.e("WebChromeClient", "openFileChooser < 3.0");
                ToastUtils.showShort("openFileChooser < 3.0");
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                Log.e("WebChromeClient", "openFileChooser >= 3.0");
                ToastUtils.showShort("openFileChooser >= 3.0");
            }

            /**
             * 4.1
             */
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                Log.e("WebChromeClient", "openFileChooser >= 4.1");
                ToastUtils.showShort("openFileChooser >= 4.1");
            }
        };

        // 设置WebView的WebViewClient
        webView.setWebViewClient(webViewClient);

        // 设置WebView的WebChromeClient
        webView.setWebChromeClient(webChromeClient);
        webViewContainer.addView(webView);
    }

    private void enableHardwareAcceleration() {
        try {
            // A failure here is only logged, so the page still loads without the flag.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } catch (Exception e) {
            LogUtils.e("开启硬件加速失败");
        }
    }
}
