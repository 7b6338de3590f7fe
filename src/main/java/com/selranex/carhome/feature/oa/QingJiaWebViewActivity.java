/*
 * Hosts a WebView for the leave and approval pages and chooses the page from an integer type
 * passed in the typeExtraKey extra. initViews reads the type, plus a path from the second extra
 * for type 800. It then configures the WebView and registers a script bridge named "android".
 * initData turns the type into a URL, which usually ends with the stored user Id. The page can
 * close the screen or, on the two index pages, step back in its own history. Back presses are
 * consumed, and the two static starters build the launching intent.
 */
package com.selranex.carhome.feature.oa;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selranex.carhome.jsbridge.QingJiaJsInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.config.ApiConfig;

import com.selranex.carhome.utils.AppUtils2;

/**
 *      休假申请
 */
public class QingJiaWebViewActivity extends BaseHttpActivity {

    public WebView webView;
    public WebSettings webSettings;

    /**
     * Extra keys shared by the static starters, which write them, and initViews, which reads them.
     */
    public static String typeExtraKey = "QINGJIAWEB_FLAG";
    public static String urlExtraKey = "QINGJIAWEB_FLAG2";
    /**
     * -1 is both the default when no type extra is sent and the code for the first index page.
     */
    public int type = -1;
    public String url = "";

    @Override
    public int getLayoutId(){
        return  R.layout.activity_oa_qingjia_webview;
    }


    @Override
    public void initData(){

        String url_mid = "";
        // Each listed type picks a path whose query ends in "userid=", and the stored "Id" is
        // appended below. Example: type 12 loads base + "/MTArea/ApprovalOptional/MyLeave?userid="
        // + Id. A type not listed leaves url_mid empty, so the base URL is followed directly by
        // the Id.
        if(type == -1){ //我的休假
            url_mid = "/MTArea/Approval/LeaveIndex?userid=";
        }else if(type == 0){
            url_mid = "/MTArea/Approval/MyLeave?userid=";
        }else if(type == 1){
            url_mid = "/MTArea/Approval/MyApproval?userid=";
        }else if(type == 2){//审批流程
            url_mid = "/MTArea/Approval/ApprovalProcess?userid=";
        }else if(type == 3){
            url_mid = "/MTArea/Approval/InitiateLeaveDetails?statusCode=008&userid=";
        }else if(type == 4){
            url_mid = "/MTArea/Approval/InitiateLeaveDetails?statusCode=005&userid=";
        }else if(type == 5){
            url_mid="/MTArea/Approval/InitiateLeaveDetails?statusCode=009&userid=";
        }else if(type == -11){
            url_mid    = "/MTArea/ApprovalOptional/LeaveIndex?userid=";
        }else if(type == 12){ // 我的请假
            url_mid    = "/MTArea/ApprovalOptional/MyLeave?userid=";//获取个人请假记录
        }else if(type == 11){//流程审批
            url_mid    = "/MTArea/ApprovalOptional/MyApproval?userid=";//获取个人审核记录
        }else if(type == 13){//审核流程
            url_mid    = "/MTArea/ApprovalOptional/ApprovalProcess?userid=";//获取个人审核流程
        }else if(type == 800){
            String mrulwt = ApiConfig.getBaseUrl() + url;

            webView.loadUrl(mrulwt);
            AppUtils2.log("the url is " + mrulwt);
            return;
        }

        AppUtils2.log("the url_mid is " + url_mid);
        webView.loadUrl(ApiConfig.getBaseUrl() + url_mid +  SPUtils.getInstance().getInt("Id"));
    }


    @Override
    public void initViews() {

        type = getIntent().getIntExtra(typeExtraKey, -1);
        // Only type 800 reads the URL extra; for every other type, url stays "".
        if(type == 800){
            url = getIntent().getStringExtra(urlExtraKey);
        }

        webView = (WebView) findViewById(R.id.webview_oa_qingjia);
        webSettings = webView.getSettings();

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Calling through reflection avoids compile-time references to these setters. Any
        // reflective failure is ignored and only leaves the app cache unset.
        if (Build.VERSION.SDK_INT < 33) { // the app cache setters are gone from API 33
            try {
                WebSettings.class.getMethod("setAppCacheEnabled", boolean.class).invoke(webSettings, true);
                WebSettings.class.getMethod("setAppCachePath", String.class).invoke(webSettings, QingJiaWebViewActivity.this.getCacheDir().getAbsolutePath());
            } catch (ReflectiveOperationException ignored) {
            }
        }
        webSettings.setSaveFormData(true);

        webSettings.setNeedInitialFocus(true);
        webSettings.setUseWideViewPort(true); // 关键点, 将webview调整到合适比例
        webSettings.setLoadWithOverviewMode(true); // 设置此属性，可任意比例缩放。
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setAllowContentAccess(true); // Default是true
        webSettings.setAllowFileAccess(true);    // 允许访问文件

        webSettings.setAllowFileAccessFromFileURLs(true);//是否允许通过file url加载的Javascript读取文件
        webSettings.setAllowUniversalAccessFromFileURLs(false);//是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)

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

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){

            webSettings.setMediaPlaybackRequiresUserGesture(true); // 默认true，设置是否需要用户手势播放媒体
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

            webSettings.setOffscreenPreRaster(false);
        }

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSettings.setDatabasePath(getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(getFilesDir().getPath());

        // Any certificate error cancels the load, so an invalid certificate leaves the view empty.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书有误时取消加载
            }
        });
        webView.setWebChromeClient(new WebChromeClient());

        // Bridge methods are reached from the page as android.name(...) and run on a WebView
        // background thread.
        webView.addJavascriptInterface(new QingJiaJsInterface() {

            @Override
            @JavascriptInterface
            public void backview(String str) {
                if (str.equals("1")) {

                    QingJiaWebViewActivity.this.finish();
                }

            }

            @Override
            @JavascriptInterface
            public void look(String fouj) {


            }

            @Override
            @JavascriptInterface
            public void myLeaveback(String str) {
                if (str.equals("1")) {

                    // The two index pages (-1 and -11) navigate inside the page, so there the call
                    // goes back in the WebView history instead of closing. Every other type
                    // finishes the activity.
                    if(type != -1 && type != -11){//其它页面
                        QingJiaWebViewActivity.this.finish();
                    }else {//首页
                        // WebView methods must run on the UI thread, while bridge calls arrive on
                        // a background thread, which is why runOnUiThread is used here.
                        QingJiaWebViewActivity.this.runOnUiThread(() -> getWebView().goBack());
                    }
                }
            }


            @Override
            @JavascriptInterface
            public void goback(String type) {

                if (type.equals("1")) {

                    QingJiaWebViewActivity.this.finish();
                }

            }


        },"android");
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // Same teardown order as the other leave screen: detach the clients, blank the page and
        // clear history, remove the view from its parent, then destroy it. The cast assumes the
        // view is still attached.
        if (webView != null) {

            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);

            // 需要先加载
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);

            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) { //后退键

            ToastUtils.showShort("请点击返回完成操作");
        }
        // Back is always consumed, so only the page's bridge calls can close this screen.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    private WebView getWebView() {

        return webView;
    }

    /**
     * NEW_TASK lets callers start this activity from a non-activity Context, such as the
     * application context.
     */
    public static void startWithType(Context context, int type){

        Intent intent = new Intent(context, QingJiaWebViewActivity.class);
        intent.putExtra(typeExtraKey, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    /**
     * Meant to be paired with type 800, the only type whose initData reads the URL. The url is a
     * path that is appended to the base URL.
     */
    public static void startWithUrl(Context context, int type, String url){

        Intent intent = new Intent(context, QingJiaWebViewActivity.class);
        intent.putExtra(typeExtraKey, type);
        intent.putExtra(urlExtraKey, url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }
}
