/*
 * Shows a web page from the URL given to start and lets that page get images from the device in
 * two ways. The page can call camera through the JavaScript bridge named "android". That opens a
 * two-choice dialog, either the tips camera or a single-image picker, and the chosen image is
 * compressed if large, uploaded, and its result pushed back through the page function
 * AndroidCamera. A file input on the page instead goes through onShowFileChooser or
 * openFileChooser, which store the page's callback, open the picker, crop the image and hand the
 * cropped Uri back. onActivityResult routes every flow by request code, and each chooser path ends
 * by delivering a Uri or calling cancelFileChooser.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.NEWSQBAPI;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.data.model.TaiMengImgForHInfo;
import com.selranex.carhome.view.customcamare.camera.CameraWithTipsActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.MimeType;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import com.google.gson.Gson;
import com.selranex.carhome.crop.CropHelper;
import com.selranex.carhome.feature.xdsp.web.JsBridge;
import android.support.annotation.RequiresApi;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import com.selranex.carhome.dialog.SimplePickerDialog;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.dialog.ConfirmDialog;
import com.daltevex.tcraftlib.net.upload.ProgressCallback;
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody;
import com.selranex.carhome.utils.FileProviderHelper;
import com.selranex.carhome.http.HttpSubscriber;
import com.selranex.carhome.config.PathConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShenPiXiangXiNewCropActivity extends BaseHttpActivity {

    /**
     * Stays empty until initViews reads the "url" extra; initData loads it, so initViews has to
     * run first.
     */
    public String url = "";
    public WebView webView;
    public WebSettings webSettings;
    /**
     * Request code for the page's file chooser: the picked image is cropped, not uploaded.
     */
    public static final int REQUEST_CODE_PICK_AND_CROP = 120;
    /**
     * Request code for the bridge's picker choice: the picked image is uploaded directly, with no
     * crop.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 220;
    /**
     * Pending callback from onShowFileChooser. It is answered once, with the cropped Uri or an
     * empty array, and then set to null.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    /**
     * Pending single-Uri callback from the older openFileChooser path; it is cleared the same way
     * as fileChooserCallback.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * The order matters: dialog position 0 (the first item) opens the camera and position 1 opens
     * the picker.
     */
    public List<SimpleItem> pickOptions = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sqb_new_xiangxi;
    }

    @Override
    public void initViews() {
        pickOptions = new ArrayList<>();
        pickOptions.add(new SimpleItem(1, "拍摄", ""));
        pickOptions.add(new SimpleItem(2, "相册", ""));
        url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.webView_sqb_new_xiangxipage);
        webSettings = webView.getSettings();
        // JavaScript must be on for the page to call the "android" bridge and for AndroidCamera to
        // run.
        webSettings.setJavaScriptEnabled(true);
        //支持通过js打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //缩小加载
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //设置是否允许webview使用contentprovider
        webSettings.setAllowContentAccess(true);
        //设置是否允许WebView使用File协议
        webSettings.setAllowFileAccess(true);
        //设置是否允许通过file url加载的js代码读取其他的本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        //设置是否允许通过file url加载的js代码读取全部资源(包括文件,http,https)
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //设置webview是否保存表单数据
        webSettings.setSaveFormData(true);
        webSettings.setLoadWithOverviewMode(true);
        // The page reaches these methods as window.android.camera and window.android.get.
        webView.addJavascriptInterface(new JsBridge() {
            @JavascriptInterface
            @Override
            public void camera(String data) {
                // The bridge runs off the main thread, so the dialog is shown on it.
                runOnUiThread(() -> SimplePickerDialog.show(ShenPiXiangXiNewCropActivity.this, "请选择", pickOptions, (dialog, adapter, view, position) -> {
                    // Request code 999 goes back to the camera branch of onActivityResult, which
                    // uploads the photo.
                    if (position == 0) {
                        CameraWithTipsActivity.launchWithName(ShenPiXiangXiNewCropActivity.this, 999, R.mipmap.bg_taimeng_jiashizheng_two, false, "驾驶证");
                    }
                    if (position == 1) {
                        openImagePicker(REQUEST_CODE_PICK_IMAGE);
                    }
                    dialog.dismiss();
                }));

            }

            @JavascriptInterface
            @Override
            public void get(String value) {
                // Only the string "1" closes the screen; any other value is ignored.
                if (value.equals("1")) {
                    finish();
                }
            }
        }, "android");
        //清除缓存
        webView.clearCache(false);
        //设置网页中长按事件的可用性，false设置不能弹出提示框，
        webView.setLongClickable(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so such a page is never shown.
                handler.cancel();
            }

            // Both overloads defer to super, so the WebView follows links itself instead of
            // handing them to another app.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                fileChooserCallback = filePathCallback;
                openImagePicker(REQUEST_CODE_PICK_AND_CROP);
                return true;
            }

            // Single-Uri variant that older WebViews call before onShowFileChooser existed; it has
            // no @Override because it is not public API.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                openImagePicker(REQUEST_CODE_PICK_AND_CROP);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_PICK_AND_CROP) {
            if (resultCode == RESULT_OK) {
                // With no pending callback there is nowhere to send a crop, so the flow stops
                // here.
                if (uploadMessage == null && fileChooserCallback == null) {
                    cancelFileChooser();
                    return;
                }
                if (intent == null) {
                    ToastUtils.showShort("未能正确获取到图片!!!");
                    cancelFileChooser();
                } else {
                    // maxSelectable(1) in openImagePicker means the first element is the only
                    // selection.
                    Uri uri = Matisse.obtainResult(intent).get(0);
                    // The crop goes to a folder under the public Pictures directory, named by
                    // PathConfig's prefix, as "<current millis>.jpg". The chooser callback stays
                    // pending until the UCrop.REQUEST_CROP result comes back.
                    File cropFileDir = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES), PathConfig.getFilePrefix());
                    cropFileDir.mkdirs();
                    File cropFile = new File(cropFileDir, System.currentTimeMillis() + ".jpg");
                    CropHelper.startCrop(this, uri, Uri.fromFile(cropFile));
                }
            } else {
                cancelFileChooser();
            }
        }
        // Camera photos are uploaded directly and never touch the chooser callbacks.
        if (requestCode == 999 && resultCode == RESULT_OK) {
            String path = CameraWithTipsActivity.getImagePath(intent);
            compressAndUpload(path);
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                String path = Matisse.obtainPathResult(intent).get(0);
                if (!TextUtils.isEmpty(path)) {
                    compressAndUpload(path);
                } else {
                    ToastUtils.showShort("未选择图片");
                }
            }
        }
        // The array callback takes precedence over the single-Uri one. Each is nulled after
        // delivery, so a later result cannot answer it again.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                Uri croppedUri = UCrop.getOutput(intent);
                if (fileChooserCallback != null) {
                    fileChooserCallback.onReceiveValue(new Uri[]{croppedUri});
                    fileChooserCallback = null;
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(croppedUri);
                    uploadMessage = null;
                } else {
                    ToastUtils.showShort("配置的路径为空，请联系技术人员！！！");
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(intent);
                cancelFileChooser();
                ToastUtils.showShort("裁剪图片未保存");
            } else {
                cancelFileChooser();
            }
        }

    }

    //取消文件选择，向网页返回空结果
    private void cancelFileChooser() {
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(new Uri[]{});
            fileChooserCallback = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(Uri.EMPTY);
            uploadMessage = null;
        }
    }


    @Override
    public void onBackPressed() {
        // Back does not leave at once: the activity finishes only if the confirm button is
        // pressed.
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage("是否要退出?");
        dialog.setTitle("提示");
        dialog.setOnNoClickListener(v -> dialog.dismiss());
        dialog.setOnYesClickListener(v -> finish());
        dialog.show();
    }

    @Override
    public void initData() {
        this.webView.loadUrl(url);
    }

    /**
     * The "url" extra key must match the one read in initViews.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ShenPiXiangXiNewCropActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    @Override
    public void onDestroy() {
        // Teardown order: the clients are detached so nothing calls back into the dead activity,
        // and the page is blanked. The view is removed from its parent before destroy, and the
        // field is nulled so the upload callback skips the JavaScript call.
        super.onDestroy();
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
     * Files of 256 KiB (262144 bytes) or more are first compressed with Tiny's default file
     * options. For example, a 300000-byte photo is compressed and a 100000-byte one is sent as is.
     * If compression fails, only the error message is shown and nothing is uploaded.
     */
    private void compressAndUpload(String path) {
        if (FileUtils.getFileLength(path) >= 256 * 1024) {
            Tiny.getInstance()
                    .source(path)
                    .asFile()
                    .withOptions(new Tiny.FileCompressOptions())
                    .compress(new FileCallback() {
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
            uploadFile(path);
        }
    }


    private void uploadFile(String filePath) {
        File file = new File(filePath);
        // The file is sent as the multipart field "file" under its own name; the progress callback
        // does nothing.
        RequestBody fileRequestBody = new ProgressRequestBody(file, "multipart/form-data", new ProgressCallback<RequestBody>() {
            @Override
            public void onProgress(int progress) {

            }
        });
        // The loading message appears on subscribe and doFinally removes it after success or
        // error. bindToLifecycle ties the request to the activity's lifecycle.
        ApiServiceProvider.getInstance().create(NEWSQBAPI.class).fileUpLoadForH5(MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody), new HashMap<>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingMessage("上传中");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<TaiMengImgForHInfo>() {
                    @Override
                    public void onSuccess(TaiMengImgForHInfo result) {
                        ToastUtils.showShort(result.getInfor());
                        // The message is always shown, but the result reaches the page only when
                        // status is 3. The whole result is serialised to JSON and passed as a
                        // single-quoted string argument to AndroidCamera.
                        if (result.getStatus() == 3) {
                            if (ShenPiXiangXiNewCropActivity.this.webView != null) {
                                String call = "javascript:" + "AndroidCamera('" + new Gson().toJson(result) + "')";
                                // evaluateJavascript exists from KitKat; earlier versions run the
                                // same javascript: URL through loadUrl.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                                    webView.evaluateJavascript(call, new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                        }
                                    });
                                } else {
                                    webView.loadUrl(call);
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Configures the picker for exactly one image, images only, with in-picker camera capture
     * saved through the app's FileProvider authority. If looking up that authority throws
     * NameNotFoundException, only the stack trace is printed and no picker opens.
     */
    public void openImagePicker(int REQUEST_CODE) {
        try {
            Matisse.from(this)
                    .choose(MimeType.ofImage(), true)
                    .countable(false)
                    .capture(true)
                    .showSingleMediaType(true)
                    .captureStrategy(new CaptureStrategy(true, FileProviderHelper.getAuthority(this)))
                    .maxSelectable(1)
                    .imageEngine(new GlideEngine())
                    .originalEnable(false)
                    .forResult(REQUEST_CODE);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
