/*
 * Collects two images for one listing and submits them. Tapping rl_listing or rl_file opens a
 * single-image Matisse picker with request code 31 or 32. onActivityResult then either sends the
 * license image to the check endpoint as base64 or uploads the form image as a multipart file. The
 * paths returned by those calls are kept in licensePath and formPath, and submitForm requires both
 * to be non-empty before calling save with listingId. A save that returns a non-empty message sets
 * RESULT_OK and finishes, so the caller of startForResult receives the outcome.
 */
package com.selranex.carhome.feature.gpfw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseModel;
import com.selranex.carhome.base.BaseObserver;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.config.PathConfig;
import com.selranex.carhome.data.GPFWAPI;
import com.selranex.carhome.data.ListingCheckInfo;
import com.selranex.carhome.data.SimpleInfo;
import com.selranex.carhome.data.UploadFileResponse;
import com.daltevex.tcraftlib.base.BaseLoadingActivity;
import com.daltevex.tcraftlib.net.HttpClient;
import com.daltevex.tcraftlib.net.upload.ProgressCallback;
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import com.daltevex.tcraftlib.util.AppUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.HashMap;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public final class ListingUploadActivity extends BaseLoadingActivity {
    /**
     * Request codes passed to Matisse forResult and matched again in onActivityResult to tell the
     * two pickers apart.
     */
    private final int listingRequestCode = 31;
    private final int fileRequestCode = 32;
    private int listingId = -1;
    /**
     * Holds the full URL built by checkLicense; while it is empty, submitForm refuses to save.
     */
    private String licensePath = "";
    /**
     * Holds the server path from uploadFile without the base URL; while it is empty, submitForm
     * refuses to save.
     */
    private String formPath = "";
    private HashMap viewCache;
    public static final ListingUploadActivity.Companion Companion = new ListingUploadActivity.Companion((DefaultConstructorMarker) null);

    /**
     * Undoes the preview set in onActivityResult: it clears iv_listing and shows the camera prompt
     * and tip again. It is called when the check returns no path.
     */
    private final void resetListingPreview() {
        ((ImageView) this.findCachedViewById(R.id.iv_listing)).setImageDrawable(null);
        LinearLayout cameraLayout = (LinearLayout) this.findCachedViewById(R.id.ll_listing_camera);
        Intrinsics.checkExpressionValueIsNotNull(cameraLayout, "ll_listing_camera");
        cameraLayout.setVisibility(View.VISIBLE);
        TextView tipView = (TextView) this.findCachedViewById(R.id.tv_tip_listing);
        Intrinsics.checkExpressionValueIsNotNull(tipView, "tv_tip_listing");
        tipView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the form picker's camera prompt and tip once a form image has been picked.
     */
    private final void hideFileCamera() {
        LinearLayout cameraLayout = (LinearLayout) this.findCachedViewById(R.id.ll_file_camera);
        Intrinsics.checkExpressionValueIsNotNull(cameraLayout, "ll_file_camera");
        cameraLayout.setVisibility(View.GONE);
        TextView tipView = (TextView) this.findCachedViewById(R.id.tv_tip_file);
        Intrinsics.checkExpressionValueIsNotNull(tipView, "tv_tip_file");
        tipView.setVisibility(View.GONE);
    }

    /**
     * Uploads the application form image. On success formPath is replaced only when the server
     * returns a non-empty path; otherwise it stays empty, as set in onActivityResult.
     */
    private final void uploadFile(File file) {
        GPFWAPI Api = HttpClient.getInstance().createService(GPFWAPI.class);
        // The whole upload URL, built from the base URL, is passed to fileUpLoad, with an empty
        // HashMap as the third argument.
        String uploadUrl = ApiConfig.getBaseUrl() + "/MTArea/Transfer/fileUpLoad";
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                new ProgressRequestBody(file, "multipart/form-data", new ProgressCallback<ResponseBody>() {
                    @Override
                    public void onProgress(int progress) {
                        // Each progress report replaces the loading message; for example, 42
                        // becomes "42 %".
                        ListingUploadActivity.this.updateLoadingMessage(progress + " %");
                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(part, "MultipartBody.Part.creat\u2026                      }))");
        Api.fileUpLoad(uploadUrl, part, new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((ObservableTransformer) this.bindToLifecycle())
                .doOnSubscribe((Consumer) (new Consumer() {
                    @Override
                    public void accept(Object disposable) {
                        showLoading("上传中");
                    }
                })).doFinally((Action) (new Action() {
                    // hideLoading runs on completion, on error or on disposal.
                    @Override
                    public final void run() {
                        hideLoading();
                    }
                })).subscribe((Observer) (new BaseObserver() {
                    public void onSuccess(UploadFileResponse t) {
                        Intrinsics.checkParameterIsNotNull(t, "t");
                        ToastUtils.showShort(t.getInfor());
                        // An empty server path keeps formPath empty, so submitForm still asks for
                        // the form even though the toast was shown.
                        if (!TextUtils.isEmpty(t.getPath())) {
                            formPath = t.getPath();
                        }
                    }

                    @Override
                    public void onSuccess(BaseModel data) {
                        // The cast requires the response to be an UploadFileResponse; any other
                        // BaseModel throws ClassCastException.
                        this.onSuccess((UploadFileResponse) data);
                    }
                }));
    }

    /**
     * Reads the picked file as base64 and sends it with listingId to the check endpoint; when the
     * encoder returns null, an empty string is sent instead.
     */
    private final void checkLicense(String path) {
        String b64 = AppUtil.encodeFileToBase64(path);
        if (b64 == null) {
            b64 = "";
        }
        GPFWAPI Api = HttpClient.getInstance().createService(GPFWAPI.class);

        Api.check(listingId, b64)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((ObservableTransformer) this.bindToLifecycle())
                .doOnSubscribe((Consumer) (new Consumer() {
                    @Override
                    public void accept(Object disposable) {
                        showLoading("验证中");
                    }
                })).doFinally((Action) (new Action() {
                    @Override
                    public final void run() {
                        hideLoading();
                    }
                })).subscribe((Observer) (new BaseObserver() {
                    public void onSuccess(ListingCheckInfo t) {
                        Intrinsics.checkParameterIsNotNull(t, "t");
                        // No path means the image was not accepted: licensePath is cleared, the
                        // server's getBackdata message is shown and the preview is reset.
                        // Otherwise the path is prefixed with the base URL, so a path of "/a.jpg"
                        // is stored as getBaseUrl() + "/a.jpg".
                        if (TextUtils.isEmpty(t.getPath())) {
                            licensePath = "";
                            ToastUtils.showShort(t.getBackdata());
                            resetListingPreview();
                        } else {
                            licensePath = ApiConfig.getBaseUrl() + t.getPath();
                            ToastUtils.showShort("已上传");
                        }

                    }

                    @Override
                    public void onSuccess(BaseModel data) {
                        this.onSuccess((ListingCheckInfo) data);
                    }
                }));
    }

    private final void submitForm() {
        // The license is checked first, so when both paths are empty only the license message is
        // shown.
        if (TextUtils.isEmpty(this.licensePath)) {
            ToastUtils.showShort("请上传车辆行驶证");
        } else if (TextUtils.isEmpty(this.formPath)) {
            ToastUtils.showShort("请上传申请表");
        } else {
            GPFWAPI Api = HttpClient.getInstance().createService(GPFWAPI.class);
            // formPath is sent as the raw server path, while licensePath already carries the base
            // URL.
            Api.save(listingId, formPath, licensePath).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose((ObservableTransformer) this.bindToLifecycle())
                    .doOnSubscribe((Consumer) (new Consumer() {
                        @Override
                        public void accept(Object disposable) {
                            showLoading();
                        }
                    })).doFinally((Action) (new Action() {
                        @Override
                        public final void run() {
                            hideLoading();
                        }
                    })).subscribe((Observer) (new BaseObserver() {
                        public void onSuccess(SimpleInfo t) {
                            Intrinsics.checkParameterIsNotNull(t, "t");
                            ToastUtils.showShort(t.getInfo());
                            // Only a non-empty message closes the screen, and the result and
                            // finish are delayed 800 ms through a post on the back view. An empty
                            // message leaves the user on the form.
                            if (!TextUtils.isEmpty(t.getInfo())) {
                                ((LinearLayout) findCachedViewById(R.id.ll_back)).postDelayed((Runnable) (new Runnable() {
                                    @Override
                                    public final void run() {
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                }), 800L);
                            }

                        }

                        @Override
                        public void onSuccess(BaseModel data) {
                            this.onSuccess((SimpleInfo) data);
                        }
                    }));
        }
    }

    /**
     * Counterpart of resetListingPreview: hides the license camera prompt and tip once a license
     * image is picked.
     */
    private final void hideListingCamera() {
        LinearLayout cameraLayout = (LinearLayout) this.findCachedViewById(R.id.ll_listing_camera);
        Intrinsics.checkExpressionValueIsNotNull(cameraLayout, "ll_listing_camera");
        cameraLayout.setVisibility(View.GONE);
        TextView tipView = (TextView) this.findCachedViewById(R.id.tv_tip_listing);
        Intrinsics.checkExpressionValueIsNotNull(tipView, "tv_tip_listing");
        tipView.setVisibility(View.GONE);
    }

    /**
     * Caches views by id in viewCache and builds the map on first use. A stored null is treated as
     * a miss and looked up again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected String[] getExtraPermissions() {
        return new String[]{"android.permission.CAMERA"};
    }

    /**
     * Reads the "provider_name" meta-data from this app's manifest entry, used as the FileProvider
     * authority for captured photos. A missing key makes checkExpressionValueIsNotNull throw
     * IllegalStateException, and NameNotFoundException is rethrown unchecked through sneakyThrow.
     */
    public final String getProviderAuthority() {
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            String p1 = appInfo.metaData.getString("provider_name");
            Intrinsics.checkExpressionValueIsNotNull(p1, "appInfo.metaData.getString(\"provider_name\")");
            return p1;
        } catch (PackageManager.NameNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick falls through both branches. Only the first selected path is used.
        if (requestCode == this.listingRequestCode && resultCode == Activity.RESULT_OK) {
            List paths = Matisse.obtainPathResult(data);
            if (!TextUtils.isEmpty((CharSequence) paths.get(0))) {
                String path = (String) paths.get(0);
                Intrinsics.checkExpressionValueIsNotNull(path, "paths[0]");
                // checkLicense is asynchronous and its callback arrives later on the main thread,
                // so the preview shown below can still be cleared by resetListingPreview if the
                // check returns no path.
                checkLicense(path);
                this.hideListingCamera();
                Glide.with(this).load((String) paths.get(0)).into((ImageView) this.findCachedViewById(R.id.iv_listing));
            }
        } else if (requestCode == this.fileRequestCode && resultCode == Activity.RESULT_OK) {
            List paths = Matisse.obtainPathResult(data);
            if (!TextUtils.isEmpty((CharSequence) paths.get(0))) {
                // The form branch hides the camera prompt and shows the preview before uploading,
                // whereas the license branch starts the check first.
                this.hideFileCamera();
                Glide.with(this).load((String) paths.get(0)).into((ImageView) this.findCachedViewById(R.id.iv_file));
                String path = (String) paths.get(0);
                Intrinsics.checkExpressionValueIsNotNull(path, "paths[0]");
                // formPath stays empty until the upload returns a server path.
                this.formPath = "";
                this.uploadFile(new File(path));
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gpfw_listing_upload;
    }

    @Override
    protected void initView() {
        ((LinearLayout) this.findCachedViewById(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ListingUploadActivity.this.onBackPressed();
            }
        });
        ((RelativeLayout) this.findCachedViewById(R.id.rl_listing)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The image directory is created before the picker opens; the capture strategy
                // passes the provider authority and getCaptureDir.
                String cacheDir = PathConfig.getImageDir();
                FileUtils.createOrExistsDir(cacheDir);
                // Images only, one selection, camera capture on and the original-size option
                // enabled; the result comes back under listingRequestCode.
                Matisse.from((Activity) ListingUploadActivity.this).choose(MimeType.ofImage(), true)
                        .countable(false).capture(true)
                        .captureStrategy(new CaptureStrategy(true, getProviderAuthority(), PathConfig.getCaptureDir())).maxSelectable(1)
                        .imageEngine((ImageEngine) (new GlideEngine())).originalEnable(true).forResult(listingRequestCode);
            }
        });
        ((RelativeLayout) this.findCachedViewById(R.id.rl_file)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                String cacheDir = PathConfig.getImageDir();
                FileUtils.createOrExistsDir(cacheDir);
                // Same picker settings as the license picker, but the result returns under
                // fileRequestCode and leads to uploadFile.
                Matisse.from((Activity) ListingUploadActivity.this).choose(MimeType.ofImage(), true)
                        .countable(false).capture(true)
                        .captureStrategy(new CaptureStrategy(true, getProviderAuthority(), PathConfig.getCaptureDir())).maxSelectable(1)
                        .imageEngine((ImageEngine) (new GlideEngine())).originalEnable(true).forResult(fileRequestCode);
            }
        });
        ((Button) this.findCachedViewById(R.id.bt_submit)).setOnClickListener((View.OnClickListener) (new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                ListingUploadActivity.this.submitForm();
            }
        }));
    }

    @Override
    protected void initData() {
        // listingId defaults to -1 when the "id" extra is missing; both checkLicense and
        // submitForm send it later.
        this.listingId = this.getIntent().getIntExtra("id", -1);
        TextView titleView = (TextView) this.findCachedViewById(R.id.tv_bar_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_bar_title");
        titleView.setText(this.getIntent().getStringExtra("title"));
    }

    public ListingUploadActivity() {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void startForResult(Activity context, int id, String title, int requestCode) {
        Companion.start(context, id, title, requestCode);
    }

    public static final class Companion {
        /**
         * Throws if context or title is null. The screen is started for a result, so the caller
         * receives RESULT_OK after a successful save.
         */
        public final void start(Activity context, int id, String title, int requestCode) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intent intent = new Intent((Context) context, ListingUploadActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            context.startActivityForResult(intent, requestCode);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
