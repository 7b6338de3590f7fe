/*
 * Shows, in a WebView, a web page whose address arrives as the "url" intent extra, and links that
 * page to native photo capture, picking, upload and saving. initViews reads the extra and
 * configures the WebView, and initData then loads the address, so initViews must run first. Page
 * file inputs go through the chrome client to the Matisse picker, and onActivityResult hands the
 * chosen Uri back to the stored callback. The page's android.camera call leads through capture or
 * album pick to compressAndUpload and uploadFile, which pass the server reply to the page's
 * AndroidCamera function. Downloads whose URL carries base64 text after a comma are decoded into a
 * folder under public Downloads.
 */
package com.selranex.carhome.feature.ybjc.scybjc;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daltevex.tcraftlib.net.request.ResultObserver;
import com.daltevex.tcraftlib.net.request.ServiceFactory;
import com.google.gson.Gson;
import com.selranex.carhome.R;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.base.BaseObserver;
import com.selranex.carhome.data.NEWSQBAPI;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.data.YBJCAPI;
import com.selranex.carhome.data.model.TaiMengImgForHInfo;
import com.selranex.carhome.dialog.ConfirmDialog;
import com.selranex.carhome.dialog.SimplePickerDialog;
import com.daltevex.tcraftlib.net.upload.ProgressCallback;
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody;
import com.selranex.carhome.utils.FileProviderHelper;
import com.selranex.carhome.view.androidjs.BackJs;
import com.selranex.carhome.view.customcamare.camera.CameraWithTipsActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import android.support.annotation.RequiresApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class LookJianCeBaoGaoActivity extends BaseHttpActivity {
    /**
     * Stays empty until initViews copies the "url" extra into it; initData loads whatever is here
     * at that point.
     */
    public String url = "";
    public WebView webView;
    /**
     * Pending file-chooser callbacks from the page. Only one of the two is set at a time, and each
     * is nulled right after it gets its value, so a choice is delivered only once.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * 120 marks a page file input and 220 marks an album pick started from the JavaScript camera
     * call. Camera capture uses the literal 999, so onActivityResult can route all three results
     * apart.
     */
    public static final int REQUEST_CODE_FILE_CHOOSER = 120;
    public static final int REQUEST_CODE_PICK_IMAGE = 220;
    public WebSettings settings;

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_jiancebaogao;
    }

    @Override
    public void initData() {
        webView.loadUrl(url);
    }
    /**
     * Picker entries for camera(). The order matters because the click handler tests only the
     * position: 0 opens the camera and any other position opens the album.
     */
    public List<SimpleItem> items=null;
    @Override
    public void initViews() {
        items=new ArrayList<>();
        items.add(new SimpleItem(1,"拍摄", ""));
        items.add(new SimpleItem(2,"相册", ""));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView)findViewById(R.id.tv_headname)).setText("检测报告");
        // Must be read before initData, which loads it into the WebView configured below.
        url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.webView_look_jiancebaogao);
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Together with clearCache(false) further down, this makes the report be fetched again
        // from the network rather than shown from an earlier cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        settings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        settings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setSaveFormData(true);
        settings.setLoadWithOverviewMode(true);
        // Pages call android.get(msg). Only the message "1" closes the screen, and any other value
        // is ignored. android.camera(msg) offers a shot (result 999) or an album pick
        // (REQUEST_CODE_PICK_IMAGE); both end in compressAndUpload.
        webView.addJavascriptInterface(new BackJs() {
            @JavascriptInterface
            @Override
            public void get(String msg) {
                if (msg.equals("1")) {
                    finish();
                }
            }

            @JavascriptInterface
            public void camera(String msg) {
                // JavascriptInterface methods are called on a WebView background thread, so the
                // dialog has to be posted to the UI thread.
                runOnUiThread(() -> SimplePickerDialog.show(LookJianCeBaoGaoActivity.this, "请选择", items, (dialog, adapter, view, position) -> {
                    if (position == 0) {
                        // 999 is the request code that onActivityResult checks for camera results.
                        // The overlay image and the "检测报告" label are passed through to the camera
                        // screen.
                        CameraWithTipsActivity.launchWithName(LookJianCeBaoGaoActivity.this, 999, R.mipmap.icon_zhijian_png_zhezhao, false, "检测报告");
                    } else {
                        openImagePicker(REQUEST_CODE_PICK_IMAGE);
                    }
                    // Dismissed after either branch has started its screen, so the picker never
                    // stays open behind the camera or the album.
                    dialog.dismiss();
                }));
            }
        }, "android");
        //清除缓存
        webView.clearCache(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both overloads defer to the default client, which returns false, so the WebView
                // follows every link itself instead of handing it to another app.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses any page with a certificate error; nothing retries, so such a
                // page stays unloaded.
                handler.cancel();  //证书错误时取消加载
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.setLongClickable(false);

        webView.setWebChromeClient(new WebChromeClient() {
            @RequiresApi(api = 21)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Kept until onActivityResult answers it. Returning true tells the WebView that
                // the app will deliver the result through this callback.
                LookJianCeBaoGaoActivity.this.filePathCallback = filePathCallback;
                openImagePicker(REQUEST_CODE_FILE_CHOOSER);
                return true;
            }

            // For Android <= 4.4
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImagePicker(REQUEST_CODE_FILE_CHOOSER);
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                if(!TextUtils.isEmpty(url)) {
                    //生成文件名（以时间作为文件名）
                    Date date = new Date();
                    // Each file name gets the current time, for example "质检报告" followed by
                    // year-month-day:hour:minute:second and ".png". Two downloads within the same
                    // second therefore share a name and the later one overwrites the earlier.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd:hh:mm:ss");
                    String imgFileName = "质检报告" + format.format(date) + ".png";
                    //创建文件夹
                    File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "质检报告");
                    fileDir.mkdirs();    //创建文件夹
                    //定义文件
                    File file = new File(fileDir, imgFileName);
                    try {
                        //base64转byte[]
                        byte[] bytes = Base64.decode(url.split(",")[1], Base64.DEFAULT);
                        //outStream 写入文件
                        FileOutputStream outStream = new FileOutputStream(file);
                        outStream.write(bytes);
                        outStream.close();
                        if (file.exists()) {
                            //更新图库
                            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + file)));
                            ToastUtils.showLong("保存成功，请去图库或者DownLoad中质检报告文件夹下查看");
                        } else {
                            ToastUtils.showLong("保存失败,未查询到此文件");
                        }
                    } catch (IOException | IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                        ToastUtils.showLong("保存图片出错:"+e.getMessage());
                    }
                }else{
                    ToastUtils.showShort("获取图片base64出错，请联系技术支持人员!!!");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            if (uploadMessage != null || filePathCallback != null) {
                Uri result;
                // The picker allows one image, so only the first Uri is used. A cancelled pick or
                // a missing data intent gives null here.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    List<Uri> mSelected = null;
                    mSelected = Matisse.obtainResult(data);
                    result = mSelected.get(0);
                } else {
                    result = null;
                }

                // A cancelled pick still answers the callback, with an empty array or Uri.EMPTY,
                // so the page's file input does not stay stuck waiting.
                if (filePathCallback != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        filePathCallback.onReceiveValue(new Uri[]{result});
                        filePathCallback = null;
                    } else {
                        filePathCallback.onReceiveValue(new Uri[]{});
                        filePathCallback = null;
                    }
                } else if (uploadMessage != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        uploadMessage.onReceiveValue(result);
                        uploadMessage = null;
                    } else {
                        uploadMessage.onReceiveValue(Uri.EMPTY);
                        uploadMessage = null;
                    }
                }
            }
        }


        // Camera result from camera() in the page bridge. Only a successful capture is compressed
        // and uploaded; a cancelled capture is dropped silently.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            String imagePath = CameraWithTipsActivity.getImagePath(data);
            compressAndUpload(imagePath);
        }

        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // maxSelectable(1) in openImagePicker means this list holds at most one path, so index
            // 0 is the chosen image.
            String imagePath = (String) Matisse.obtainPathResult(data).get(0);
            if (!TextUtils.isEmpty(imagePath)) {
                compressAndUpload(imagePath);
            } else {
                ToastUtils.showShort("未选择图片");
            }

        }
    }

    /**
     * Files of 262144 bytes (1024 * 256) or more are first compressed by Tiny with default
     * options, and the output path is uploaded. For example, a 300 KB photo is compressed, while a
     * 200 KB one is uploaded as it is. If compression fails, the throwable's message is toasted
     * and nothing is uploaded.
     */
    private void compressAndUpload(String imagePath) {
        //如果文件大于256k则压缩
        if (FileUtils.getFileLength(imagePath) >= 1024 * 256) {
            Tiny.getInstance().source(imagePath).asFile().withOptions(new Tiny.FileCompressOptions()).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (isSuccess) {
                        uploadFile(outfile);
                    } else {
                        ToastUtils.showShort(t.getMessage());
                    }
                }
            });
        } else {
            uploadFile(imagePath);
        }
    }

    /**
     * Sends the image as the multipart field "file", named after the file, along with an empty
     * extra field map. Upload progress is reported but ignored.
     */
    private void uploadFile(String imagePath) {
        File file = new File(imagePath);
        HashMap<String,String> map=new HashMap<>();
        NEWSQBAPI newSQBAPI = ApiServiceProvider.getInstance().create(NEWSQBAPI.class);
        newSQBAPI.fileUpLoadForH5(
                MultipartBody.Part.createFormData("file", file.getName(), new ProgressRequestBody(file, "multipart/form-data", new ProgressCallback<ResponseBody>() {
                    @Override
                    public void onProgress(int progress) {
                    }
                })),map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TaiMengImgForHInfo>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading message appears when the request is subscribed, and
                        // doFinally removes it after success, error or disposal alike.
                        showLoadingMessage("上传中");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new BaseObserver<TaiMengImgForHInfo>() {
                    @Override
                    public void onSuccess(TaiMengImgForHInfo dataBean) {
                        ToastUtils.showShort(dataBean.getInfor());
                        // Every reply shows its info text, but only status 3 is passed on to the
                        // page.
                        if(dataBean.getStatus()==3){
                            if(webView!=null) {
                                // The whole reply is turned into JSON by Gson and passed to the
                                // page's AndroidCamera function as a single-quoted string
                                // argument.
                                String base64UrlStr = ("javascript:AndroidCamera('" + new Gson().toJson(dataBean) + "')");
                                // evaluateJavascript exists from API 19. Older versions run the
                                // same script by loading it as a javascript: URL.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    //此方法回调js并向js传递值
                                    webView.evaluateJavascript(base64UrlStr, new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                        }
                                    });
                                } else {
                                    //此方法回调js并向js传递值
                                    webView.loadUrl(base64UrlStr);
                                }
                            }
                        }
                    }
                });
    }

    //下载图片
    private void downloadImage(String imageUrl) {
        // Fetches imageUrl through YBJCAPI.dolownPng on an IO thread, with loading shown until the
        // request ends. A failure shows a toast with the error message.
        Date date = new Date();
        String imgFileName = new SimpleDateFormat("yyyy-MM-dd :hh:mm:ss").format(date) + ".png";
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), imgFileName);
        showLoading();
        ServiceFactory.create().createService(YBJCAPI.class, null, new com.daltevex.tcraftlib.net.request.ProgressListener() {
            @Override
            public void onProgress(float progress, long total) {
            }
        }).dolownPng(imageUrl)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new ResultObserver<ResponseBody>() {
                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.showShort("出错了：" + e.getMessage());
                    }

                    @Override
                    public void onResult(ResponseBody responseBody) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy clears this field, so this check and the one in uploadFile keep a late call
        // from touching a destroyed WebView.
        if (webView != null) {
            // 设置 WebChromeClient 为 null
            webView.setWebChromeClient(null);

            // 设置 WebViewClient 为 null
            webView.setWebViewClient(null);

            // 停止并清空 WebView
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // The clients are detached first, so loading this blank page fires no callbacks into
            // the finishing activity. Blank content then stops the report, and the history is
            // cleared.
            webView.clearHistory();

            // 移除 WebView
            ((ViewGroup) webView.getParent()).removeView(webView);

            // 销毁 WebView
            webView.destroy();

            // 释放 WebView 的引用
            webView = null;
        }
    }

    /**
     * Opens the picker for one image, with an in-picker camera button whose photos are shared
     * through the app's FileProvider authority. requestCode decides which branch of
     * onActivityResult handles the result. If the authority lookup throws, no picker opens and
     * only a stack trace is printed.
     */
    public void openImagePicker(int requestCode) {
        // 使用 Matisse 来从相册中选择图片
        try {
            Matisse.from(this)
                    .choose(MimeType.ofImage(), true)
                    .countable(false)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, FileProviderHelper.getAuthority(this)))
                    .maxSelectable(1)
                    .imageEngine(new GlideEngine())
                    .originalEnable(false)
                    .forResult(requestCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the hardware back key is intercepted. The header back arrow calls onBackPressed
        // directly, so it closes the screen without this dialog.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        ConfirmDialog dialog = new ConfirmDialog(LookJianCeBaoGaoActivity.this);
        dialog.setMessage("是否要退出?");
        dialog.setTitle("提示");
        dialog.setOnNoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnYesClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
        // Returning true consumes the key, so the default back handling does not finish the
        // activity before the user answers the dialog.
        return true;
    }

    /**
     * Covers the camera for capture, writing the saved report to public Downloads, and reading the
     * images that are picked.
     */
    @Override
    public String[] addCheckPermissions() {
        return new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
    }

}
