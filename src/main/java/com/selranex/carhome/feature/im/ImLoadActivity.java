/*
 * Hosts a web-based instant-messaging page in a WebView and bridges it to native Android features.
 * initViews builds the page address from stored user data, configures the WebView, exposes a
 * JavaScript object named "android", and installs clients for file choosing and downloads;
 * initData then loads the page and registers a download-complete receiver. File requests from the
 * page are parked in one of two callback fields, routed to Matisse or a platform chooser under
 * distinct request codes, and answered in onActivityResult. Image and video downloads go to a
 * CheHome folder under public Downloads through DownloadManager, and onDestroy tears down the
 * WebView and the receiver.
 */
package com.selranex.carhome.feature.im;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.feature.common.CarVideoPlayer;
import com.selranex.carhome.feature.common.DownloadBroadcasetReceiver;
import com.selranex.carhome.feature.common.LookPictureActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import com.selranex.carhome.feature.im.bridge.ImJsInterface;
import com.selranex.carhome.dialog.ConfirmDialog;
import android.support.annotation.RequiresApi;
import com.selranex.carhome.listener.PageListener;
import com.selranex.carhome.manager.ListenerManager;
import com.selranex.carhome.manager.PageStateManager;
import com.selranex.carhome.utils.FileProviderHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImLoadActivity extends BaseHttpActivity {

    /**
     * Assigned in initViews and set to null in onDestroy, so code that may run after destruction
     * must check it, as onResume does.
     */
    public WebView webView;
    public WebSettings webSettings;

    /**
     * Registered in initData for download-complete broadcasts and unregistered in onDestroy only
     * when non-null.
     */
    public DownloadBroadcasetReceiver downloadReceiver;
    public WebChromeClient webChromeClient;

    /**
     * Built in initViews and empty until then, so initData and the reload in onResume need
     * initViews to have run first.
     */
    public String homeUrl = "";
    public List<SimpleItem> items = null;

    /**
     * Three distinct codes let onActivityResult tell the launches apart: the chooser code goes
     * with the platform intent, the file code with the image picker, and the image code with the
     * all-types fallback picker.
     */
    public int requestCodeChooser = 110;
    public int requestCodeImage = 112;
    public int requestCodeFile = 122;

    /**
     * Pending answers for the page's file input: the array form comes from onShowFileChooser, the
     * single form from openFileChooser; onActivityResult prefers the array one when both are set
     * and nulls whichever it answers.
     */
    public ValueCallback<Uri[]> uriArrayCallback;
    public ValueCallback<Uri> uriCallback;

    /**
     * Consumed by onResume, which reloads homeUrl once and then clears the flag.
     */
    public boolean reloadOnResume = false;

    /**
     * Passes an empty toEmpId, so initViews adds no recipient parameter to the page address.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, ImLoadActivity.class);
        i.putExtra("toEmpId", "");
        // Holds for any non-null context, so the new-task flag is set even when started from an
        // activity.
        if (context instanceof Context) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    /**
     * Same as start but passes empId through; for example "42" makes initViews append
     * "&toEmpId=42" to the page address.
     */
    public static void startWithEmpId(Context context,String empId) {
        Intent i = new Intent(context, ImLoadActivity.class);
        i.putExtra("toEmpId", empId);
        if (context instanceof Context) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sqb_new_xiangxi;
    }

    @Override
    public String[] addCheckPermissions() {
        // Location and camera permissions handed to the base activity; the camera one backs the
        // capture option in openImagePicker.
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA};
    }

    @Override
    public void initData() {
        // Needs initViews to have assigned webView and homeUrl; the receiver registered here stays
        // registered until onDestroy.
        webView.loadUrl(homeUrl);
        downloadReceiver = new DownloadBroadcasetReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, filter);
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void initViews() {
        PageStateManager.getInstance().attach(getRxActivity());
        PageStateManager.getInstance().setMode(0);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            // 设置状态栏背景色
            window.setStatusBarColor(getResources().getColor(R.color.im_1));
        }

        //数据初始化
        items = new ArrayList<>();
        items.add(new SimpleItem(1, "拍摄", ""));
        items.add(new SimpleItem(2, "相册", ""));
        //基础地址
        Intent intent = getIntent();
        String toEmpId = intent.getStringExtra("toEmpId");
        // Example: a stored Id of 7 and Name "abc" give
        // "...Index.html?empId=7&empName=abc&agentName=demoagent".
        homeUrl = "http://api.im-host.example/IM/Index.html?empId=" + SPUtils.getInstance().getInt("Id") + "&empName=" + SPUtils.getInstance().getString("Name") + "&agentName=demoagent";
        // An empty or missing extra leaves the address unchanged; start always passes "".
        if(!TextUtils.isEmpty(toEmpId)){
            homeUrl +=  "&toEmpId=" + toEmpId;
        }

        //首先需要进行webview的一些设置，最好根据自己的项目需求再增加优化
        webView = findViewById(R.id.webView_sqb_new_xiangxipage);
        webSettings = webView.getSettings();
        //webSettings设置
        webSettings.setJavaScriptEnabled(true);//js交互必须进行此设置
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Together with clearCache below, loads go to the network instead of the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);  //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true);     //启用或禁用DOM缓存
        webSettings.setAllowContentAccess(true);    //允许在WebView中使用ContentProvider
        //webView设置文件读取
        webSettings.setAllowFileAccess(true);       //settings.setAllowFileAccess（）（启用或禁用WebView访问文件数据）
        // Pages loaded from file URLs may not read other files or other origins, while file and
        // content access for the WebView itself stay enabled.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSaveFormData(true);
        webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        // Media in the page may start without a user gesture on versions where this branch runs.
        if (Build.VERSION.SDK_INT >= 17) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        // Methods the page calls as window.android; WebView runs them on a background thread, not
        // the UI thread.
        ImJsInterface jsInterface = new ImJsInterface() {
            @JavascriptInterface
            @Override
            public void ShowImg(String imgPath) {
                // An empty path shows a toast instead of opening the viewer, which otherwise gets
                // the path under "value_2" with type 2.
                if (!TextUtils.isEmpty(imgPath)) {
                    Intent intent = new Intent(ImLoadActivity.this, LookPictureActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("value_2", imgPath);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("图片路径初始化失败!");
                }
            }
            @JavascriptInterface
            @Override
            public void Exit(String isExit) {
                //退出页面
                if(isExit.equals("1")){
                    finish();
                }
            }
        };
        webView.addJavascriptInterface(jsInterface, "android");

        // Passing false clears only the in-memory cache, not the disk files.
        webView.clearCache(false);

        //禁用长按
        webView.setLongClickable(false);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Any certificate error cancels the load, so an HTTPS page with an invalid certificate
            // is not shown.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            // Both overloads defer to the default, which returns false and lets the WebView load
            // the link itself.
            @TargetApi(21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view,request);
            }
            @Override
            public boolean shouldOverrideUrlLoading (WebView view, String url) {
                return super.shouldOverrideUrlLoading(view,url);
            }

        });

        // Kept in a field; onDestroy unsets the WebView's chrome client before destroying it.
        webChromeClient = new WebChromeClient() {

            // For Android >= 5.0
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser (WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true below makes this activity responsible for answering the callback,
                // which onActivityResult does.
                uriArrayCallback = filePathCallback;

                if( fileChooserParams.getAcceptTypes()[0].equals("image/*")){
                    openImagePicker(ImLoadActivity.getFileRequestCode(ImLoadActivity.this));
                }else{
                    startChooserIntent(ImLoadActivity.this,fileChooserParams.createIntent());
                }
                return true;
            }

            // 旧版WebView的文件选择回调
            public void openFileChooser( ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uriCallback = valueCallback;

                if( acceptType.equals("image/*")){
                    openImagePicker(ImLoadActivity.getFileRequestCode(ImLoadActivity.this));
                }else{
                    ToastUtils.showShort("未知的选择方式!!!");
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The branches below test substrings of the URL, so an extension anywhere in it,
                // even in the query, selects that branch.
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains(".jpg") || url.contains(".png") || url.contains(".jpeg") || url.contains(".bmp") || url.contains(".gif")) {
                        String fileName = "/CheHome/" + URLUtil.guessFileName(url, contentDisposition, mimetype);
                        File fileImage = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                        if (fileImage.exists()) {
                            ToastUtils.showShort("图片已保存");
                            Intent intent = new Intent(ImLoadActivity.this, LookPictureActivity.class);
                            // Type 3 with "value_3" marks a local file path, unlike type 2 with
                            // "value_2" used by ShowImg for a page-supplied path.
                            intent.putExtra("type", 3);
                            intent.putExtra("value_3", fileImage.getPath());
                            startActivity(intent);
                        } else {
                            enqueueDownload(ImLoadActivity.this,url, fileName);
                        }
                    } else if ((url.contains(".mp4") || url.contains(".3pg") || url.contains(".avi"))) {
                        String fileName = "/CheHome/" + URLUtil.guessFileName(url, contentDisposition, mimetype);
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                        if (file.exists()) {
                            ToastUtils.showShort("视频已保存");
                            CarVideoPlayer.launch(ImLoadActivity.this,"0", file.getPath());
                        } else {
                            enqueueDownload(ImLoadActivity.this,url, fileName);
                        }
                    } else {
                        // Any other URL is handed to an external app that can open it as a
                        // browsable link.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                }else{
                    ToastUtils.showShort("服务器未返回保存路径");
                }
            }
        });
    }

    /**
     * These static accessors let the anonymous clients reach this instance's fields and methods.
     */
    public static int getFileRequestCode(ImLoadActivity imLoadActivity) {
        return imLoadActivity.requestCodeFile;
    }

    public static WebView getWebView(ImLoadActivity imLoadActivity) {
        return imLoadActivity.webView;
    }

    /**
     * Sends the platform chooser intent on to launchIntentOrFallback.
     */
    public static void startChooserIntent(ImLoadActivity imLoadActivity, Intent createIntent) {
        imLoadActivity.launchIntentOrFallback(createIntent);
    }

    /**
     * 返回键逻辑
     */
    @Override
    public void onBackPressed() {
        // Back never leaves directly; only the dialog's yes button closes the activity.
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage("是否要退出?");
        confirmDialog.setTitle("提示");
        confirmDialog.setOnNoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setOnYesClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the page's global Exit function before finish, while the WebView still
                // exists.
                getWebView(ImLoadActivity.this).loadUrl("javascript:Exit()");
                finish();
            }
        });
        confirmDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other request codes are left to the superclass call above.
        if( requestCode == requestCodeFile || requestCode == requestCodeChooser || requestCode == requestCodeImage){
            // With neither callback pending, a toast appears and nothing is answered.
            if( uriCallback == null && uriArrayCallback == null){
                ToastUtils.showShort("ValueCallback为空!");
                return;
            }
            Uri uri = null;
            // A cancelled pick or a null result intent falls to the else branch, which answers an
            // empty array or Uri.EMPTY so the page's request is still closed.
            if( resultCode == RESULT_OK && intent != null ){

                // parseResult reads the chosen data from the result intent; the array callback is
                // cleared and the method returns before the single-callback path runs.
                if( requestCode == requestCodeChooser){
                    uri = intent.getData();
                    if(uriArrayCallback != null){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            uriArrayCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent)); //适配5.0及以上
                        }

                        uriArrayCallback = null;
                        return;

                    }
                    uriCallback.onReceiveValue(uri);
                    uriCallback = null;
                }

                // For Matisse results only the first path is used, matching maxSelectable(1) in
                // both pickers.
                if( requestCode == requestCodeFile || requestCode == requestCodeImage){
                    // 这里是图片和录制视频的回调
                    List<String> files = Matisse.obtainPathResult(intent);
                    String file = files.get(0);
                    final File photoFile = new File(file);
                    // From API 24 a content URI under the app's FileProvider authority is built;
                    // earlier versions get a plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            uri = FileProvider.getUriForFile(this, FileProviderHelper.getAuthority(this), photoFile);
                        } catch (Throwable e) {
                            // uri stays null, so the page is answered empty below.
                            e.printStackTrace();
                            ToastUtils.showShort("获取uri："+e.getMessage());
                        }
                    }else{
                        uri = Uri.fromFile(photoFile);
                    }

                    // A failed lookup answers empty, the same as the cancel path.
                    if( uri == null ){
                        if( uriArrayCallback != null ){
                            uriArrayCallback.onReceiveValue(new Uri[]{});
                            uriArrayCallback = null;
                            return;
                        }
                        uriCallback.onReceiveValue(Uri.EMPTY);
                        uriCallback = null;
                    }else{
                        if (uriArrayCallback != null) {
                            uriArrayCallback.onReceiveValue(new Uri[]{uri});
                            uriArrayCallback = null;
                            return;
                        }
                        uriCallback.onReceiveValue(uri);
                        uriCallback = null;
                    }
                }
            }else{
                if (uriArrayCallback != null) {
                    uriArrayCallback.onReceiveValue(new Uri[]{});
                    uriArrayCallback = null;
                    return;
                }
                uriCallback.onReceiveValue (Uri.EMPTY);
                uriCallback = null;
            }
        }
    }

    // 打开图片选择页面，结果在onActivityResult中返回
    public void openImagePicker(int requestCodeFile) {
        // Single image, camera capture enabled with captured files exposed through the
        // FileProvider authority; the given request code comes back in onActivityResult. On
        // NameNotFoundException nothing launches and a toast shows the message.
        try {
            Matisse.from(this)
                    .choose(MimeType.ofImage(), true)
                    .countable(false)
                    .capture(true)
                    .showSingleMediaType(true)
                    .captureStrategy(new CaptureStrategy(true,FileProviderHelper.getAuthority(this)))
                    .maxSelectable(1)
                    .imageEngine(new GlideEngine())
                    .originalEnable(false)
                    .forResult(requestCodeFile);
        } catch (PackageManager.NameNotFoundException  e) {
            e.printStackTrace();
            ToastUtils.showShort(e.getMessage());
        }
    }

    // 打开文件选择页面，结果在onActivityResult中返回
    public void openFilePicker(int requestFileCode) {
        try {
            // Same as openImagePicker but for all media types and without camera capture;
            // launchIntentOrFallback uses it when no app handles the platform chooser intent.
            Matisse.from(this)
                    .choose(MimeType.ofAll(), true)
                    .countable(false)
                    .capture(false)
                    .captureStrategy(new CaptureStrategy(true,FileProviderHelper.getAuthority(this)))
                    .maxSelectable(1)
                    .imageEngine(new GlideEngine())
                    .originalEnable(false)
                    .forResult(requestFileCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showShort(e.getMessage());
        }
    }

    //开始下载
    public static void enqueueDownload(ImLoadActivity context,String url, final String fileName) {
        // Static entry used by the download listener to reach downloadFile on this instance.
        context.downloadFile(url, fileName);
    }

    private void launchIntentOrFallback(Intent intent) {
        PackageManager packageManager = getPackageManager();
        // resolveActivity returns null when no installed app handles the intent; then Matisse is
        // used under requestCodeImage, which onActivityResult treats like the image picker result.
        if (intent.resolveActivity(packageManager) != null) {
            // 启动系统文件选择
            startActivityForResult(intent, requestCodeChooser);
        } else {
            openFilePicker(requestCodeImage);
        }
    }

    private void downloadFile(String url, final String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The request shows in notifications and the downloads UI and saves to fileName under
        // public Downloads, e.g. "/CheHome/pic.png"; roaming is allowed and metered networks end
        // up allowed because the later call sets true.
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(1);
        request.setAllowedOverMetered(false);
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverRoaming(true);
        request.setAllowedOverMetered(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        final DownloadManager dm = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);

        // enqueue returns at once; completion arrives as a broadcast to downloadReceiver.
        dm.enqueue(request);
        ToastUtils.showShort("后台开始下载,下拉通知栏可以查看进度!");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clients are cleared and a blank page loaded before the view is removed from its parent
        // and destroyed, so the page's clients no longer point at this activity.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // The receiver exists only if initData ran, hence the null check before unregistering.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
    }

    @Override
    public void onPause() {
        // Clears the shared page listener while this screen is not in front.
        ListenerManager.setListener((PageListener) null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageStateManager.getInstance().setMode(0);
        // The reload runs once per setting of the flag, and only while the WebView still exists.
        if (webView != null && reloadOnResume) {
            webView.loadUrl(homeUrl);
            reloadOnResume = false;
        }
    }

}
