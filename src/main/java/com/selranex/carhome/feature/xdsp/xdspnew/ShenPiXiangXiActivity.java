/*
 * Hosts a web approval page in a WebView and lets that page close the screen, request a photo
 * upload and fill its own file inputs. initData loads the page from the "url" intent extra, so it
 * relies on initViews having already set url and webView. A photo asked for through the "android"
 * bridge comes back from the camera or album result, goes through compressAndUpload to uploadFile,
 * and a status-3 response is handed to the page's AndroidCamera function. A file input instead
 * stores a pending WebView callback, opens the picker, crops the chosen file in place and answers
 * the callback with cameraImageUri. filePathCallback and uploadMessage carry this pending state
 * between calls and are cleared once answered, either with the crop result or empty through
 * cancelFileChooser.
 */
package com.selranex.carhome.feature.xdsp.xdspnew;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.NEWSQBAPI;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.data.model.TaiMengImgForHInfo;
import com.selranex.carhome.view.customcamare.camera.CameraWithTipsActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;
import com.zhihu.matisse.MimeType;
import com.zxy.tiny.Tiny;

import com.selranex.carhome.api.ApiServiceProvider;

import com.selranex.carhome.config.ApiConfig;

import com.selranex.carhome.dialog.ConfirmDialog;

import com.google.gson.Gson;

import android.support.annotation.RequiresApi;

import com.selranex.carhome.http.HttpSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import com.zxy.tiny.callback.FileCallback;

import com.selranex.carhome.dialog.SimplePickerDialog;

import com.daltevex.tcraftlib.net.upload.ProgressCallback;
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody;

import com.selranex.carhome.utils.FileProviderHelper;

import com.selranex.carhome.feature.xdsp.web.JsBridge;

public class ShenPiXiangXiActivity extends BaseHttpActivity {
    public WebView webView;
    public WebSettings webSettings;
    /**
     * onActivityResult routes on these codes: 120 starts the file-input path, 220 is the bridge's
     * album path and 330 is the return from cropping; the bridge's camera shot uses the literal
     * 999.
     */
    public static final int REQUEST_FILE_CHOOSER = 120;
    public static final int REQUEST_PICK_IMAGE = 220;
    public static final int REQUEST_CROP = 330;
    /**
     * Pending answer for a page file input on the Lollipop-and-later path; set in
     * onShowFileChooser and set back to null once it has received a value.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Same role for the older openFileChooser path; wherever both could be answered,
     * filePathCallback is checked first and this one is only used when that is null.
     */
    public ValueCallback<Uri> uploadMessage;

    public String url = ""; //请求地址
    /**
     * The dialog maps positions to actions by this order, so position 0 must stay the shoot entry
     * and position 1 the album entry.
     */
    public List<SimpleItem> items = null; //选择相册或者拍照

    @Override
    public int getLayoutId() {
        return R.layout.activity_sqb_new_xiangxi;
    }

    @Override
    public void initData() {
        // url is null when the intent carries no "url" extra.
        webView.loadUrl(url);
    }

    @Override
    public void initViews() {
        items = new ArrayList<>();
        items.add((new SimpleItem(1, "拍摄", "")));
        items.add(new SimpleItem(2, "相册", ""));

        url = getIntent().getStringExtra("url");

        webView = (WebView) findViewById(R.id.webView_sqb_new_xiangxipage);
        webSettings = webView.getSettings();
        // JavaScript has to be on both for the "android" bridge and for the AndroidCamera call
        // made after a successful upload.
        webSettings.setJavaScriptEnabled(true);                                  //支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);        //支持通过JS打开新窗口
        webSettings.setDefaultTextEncodingName("utf-8");                                       //设置编码格式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);            //设置网页的缓存模式
        webSettings.setUseWideViewPort(true);                             //将图片调整到适合webview
        webSettings.setLoadWithOverviewMode(true);                        // 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true);                         //启用DOM存储
        webSettings.setAllowContentAccess(true);                        //启用或禁用WebView访问使用内容URL加载内容
        webSettings.setAllowFileAccess(true);                           //允许文件访问
        // Pages loaded from file URLs may not read other file URLs or cross-origin content, even
        // though plain file access stays allowed above.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSaveFormData(true);                              //启用或者禁用WebView保存表单数据
        webSettings.setLoadWithOverviewMode(true);
        // Page script reaches this object as window.android; only the methods marked
        // @JavascriptInterface can be called from it.
        webView.addJavascriptInterface(new JsBridge() {
            @Override
            @SuppressLint("CheckResult")
            @JavascriptInterface
            public void get(String mm) {
                // Only the exact string "1" closes the screen; any other value is ignored.
                if (mm.equals("1")) {
                    ShenPiXiangXiActivity.this.finish();
                }
            }

            @Override
            @SuppressLint("CheckResult")
            @JavascriptInterface
            public void camera(String mobile) {
                // The mobile argument is not used. A shot returns with request code 999 and an
                // album pick with REQUEST_PICK_IMAGE; both end in compressAndUpload. The bridge
                // runs off the main thread, so the dialog is shown on it.
                runOnUiThread(() -> SimplePickerDialog.show(ShenPiXiangXiActivity.this, "请选择", items, (dialog, adapter, view, position) -> {
                    if (position == 0) {
                        CameraWithTipsActivity.launchWithName(ShenPiXiangXiActivity.this, 999, R.mipmap.bg_taimeng_jiashizheng_two, false, "驾驶证");
                    }
                    if (position == 1) {
                        startImagePicker(REQUEST_PICK_IMAGE);
                    }
                    dialog.dismiss();
                }));
            }
        }, "android");

        // false clears only the in-memory cache, not disk files; with LOAD_NO_CACHE set above,
        // pages are fetched fresh.
        webView.clearCache(false);
        webView.setLongClickable(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the load fail on any certificate error instead of going on with
                // the page.
                handler.cancel(); // 证书无效时拒绝加载
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning the default (false) lets the WebView load each navigation itself
                // instead of handing it to another app.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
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
        webView.setWebChromeClient(new WebChromeClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Stored so onActivityResult can answer it later; returning true tells the WebView
                // this callback will be answered, here by the crop result or by cancelFileChooser.
                ShenPiXiangXiActivity.this.filePathCallback = filePathCallback;
                startImagePicker(REQUEST_FILE_CHOOSER);
                return true;
            }

            // Not an override: older WebViews find this method by its name, and it uses the same
            // picker request code as the newer path.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
                startImagePicker(REQUEST_FILE_CHOOSER);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // File-input path: the picked file becomes a URI that is sent to a crop app, and the page
        // is only answered when the crop result returns under REQUEST_CROP.
        if (requestCode == REQUEST_FILE_CHOOSER) {
            if (resultCode == RESULT_OK) {
                // With no pending callback there is nothing to fill, so the result is dropped.
                if (uploadMessage == null && filePathCallback == null) {
                    cancelFileChooser();
                    return;
                } else {
                    if (data == null) {
                        ToastUtils.showShort("未能正确获取到图片!!!");
                        cancelFileChooser();
                        return;
                    }
                }

                String filePath = "";
                try {
                    // An empty result list makes get(0) throw, and the catch turns that into a
                    // toast and an empty answer to the page.
                    List<String> images = Matisse.obtainPathResult(data);
                    filePath = images.get(0);
                } catch (Throwable throwable) {
                    ToastUtils.showShort("图片选择出错了:" + throwable.getMessage());
                    cancelFileChooser();
                    return;
                }


                File file = new File(filePath);
                Uri File2Uri = null;
                // From Android N on, a file URI cannot be shared with another app, so a
                // FileProvider content URI is built for the crop app; older versions use the plain
                // file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        File2Uri = FileProvider.getUriForFile(this, FileProviderHelper.getAuthority(this), file);
                    } catch (Throwable t) {
                        t.printStackTrace();
                        ToastUtils.showShort("获取uri：" + t.getMessage());
                        cancelFileChooser();
                        return;
                    }
                } else {
                    File2Uri = Uri.fromFile(file);
                }

                if (File2Uri == null) {
                    ToastUtils.showShort("程序主动取消此次操作");
                    cancelFileChooser();
                    return;
                }
                // Source and output name the same file, so the crop overwrites the picked image in
                // place and the source URI then points at the cropped result.
                startCrop(File2Uri, REQUEST_CROP, Uri.fromFile(file));

            } else {
                cancelFileChooser();
            }
        }

        //处理从拍照回来的结果
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            // Bridge path: the captured photo is compressed if needed and uploaded; no page
            // callback is involved here.
            final String imagePath = CameraWithTipsActivity.getImagePath(data);
            compressAndUpload(imagePath);
        }

        //处理从相册选择照片返回的结果
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            String imagePath = "";
            List<String> images = Matisse.obtainPathResult(data);
            imagePath = images.get(0);
            // An empty path only gives a toast; nothing is uploaded.
            if (!TextUtils.isEmpty(imagePath)) {
                compressAndUpload(imagePath);
            } else {
                ToastUtils.showShort("未选择图片");
            }
        }

        if (requestCode == REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                // cameraImageUri is the source URI saved in startCrop, which now refers to the
                // cropped file.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(new Uri[]{cameraImageUri});
                    filePathCallback = null;
                } else {
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(cameraImageUri);
                        uploadMessage = null;
                    } else {
                        // Reached when the crop succeeds but neither callback is pending.
                        ToastUtils.showShort("配置的路径为空，请联系技术人员！！！");
                    }
                }
            } else {
                // A cancelled or failed crop answers the page empty, the same way
                // cancelFileChooser does, and then shows a toast.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(new Uri[]{});
                    filePathCallback = null;
                } else {
                    if (uploadMessage != null) {
                        uploadMessage.onReceiveValue(Uri.EMPTY);
                        uploadMessage = null;
                    }
                }
                ToastUtils.showShort("裁剪图片未保存!");
            }
        }
    }

    //返回键提示框---------------------------
    @Override
    public void onBackPressed() {
        // Back never steps back through the page's history; it only asks whether to leave, and
        // only the yes button finishes the activity.
        final ConfirmDialog dialog = new ConfirmDialog(ShenPiXiangXiActivity.this);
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
                ShenPiXiangXiActivity.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clients are detached first so no callbacks arrive during teardown; the cast assumes the
        // WebView is still inside a ViewGroup. Setting the field to null makes a late upload
        // response skip the JavaScript call.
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

    // 以空结果结束网页的文件选择
    private void cancelFileChooser() {
        // An empty array or Uri.EMPTY tells the page that no file was chosen; clearing the
        // reference keeps a later result from answering it a second time.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[]{});
            filePathCallback = null;
        } else {
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(Uri.EMPTY);
                uploadMessage = null;
            }
        }
    }

    //压缩-->上传照片
    private void compressAndUpload(String imagePath) {
        final long fileLength = FileUtils.getFileLength(imagePath);
        // 1024 * 256 = 262,144 bytes. A 300,000-byte photo is compressed by Tiny with default file
        // options and the compressed file is uploaded, while a 200,000-byte photo is uploaded as
        // it is.
        if (fileLength >= 1024 * 256) { // 执行压缩
            Tiny.getInstance().source(imagePath).asFile().withOptions(new Tiny.FileCompressOptions()).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    // On failure nothing is uploaded and only the error message is shown.
                    if (isSuccess) {
                        uploadFile(outfile); //上传照片
                    } else {
                        ToastUtils.showShort(t.getMessage());
                    }
                }
            });

        } else {
            uploadFile(imagePath);  //直接上传照片
        }
    }

    /**
     * Makes the same URI choice as the file-input path, but returns null with a toast instead of
     * cancelling a page callback.
     */
    private Uri toContentUri(String path) {
        File file = new File(path);
        Uri File2Uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                File2Uri = FileProvider.getUriForFile(this, FileProviderHelper.getAuthority(this), file);
            } catch (Throwable t) {
                t.printStackTrace();
                ToastUtils.showShort("获取uri出错：" + t.getMessage());
                File2Uri = null;
            }
        } else {
            File2Uri = Uri.fromFile(file);
        }
        return File2Uri;
    }

    //开始上传图片
    @SuppressLint("CheckResult")
    private void uploadFile(String filePath) {
        final File file = new File(filePath);
        // The progress callback is empty, so apart from the loading message no upload progress is
        // shown.
        RequestBody requestBody = new ProgressRequestBody(file, "multipart/form-data", new ProgressCallback<RequestBody>() {
            @Override
            public void onProgress(int percent) {

            }
        });
        // The server receives the image under the form field "file" with the local file name.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The second argument of fileUpLoadForH5 is an empty map, so only the file part is sent.
        ApiServiceProvider.getInstance().create(NEWSQBAPI.class)
                .fileUpLoadForH5(filePart, new HashMap<>())
                .subscribeOn(Schedulers.io()) // 网络请求执行在io线程
                .observeOn(AndroidSchedulers.mainThread()) // 回调执行在主线程
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shown when the request is subscribed; doFinally removes it on success,
                        // error and disposal alike.
                        ShenPiXiangXiActivity.this.showLoadingMessage("上传中");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        ShenPiXiangXiActivity.this.dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<TaiMengImgForHInfo>() {
                    @Override
                    public void onSuccess(TaiMengImgForHInfo resultBaseModel) {
                        ToastUtils.showShort(resultBaseModel.getInfor());
                        // Only status 3 is passed on to the page; any other status just shows the
                        // returned info text.
                        if (resultBaseModel.getStatus() == 3) {
                            if (webView != null) {
                                // The whole response model is serialised with Gson and passed as
                                // one single-quoted string argument to the page's AndroidCamera
                                // function.
                                String javaurl = "javascript:AndroidCamera('" + new Gson().toJson(resultBaseModel) + "')";
                                // evaluateJavascript exists from KitKat on; older versions run the
                                // script by loading a javascript: URL.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    //大于4.4
                                    webView.evaluateJavascript(javaurl, new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {

                                        }
                                    });
                                } else {
                                    //小于4.4
                                    webView.loadUrl(javaurl);
                                }
                            }
                        }


                    }
                });
    }

    //开始对照片进行裁剪
    public Uri cameraImageUri = null;

    /**
     * Sends source to the system crop action and asks for a JPEG written to output rather than
     * returned as intent data.
     */
    private void startCrop(Uri source, int requestCode, Uri output) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //增加读权限
        cropIntent.setDataAndType(source, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("scaleUpIfNeeded", true);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); //输出图片的格式

        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, output); //输出地址
        cropIntent.putExtra("circleCrop", false);
        cropIntent.putExtra("return-data", false);//是否需要返回值
        cropIntent.putExtra("noFaceDetection", false); //是否取消人脸识别

        //设置Uri的读写权限
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(cropIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // The crop app that will handle the intent is not known in advance, so each matching app
        // is granted read and write access to source.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, source, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        try {
            startActivityForResult(cropIntent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No app crops images here: the page's file input is answered empty.
            ToastUtils.showShort("裁剪图片未保存!");
            cancelFileChooser();
            return;
        }
        // cameraImageUri is set only after the crop activity has started; when no crop app exists,
        // the page is answered empty and the previous value is kept.
        cameraImageUri = source; //保存当前cropuri
    }

    /**
     * Opens a Matisse picker for one image that also offers in-picker camera capture stored
     * through the FileProvider authority; the result returns to onActivityResult under
     * requestCode.
     */
    public void startImagePicker(int requestCode) {
        try {
            Matisse.from(this)
                    .choose(MimeType.ofImage(), true)
                    .countable(false)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, FileProviderHelper.getAuthority(this)))
                    .maxSelectable(1)//最多
                    .imageEngine(new GlideEngine())
                    .originalEnable(false)
                    .forResult(requestCode);
        } catch (PackageManager.NameNotFoundException e) {
            // Only the stack trace is printed; no picker opens and no result is delivered for this
            // request.
            e.printStackTrace();
        }
    }

    /**
     * Builds a form URL for an apply type, always including the EmployeeId stored under "Id" in
     * SPUtils; ApplyType must be non-null. Types "0" and "1" give the same URL with ApplyIds, "2"
     * the supplement form with ApplyIds, "3" no id, "4" ApplyId as keyValue, and any other type an
     * empty string. Example: type "4" with ApplyId "17" gives the base URL plus
     * "/MTArea/Apply/TaiMengBuChongForm?EmployeeId=<stored Id>&keyValue=17".
     */
    public String buildApplyUrl(String ApplyType, String ApplyId, String ApplyIds) {
        if (ApplyType.equals("0")) {
            return ApiConfig.getBaseUrl() + "/MTArea/Apply/OtherApplyForm?EmployeeId=" + SPUtils.getInstance().getInt("Id") + "&ApplyId=" + ApplyIds;
        }
        if (ApplyType.equals("1")) {
            return ApiConfig.getBaseUrl() + "/MTArea/Apply/OtherApplyForm?EmployeeId=" + SPUtils.getInstance().getInt("Id") + "&ApplyId=" + ApplyIds;
        }

        //修改申请
        if (ApplyType.equals("2")) {
            return ApiConfig.getBaseUrl() + "/MTArea/Apply/OtherApplyBuChongForm?EmployeeId=" + SPUtils.getInstance().getInt("Id") + "&ApplyId=" + ApplyIds;
        }

        //新增--泰盟申请
        if (ApplyType.equals("3")) {
            return ApiConfig.getBaseUrl() + "/MTArea/Apply/TaiMengApplyFrom?EmployeeId=" + SPUtils.getInstance().getInt("Id");
        }

        //修改-泰盟
        if (ApplyType.equals("4")) {

            return ApiConfig.getBaseUrl() + "/MTArea/Apply/TaiMengBuChongForm?EmployeeId=" + SPUtils.getInstance().getInt("Id") + "&keyValue=" + ApplyId;
        }


        return "";

    }

}
