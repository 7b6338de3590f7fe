/*
 * Hosts a web page that collects photos from the native side and uploads them to the order API.
 * The page calls the android bridge: uploaderFile parses a list of photo slots into requestInfo
 * and opens the continuous camera for every slot from the flag index on, while uploaderFileAlbum
 * parses one slot into requestInfoTwo and opens a one-image picker. Camera shots come back as
 * NormalLianPaiEvent posts and are uploaded by slot index. Picker results arrive in
 * onActivityResult and go through uploadFile. navState marks a camera trip so the page reloads
 * once when the activity restarts.
 */
package com.selranex.carhome.feature.ordernew;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.data.OrderApis;
import com.selranex.carhome.data.UploadFileResponse;
import com.selranex.carhome.data.events.NormalLianPaiEvent;
import com.selranex.carhome.data.model.LianPaiModel;
import com.selranex.carhome.data.model.RequestInforMationBean;
import com.selranex.carhome.data.model.RequestInforMationTwoBean;
import com.selranex.carhome.feature.common.ConmonLianPaiCameraActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;
import com.google.gson.Gson;
import com.daltevex.tcraftlib.net.upload.ProgressCallback;
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.core.JsInterface;
import com.selranex.carhome.feature.ordernew.jsapi.FileUploaderJsApi;
import com.selranex.carhome.http.HttpSubscriber;
import com.selranex.carhome.utils.FileProviderHelper;
import android.support.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RequestInfomationWebActivity extends BaseWebViewActivity {

    /**
     * Filled from the JSON passed to uploaderFile. Both openLianPaiCamera and uploadFileAt index
     * its data list by slot position, so a new uploaderFile call changes which slot a pending
     * camera event refers to.
     */
    public RequestInforMationBean requestInfo = null;
    /**
     * Filled from the JSON passed to uploaderFileAlbum. uploadFile reads the AuditId, EmployeeId
     * and FileName form fields from its single data object, so the picker path relies on this
     * being set first.
     */
    public RequestInforMationTwoBean requestInfoTwo = null;

    public WebView webView;
    /**
     * Passed to Matisse and matched in onActivityResult, where the this qualifier separates it
     * from the parameter of the same name.
     */
    public int requestCode = 101;
    public List<LianPaiModel> lianPaiList;
    /**
     * Holds either start or open. openLianPaiCamera sets it to open, and onRestart sets it back to
     * start after one reload.
     */
    public String navState = "start";

    @Override
    public void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so getFile keeps receiving camera events
        // while the camera screen is on top.
        EventBus.getDefault().register(this);
        int resid = R.id.toolbar;
        // Hides the base layout's toolbar, so only the web page is shown.
        findViewById(resid).setVisibility(View.GONE);

        // The url extra is the one put by start.
        String url = getIntent().getStringExtra("url");
        webView = getWebView();
        webView.loadUrl(url);

        lianPaiList = new ArrayList<>();
    }

    private void openImagePicker() {

        try {
            // Allows one image only, with camera capture through the app's FileProvider authority.
            // The result returns to onActivityResult under requestCode.
            Matisse.from(this)
                    .choose(MimeType.ofImage(), true)//设置要显示的类型
                    .countable(false)
                    .capture(true)
                    .showSingleMediaType(true)
                    .captureStrategy(new CaptureStrategy(true, FileProviderHelper.getAuthority(this)))
                    .maxSelectable(1)
                    .imageEngine(new GlideEngine())
                    .originalEnable(false)
                    .forResult(requestCode);//启动
        } catch (PackageManager.NameNotFoundException e) {
            // If the authority lookup fails, the picker is not opened and the trace is only
            // printed.
            e.printStackTrace();
        }
    }

    public void openLianPaiCamera() {
        // Each check returns with a toast instead of opening the camera.
        if (requestInfo == null) {
            ToastUtils.showShort("数据未成功解析");
            return;
        }
        if (TextUtils.isEmpty(requestInfo.getFlag())) {
            ToastUtils.showShort("未获取到用户触摸位置");
            return;
        }
        lianPaiList.clear();
        // A non-numeric flag throws here. When this is reached from uploaderFile, that handler
        // catches the exception and shows a parse-error toast.
        int flag = Integer.parseInt(requestInfo.getFlag());
        // Only slots at or after flag are queued, and each keeps its original index. For example,
        // with five data entries and flag 2, entries 2, 3 and 4 are added, each with its photo
        // name and the remaining fields zero or empty.
        for (int i = 0; i < requestInfo.getData().size(); i++) {
            if (i >= flag) {
                lianPaiList.add(new LianPaiModel(i, requestInfo.getData().get(i).getPhotoName(), 0, "", "", ""));
            }
        }
        // Marks the camera trip, so onRestart reloads the page when the user comes back.
        navState = "open";
        ConmonLianPaiCameraActivity.launch(this, lianPaiList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFile(NormalLianPaiEvent event) {
        // Events with an empty path are dropped. The event id is used directly as an index into
        // requestInfo's data list, so it must be a valid position there.
        if (!TextUtils.isEmpty(event.getFilepath())) {
            uploadFileAt(event.getId(), event.getFilepath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // Only the first path is taken, which matches maxSelectable(1).
            uploadFile(Matisse.obtainPathResult(data).get(0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads only once per camera trip. Other restarts leave the page as it is.
        if (navState.equals("open")) {
            webView.reload();
            navState = "start";
        }
    }

    private void compressAndUpload(final String filePath) {
        // Files of 1310720 bytes (1.25 MiB) or more are first compressed with Tiny's default file
        // options. If compression fails, the original path is uploaded, so an upload happens
        // either way.
        if (FileUtils.getFileLength(filePath) >= 1310720L) {
            Tiny.getInstance().source(filePath).asFile().withOptions(new Tiny.FileCompressOptions()).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (isSuccess) {
                        uploadFile(outfile);
                    } else {
                        uploadFile(filePath);
                    }
                }
            });
        } else {
            uploadFile(filePath);
        }
    }

    private void compressAndUploadAt(final int photoIndex, final String filePath) {
        // Uses the same size rule as compressAndUpload but carries the slot index through to
        // uploadFileAt.
        if (FileUtils.getFileLength(filePath) >= 1310720L) {
            Tiny.getInstance().source(filePath).asFile().withOptions(new Tiny.FileCompressOptions()).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (isSuccess) {
                        uploadFileAt(photoIndex, outfile);
                    } else {
                        uploadFileAt(photoIndex, filePath);
                    }
                }
            });
        } else {
            uploadFileAt(photoIndex, filePath);
        }
    }

    private void uploadFile(String filePath) {
        // The loading indicator shown here is hidden in doFinally, which runs after success, error
        // or disposal.
        showLoading();
        final File file = new File(filePath);
        // The progress callback is empty, so no progress is reported.
        RequestBody fileBody = new ProgressRequestBody(file, "multipart/form-data", new ProgressCallback<RequestBody>() {
            @Override
            public void onProgress(int progress) {

            }
        });
        // Sent under the multipart field name file, with the local file's name.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        HashMap<String, String> params = new HashMap<>();

        params.put("AuditId", requestInfoTwo.getData().getAuditId());
        params.put("EmployeeId", requestInfoTwo.getData().getEmployeeId());
        params.put("FileName", requestInfoTwo.getData().getFileName());

        ApiServiceProvider.getInstance().create(OrderApis.class).uploadRequestInformationFile(filePart, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                }).subscribe(new HttpSubscriber<UploadFileResponse>() {
            @Override
            public void onSuccess(UploadFileResponse data) {
                // The server's message is toasted on every successful response, but only a status
                // of 3 reloads the page.
                ToastUtils.showShort(data.getInfor());

                if (data.getStatus() == 3) {
                    webView.reload();
                }
            }
        });
    }

    private void uploadFileAt(final int photoIndex, String filePath) {
        showLoading();
        final File file = new File(filePath);
        RequestBody fileBody = new ProgressRequestBody(file, "multipart/form-data", new ProgressCallback<RequestBody>() {
            @Override
            public void onProgress(int progress) {

            }
        });
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);

        HashMap<String, String> params = new HashMap<>();
        // Form fields come from the slot at photoIndex. An index outside the data list throws
        // here.
        params.put("AuditId", requestInfo.getData().get(photoIndex).getAuditId());
        params.put("EmployeeId", requestInfo.getData().get(photoIndex).getEmployeeId());
        params.put("FileName", requestInfo.getData().get(photoIndex).getFileName());

        ApiServiceProvider.getInstance().create(OrderApis.class).uploadRequestInformationFile(filePart, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hideLoading();
                    }
                }).subscribe(new HttpSubscriber<UploadFileResponse>() {
            @Override
            public void onSuccess(UploadFileResponse data) {

                // A status of 3 stores the returned path on that slot's bean, with no toast or
                // reload. Any other status only shows the server's message.
                if (data.getStatus() == 3) {
                    requestInfo.getData().get(photoIndex).setImgUrl(data.getPath());
                } else {
                    ToastUtils.showShort(data.getInfor());
                }
            }
        });
    }

    @Override
    @Nullable
    public HashMap<String, JsInterface> getJsInterfaces() {
        // The page reaches these methods through the android key. Each one receives a string from
        // the page.
        HashMap<String, JsInterface> map = new HashMap<>();
        map.put("android", new FileUploaderJsApi() {

            @Override
            @JavascriptInterface
            public void get(String data) {
                // Ignores its argument and closes the activity.
                finish();
            }

            @Override
            @JavascriptInterface
            public void uploaderFile(String data) {
                try {
                    // A failure in parsing or in openLianPaiCamera, such as a bad flag, is caught
                    // and toasted. If parsing itself fails, requestInfo keeps its previous value.
                    requestInfo = new Gson().fromJson(data, RequestInforMationBean.class);
                    openLianPaiCamera();
                } catch (Throwable ex) {
                    ToastUtils.showShort("数据解析异常");
                }
            }

            @Override
            @JavascriptInterface
            public void uploaderFileAlbum(String data) {
                try {
                    // If parsing fails, requestInfoTwo keeps its previous value and the picker is
                    // not opened.
                    requestInfoTwo = new Gson().fromJson(data, RequestInforMationTwoBean.class);
                    openImagePicker();
                } catch (Throwable ex) {
                    ToastUtils.showShort("数据解析异常！");
                }
            }
        });
        return map;
    }

    /**
     * The url put here is the page that initView loads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, RequestInfomationWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
