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
import com.zhihu.matisse.MimeType;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.HttpSubscriber;
import core.JsInterface;
import jsapi.FileUploaderJsApi;
import lf.e0_2;
import lf.y_2;
import network.ApiServiceProvider;
import ng.e_2;
import oc.g_2;
import org.greenrobot.eventbus.ThreadMode;
import upload.ProgressListener;
import upload.ProgressRequestBody;
import util.FileProviderHelper;
import yf.c_2;
import yf.l_2;

/**
 * Hosts a page whose script sends photo requests. Camera shots are uploaded against requestInfo
 * entries and album picks against requestInfoTwo.
 */
public class RequestInfomationWebActivity extends BaseWebViewActivity {

    public RequestInforMationBean requestInfo = null;
    public RequestInforMationTwoBean requestInfoTwo = null;

    public WebView webView;
    public int requestCode = 101;
    public List<LianPaiModel> lianPaiList;
    public String navState = "start";

    @Override
    public void initView() {
        // This is undone in onDestroy, so each registration here is paired with one release.
        c_2.f().e(this);
        int resid = R.id.toolbar;
        findViewById(resid).setVisibility(View.GONE);

        // The URL comes from the "url" extra that start() puts in. Without that extra, loadUrl
        // receives null.
        String url = getIntent().getStringExtra("url");
        webView = getWebView();
        webView.loadUrl(url);

        // This list is cleared and refilled each time the camera is opened from the page.
        lianPaiList = new ArrayList<>();
    }

    private void openImagePicker() {

        try {
            ac.b_2.a(this)
                    .a(MimeType.ofImage(), true)//设置要显示的类型
                    .c(false)
                    .b(true)
                    .e(true)
                    .a(new ec.a_2(true, FileProviderHelper.getAuthority(this)))
                    .d(1)
                    .a(new cc.a_2())
                    .d(false)
                    .a(requestCode);//启动
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects requestInfo to have been set by uploaderFile just before. The flag must be a decimal
     * integer string. A parse failure throws out to that caller's catch, which shows a toast.
     */
    public void openLianPaiCamera() {
        if (requestInfo == null) {
            ToastUtils.showShort("数据未成功解析");
            return;
        }
        if (TextUtils.isEmpty(requestInfo.getFlag())) {
            ToastUtils.showShort("未获取到用户触摸位置");
            return;
        }
        // Entries keep their position in requestInfo's data as their id, so uploadFileAt can index
        // back into the same list. For example, flag 2 with 5 entries queues ids 2, 3 and 4. A
        // flag at or beyond the size queues nothing, but the camera still opens.
        lianPaiList.clear();
        int flag = Integer.parseInt(requestInfo.getFlag());
        for (int i = 0; i < requestInfo.getData().size(); i++) {
            if (i >= flag) {
                lianPaiList.add(new LianPaiModel(i, requestInfo.getData().get(i).getPhotoName(), 0, "", "", ""));
            }
        }
        // Marks that the camera was opened, so the page reloads once when this activity restarts.
        navState = "open";
        ConmonLianPaiCameraActivity.launch(this, lianPaiList);
    }

    @l_2(threadMode = ThreadMode.MAIN)
    public void getFile(NormalLianPaiEvent event) {
        // An empty or null path is skipped, so no upload starts for it.
        if (!TextUtils.isEmpty(event.getFilepath())) {
            uploadFileAt(event.getId(), event.getFilepath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @e_2 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // Only the first returned item is uploaded.
            uploadFile(ac.b_2.b(data).get(0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        c_2.f().g(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads only after the camera round trip, then resets the state so later restarts leave
        // the page alone.
        if (navState.equals("open")) {
            webView.reload();
            navState = "start";
        }
    }

    private void compressAndUpload(final String filePath) {
        // Files of 1310720 bytes (1280 × 1024) or more are compressed first. If compression fails,
        // the original file is sent instead.
        if (FileUtils.getFileLength(filePath) >= 1310720L) {
            Tiny.getInstance().source(filePath).b().a(new Tiny.c_2()).a(new g_2() {
                @Override
                public void a(boolean isSuccess, String outfile, Throwable t) {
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
        if (FileUtils.getFileLength(filePath) >= 1310720L) {
            Tiny.getInstance().source(filePath).b().a(new Tiny.c_2()).a(new g_2() {
                @Override
                public void a(boolean isSuccess, String outfile, Throwable t) {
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

    /**
     * Needs requestInfoTwo, which uploaderFileAlbum sets before opening the picker. Its audit,
     * employee and file name are sent with every album upload.
     */
    private void uploadFile(String filePath) {
        showLoading();
        final File file = new File(filePath);
        e0_2 fileBody = new ProgressRequestBody(file, "multipart/form-data", new ProgressListener<e0_2>() {
            @Override
            public void onProgress(int progress) {

            }
        });
        y_2.b_2 filePart = y_2.b_2.a("file", file.getName(), fileBody);

        HashMap<String, String> params = new HashMap<>();

        params.put("AuditId", requestInfoTwo.getData().getAuditId());
        params.put("EmployeeId", requestInfoTwo.getData().getEmployeeId());
        params.put("FileName", requestInfoTwo.getData().getFileName());

        ApiServiceProvider.getInstance().create(OrderApis.class).uploadRequestInformationFile(filePart, params)
                .c(ud.b_2.b())
                .a(uc.a_2.a())
                .a(a())
                .b(new zc.a_2() {
                    @Override
                    public void run() throws Exception {
                        showPermissionDialog();
                    }
                }).subscribe(new HttpSubscriber<UploadFileResponse>() {
            @Override
            public void onSuccess(UploadFileResponse data) {
                // The server message is shown whatever the status. A status of 3 also reloads the
                // page.
                ToastUtils.showShort(data.getInfor());

                if (data.getStatus() == 3) {
                    webView.reload();
                }
            }
        });
    }

    /**
     * photoIndex must be a valid position in requestInfo's data, because the returned path is
     * stored on that entry.
     */
    private void uploadFileAt(final int photoIndex, String filePath) {
        showLoading();
        final File file = new File(filePath);
        e0_2 fileBody = new ProgressRequestBody(file, "multipart/form-data", new ProgressListener<e0_2>() {
            @Override
            public void onProgress(int progress) {

            }
        });
        y_2.b_2 filePart = y_2.b_2.a("file", file.getName(), fileBody);

        HashMap<String, String> params = new HashMap<>();
        params.put("AuditId", requestInfo.getData().get(photoIndex).getAuditId());
        params.put("EmployeeId", requestInfo.getData().get(photoIndex).getEmployeeId());
        params.put("FileName", requestInfo.getData().get(photoIndex).getFileName());

        ApiServiceProvider.getInstance().create(OrderApis.class).uploadRequestInformationFile(filePart, params)
                .c(ud.b_2.b())
                .a(uc.a_2.a())
                .a(a())
                .b(new zc.a_2() {
                    @Override
                    public void run() throws Exception {
                        showPermissionDialog();
                    }
                }).subscribe(new HttpSubscriber<UploadFileResponse>() {
            @Override
            public void onSuccess(UploadFileResponse data) {

                // On status 3 the message is not shown; the entry just takes the returned path.
                if (data.getStatus() == 3) {
                    requestInfo.getData().get(photoIndex).setImgUrl(data.getPath());
                } else {
                    ToastUtils.showShort(data.getInfor());
                }
            }
        });
    }

    @Override
    @e_2
    public HashMap<String, JsInterface> getJsInterfaces() {
        HashMap<String, JsInterface> map = new HashMap<>();
        // All three calls come from page script through the object registered under the key
        // "android".
        map.put("android", new FileUploaderJsApi() {

            @Override
            @JavascriptInterface
            public void get(String data) {
                finish();
            }

            @Override
            @JavascriptInterface
            public void uploaderFile(String data) {
                try {
                    // Any failure while parsing or opening the camera ends in the same toast.
                    requestInfo = new e9.e_2().a(data, RequestInforMationBean.class);
                    openLianPaiCamera();
                } catch (Throwable ex) {
                    ToastUtils.showShort("数据解析异常");
                }
            }

            @Override
            @JavascriptInterface
            public void uploaderFileAlbum(String data) {
                try {
                    requestInfoTwo = new e9.e_2().a(data, RequestInforMationTwoBean.class);
                    openImagePicker();
                } catch (Throwable ex) {
                    ToastUtils.showShort("数据解析异常！");
                }
            }
        });
        return map;
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, RequestInfomationWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
