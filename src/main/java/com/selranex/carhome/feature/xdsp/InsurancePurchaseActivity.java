/*
 * Runs an insurance application form. It loads the vehicle's VIN, its insurer list and a
 * light-truck flag from the server, then lets the user pick an insurer and cover options and
 * attach up to twelve document and inspection photos before sending everything in one request.
 * Each photo tile owns a slot number that is also its Matisse request code, so onActivityResult
 * can route the chosen file to uploadPhoto, which stores the server path in uploadedPaths under
 * that slot. Request code 13 instead brings the vehicle model chosen in AnalysisVinActivity back
 * into the make, model and vehicle fields. submitForm reads all of this shared state, checks the
 * required entries and calls one of two endpoints depending on the light-truck flag.
 */
package com.selranex.carhome.feature.xdsp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseModel;
import com.selranex.carhome.base.BaseObserver;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.config.PathConfig;
import com.selranex.carhome.data.SimpleInfo;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.data.UploadFileResponse;
import com.selranex.carhome.data.VinBXData;
import com.selranex.carhome.data.VinBXItem;
import com.selranex.carhome.data.XDSPAPI;
import com.selranex.carhome.data.YBJCAPI;
import com.selranex.carhome.utils.FileExtensionUtils;
import com.selranex.carhome.feature.csgl.adapter.DealerAreaAdapter;
import com.selranex.carhome.feature.ybjc.BigImageActivity;
import com.selranex.carhome.utils.DialogUtils;
import com.selranex.carhome.view.ListDialog;
import com.selranex.carhome.view.SimpleAlertDialog;
import com.selranex.carhome.view.YesNoDialog;
import com.daltevex.tcraftlib.base.BaseLoadingActivity;
import com.daltevex.tcraftlib.net.HttpClient;
import com.daltevex.tcraftlib.net.upload.ProgressCallback;
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import com.daltevex.tcraftlib.util.AppUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 保险办理：选择意向保险公司与险种，上传证件及验车照片后提交。
 */
public final class InsurancePurchaseActivity extends BaseLoadingActivity {

    /**
     * Slots 1 to 12 serve three roles at once: Matisse request code, key into uploadedPaths and
     * photoViews, and position in the image list that submitForm sends. submitForm loops from
     * frontIdSlot to carPhoto8Slot, so the values must stay consecutive, and none may equal
     * modelRequestCode.
     */
    private final int frontIdSlot = 1;

    private final int backIdSlot = 2;

    private final int certificateSlot = 3;

    /**
     * Optional slot: submitForm never requires it, but includes its path when one was uploaded.
     */
    private final int listingPhoto4Slot = 4;

    private final int leftFront45Slot = 5;

    private final int rightFront45Slot = 6;

    private final int leftRear45Slot = 7;

    private final int rightRear45Slot = 8;

    /**
     * Last required slot. Slots 10 to 12 that follow are optional extra car photos.
     */
    private final int vinSlot = 9;

    private final int carPhoto6Slot = 10;

    private final int carPhoto7Slot = 11;

    private final int carPhoto8Slot = 12;

    /**
     * Request code for AnalysisVinActivity. onActivityResult tests it before the image branch, so
     * a slot reusing 13 would be read as a model result.
     */
    private final int modelRequestCode = 13;

    /**
     * Server-side paths keyed by slot. An entry is written only after an upload the server
     * accepts, and submitForm treats a missing key as "not uploaded".
     */
    private final HashMap<Integer, String> uploadedPaths = new HashMap<>();

    /**
     * Preview view per slot. pickImage fills it and uploadPhoto reads it back when the reply
     * arrives, since the reply only carries the request code.
     */
    private final HashMap<Integer, ImageView> photoViews = new HashMap<>();

    /**
     * Insurer options from the last loadVinInfo reply. The tv_select picker indexes into it, so
     * names and items must stay in the same order.
     */
    private List<VinBXItem> bxList = new ArrayList<>();

    private int selectedBxId = -1;

    /**
     * Server-supplied value passed through unchanged to both submit endpoints. It stays -1 until
     * loadVinInfo succeeds.
     */
    private int userDearId = -1;

    /**
     * Chooses the submit path: 0 needs the full make/model/vehicle set from AnalysisVinActivity, 1
     * needs only the car-type text. Other values send nothing.
     */
    private int lightTruckFlag;

    /**
     * The amount strings keep their parentheses because submitForm appends them directly after the
     * cover name, for example "三者(50万)". The initial values are the defaults used when the user
     * changes nothing.
     */
    private String thirdPartyLimit = "(50万)";

    private String driverSeatAmount = "(2万)";

    private String passengerAmount = "(2万)";

    private String glassType = "(国产)";

    /**
     * The seven make/model/vehicle strings are filled only by onActivityResult from
     * AnalysisVinActivity, with "" for any missing extra. Mode 0 refuses to submit while any of
     * them is empty.
     */
    private String makeId = "";

    private String makeName = "";

    private String modelId = "";

    private String modelName = "";

    private String vehicleName = "";

    private String vehicleId = "";

    private String vehicleStyles = "";

    /**
     * Built once when the activity is constructed, so it uses whatever base URL ApiConfig returns
     * at that moment.
     */
    private final String uploadUrl = ApiConfig.Companion.getBaseUrl() + "/MTArea/Audit/fileUpLoad";

    /**
     * Opens the Matisse picker, with camera capture enabled, for one image. The result comes back
     * through onActivityResult under requestCode, which is the slot number.
     */
    private final void pickImage(final int requestCode, ImageView imageView) {
        // Only the first view registered for a slot is kept. Each tile always passes its own view,
        // so later taps change nothing here.
        if (photoViews.get(requestCode) == null) {
            photoViews.put(requestCode, imageView);
        }
        // Makes sure the image directory exists before the picker or camera can write into the
        // app's storage.
        FileUtils.createOrExistsDir(PathConfig.Companion.getImageDir());
        // The capture strategy routes camera shots through the app's file provider into the
        // capture directory, and maxSelectable(1) is what lets onActivityResult read only the
        // first path.
        Matisse.from((Activity) this)
                .choose(MimeType.ofImage(), true)
                .countable(false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, AppUtil.getProviderName((Activity) this),
                        PathConfig.Companion.getCaptureDir()))
                .maxSelectable(1)
                .imageEngine((ImageEngine) new GlideEngine())
                .showPreview(false)
                .forResult(requestCode);
    }

    /**
     * Uploads one picked image as a multipart "file" part with live progress. The preview is
     * updated and the server path recorded only when the reply has a non-empty path and status 3.
     */
    private final void uploadPhoto(final int requestCode, final String path) {
        File file = new File(path);
        String str = file.getName();
        // The MIME type comes from the file extension. "IMG_01.jpg" gives ".jpg"; a name with no
        // dot, such as "photo", falls back to the whole name and gives ".photo".
        String mimeType = FileExtensionUtils.getMimeType("." + StringsKt.substringAfterLast(str, ".", str));
        YBJCAPI baseService = HttpClient.getInstance().createService(YBJCAPI.class);
        String str3 = uploadUrl;
        // The progress callback rewrites the loading text, for example "已上传 40 %", while the body
        // is being written.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), (RequestBody) new ProgressRequestBody(file, mimeType, new ProgressCallback<ResponseBody>() {
            @Override
            public void onProgress(int progress) {
                updateLoadingMessage("已上传 " + progress + " %");
            }
        }));
        // No extra form fields are sent besides the file part, hence the empty map.
        baseService.upLoadFile_YBBL(str3, part, (Map) new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((ObservableTransformer) bindToLifecycle())
                .doOnSubscribe((Consumer) new Consumer() {
                    @Override
                    public void accept(Object disposable) {
                        // The loading dialog opens on subscribe, and doFinally closes it after
                        // success, error or disposal by the lifecycle binding.
                        showLoading("上传中");
                    }
                })
                .doFinally((Action) new Action() {
                    @Override
                    public final void run() {
                        hideLoading();
                    }
                })
                .subscribe((Observer) new BaseObserver() {
                    public void onSuccess(UploadFileResponse t) {
                        // The server message is shown for every reply, including rejected uploads.
                        ToastUtils.showShort(t.getInfor());
                        // A rejected or path-less reply leaves the slot untouched, so an earlier
                        // accepted upload for that slot still counts at submit time.
                        if (!TextUtils.isEmpty(t.getPath()) && t.getStatus() == 3) {
                            // The preview loads the local file rather than the server copy, and
                            // only after the server has accepted it.
                            Glide.with((FragmentActivity) InsurancePurchaseActivity.this).load(path).into(photoViews.get(requestCode));
                            // Re-uploading a slot overwrites its previous path, so only the latest
                            // accepted image is submitted.
                            uploadedPaths.put(requestCode, t.getPath());
                        }
                    }

                    @Override
                    public void handleSuccess(BaseModel model) {
                        onSuccess((UploadFileResponse) model);
                    }
                });
    }

    /**
     * Shows a sample image full-screen with a shared-element transition named "BigImage". i1 and
     * i2 are drawable resource ids sent as the "path_1"/"path_2" extras, and the help icons always
     * pass 0 as the second one.
     */
    private final void openBigImage(View view, int i1, int i2) {
        Intent intent = new Intent((Context) this, BigImageActivity.class);
        intent.putExtra("path_1", i1);
        intent.putExtra("path_2", i2);
        // 创建过渡动画选项Bundle
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) this, view, "BigImage").toBundle());
    }

    /**
     * Highlights a cover title when its switch is on, with a yellow background and white text, and
     * returns it to the gray style with secondary text colour when it is off.
     */
    private final void setToggleStyle(TextView textView, boolean z) {
        if (z) {
            textView.setBackgroundResource(R.drawable.bg_shape_yellow_rect_4);
            textView.setTextColor(ContextCompat.getColor((Context) this, R.color.colorWhite));
            return;
        }
        textView.setBackgroundResource(R.drawable.bg_select_gray_4);
        textView.setTextColor(ContextCompat.getColor((Context) this, R.color.colorTextSecondaryPrimary));
    }

    /**
     * Fetches the VIN, insurer list, light-truck flag and userDearId for the record whose id
     * arrived as the "ID" extra. It is called at start-up and again from the insurer field
     * whenever bxList is still empty.
     */
    private final void loadVinInfo() {
        // Without the extra the request is made for id 0.
        int cid = getIntent().getIntExtra("ID", 0);
        HttpClient.getInstance()
                .createService(XDSPAPI.class)
                .getVin(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((ObservableTransformer) bindToLifecycle())
                .subscribe((Observer) new BaseObserver() {
                    // Overriding without calling super means any work BaseObserver itself does on
                    // subscribe is skipped for this request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // 此请求订阅时不做额外处理
                    }

                    public void onSuccess(VinBXData t) {
                        // The list is cleared before refilling so that repeated loads replace the
                        // options instead of duplicating them. A null list leaves it empty.
                        bxList.clear();
                        List<VinBXItem> bXList = t.getBXList();
                        if (bXList != null) {
                            bxList.addAll(bXList);
                        }
                        // This flag decides which validation and which endpoint submitForm uses
                        // later.
                        lightTruckFlag = t.getIsLightTruck();
                        TextView textView = (TextView) findCachedView(R.id.tv_vin);
                        textView.setText(t.getVin());
                        userDearId = t.getUserDearID();
                        // For light trucks the model comes from the server's car type rather than
                        // from AnalysisVinActivity. Making the VIN view non-clickable keeps the
                        // model lookup from being opened.
                        if (lightTruckFlag == 1) {
                            TextView textView2 = (TextView) findCachedView(R.id.tv_vin_title);
                            textView2.setText("vin码：");
                            TextView textView3 = (TextView) findCachedView(R.id.tv_type);
                            textView3.setText(t.getCarType());
                            TextView textView4 = (TextView) findCachedView(R.id.tv_vin);
                            textView4.setClickable(false);
                        }
                    }

                    @Override
                    public void handleSuccess(BaseModel model) {
                        onSuccess((VinBXData) model);
                    }
                });
    }

    /**
     * Validates the form in a fixed order and stops at the first failure: insurer, then vehicle
     * model, then eight required photos. It then builds a comma-joined image list and a
     * comma-joined cover list and posts them to getBX (flag 0) or getBX2 (flag 1). Each
     * DialogUtils.showAlert call that returns true ends the submit there.
     */
    private final void submitForm() {
        TextView tv_select = (TextView) findCachedView(R.id.tv_select);
        String insurer = tv_select.getText().toString();
        Context ctx = (Context) this;
        // The insurer text is whatever the picker last wrote into tv_select, so an untouched field
        // carries its initial layout text.
        if (DialogUtils.showAlert(ctx, insurer, "请选择意向保险公司")) {
            return;
        }
        int mode = lightTruckFlag;
        if (mode == 0) {
            // Mode 0 needs all seven strings set by the AnalysisVinActivity result. If any one is
            // empty, the user has to pick a model again.
            if (TextUtils.isEmpty(makeId) || TextUtils.isEmpty(makeName) || TextUtils.isEmpty(modelId) || TextUtils.isEmpty(modelName) || TextUtils.isEmpty(vehicleName) || TextUtils.isEmpty(vehicleId) || TextUtils.isEmpty(vehicleStyles)) {
                DialogUtils.showAlert(ctx, "", "请未获取到车辆型号");
                return;
            }
        } else if (mode == 1) {
            // Mode 1 only needs the car-type text, which loadVinInfo filled from the server.
            TextView tv_type = (TextView) findCachedView(R.id.tv_type);
            if (TextUtils.isEmpty(tv_type.getText().toString())) {
                DialogUtils.showAlert(ctx, "", "请未获取到车辆型号");
                return;
            }
        }
        // Required slots are checked in this order: 1, 2, 3, 5, 6, 7, 8, 9. Slots 4, 10, 11 and 12
        // are never required.
        if (DialogUtils.showAlert(ctx, uploadedPaths.get(frontIdSlot), "请上传身份证(正面)")) {
            return;
        }
        if (DialogUtils.showAlert(ctx, uploadedPaths.get(backIdSlot), "请上传身份证(反面)")) {
            return;
        }
        if (DialogUtils.showAlert(ctx, uploadedPaths.get(certificateSlot), "请上传合格证或行驶证")) {
            return;
        }
        if (DialogUtils.showAlert(ctx, uploadedPaths.get(leftFront45Slot), "请上传左前45°验车照")) {
            return;
        }
        if (DialogUtils.showAlert(ctx, uploadedPaths.get(rightFront45Slot), "请上传右前45°验车照")) {
            return;
        }
        if (DialogUtils.showAlert(ctx, uploadedPaths.get(leftRear45Slot), "请上传左后45°验车照")) {
            return;
        }
        if (DialogUtils.showAlert(ctx, uploadedPaths.get(rightRear45Slot), "请上传右后45°验车照")) {
            return;
        }
        if (DialogUtils.showAlert(ctx, uploadedPaths.get(vinSlot), "请上传车架号和当日小票")) {
            return;
        }
        // 按图片序号拼接已上传的路径，未上传的可选图片跳过
        String images = "";
        // The paths are joined in slot order, not upload order. With slots 1, 2, 3 and 5 uploaded
        // as a, b, c, e, the loop gives "a,b,c,e," and the suffix removal gives "a,b,c,e".
        for (int slot = frontIdSlot; slot <= carPhoto8Slot; slot++) {
            String uploaded = uploadedPaths.get(slot);
            if (uploaded != null) {
                images = images + uploaded + ",";
            }
        }
        images = StringsKt.removeSuffix(images, ",");
        // Vehicle damage, third party and theft are always included. The switches below add
        // further covers in a fixed order.
        StringBuilder bx = new StringBuilder("车损,三者" + thirdPartyLimit + ",盗抢,");
        // Each switched-on cover adds its name and a comma. The driver, passenger and glass
        // entries also carry the amount last chosen, even if that choice was made while the switch
        // was off.
        if (((Switch) findCachedView(R.id.switch_ss)).isChecked()) {
            bx.append("涉水,");
        }
        if (((Switch) findCachedView(R.id.switch_jq)).isChecked()) {
            bx.append("交强,");
        }
        if (((Switch) findCachedView(R.id.switch_zr)).isChecked()) {
            bx.append("自燃,");
        }
        if (((Switch) findCachedView(R.id.switch_hh)).isChecked()) {
            bx.append("划痕,");
        }
        if (((Switch) findCachedView(R.id.switch_sf)).isChecked()) {
            bx.append("三方,");
        }
        if (((Switch) findCachedView(R.id.switch_sj)).isChecked()) {
            bx.append("司机" + driverSeatAmount + ",");
        }
        if (((Switch) findCachedView(R.id.switch_ck)).isChecked()) {
            bx.append("乘客" + passengerAmount + ",");
        }
        if (((Switch) findCachedView(R.id.switch_bl)).isChecked()) {
            bx.append("玻璃" + glassType + ",");
        }
        String bxStr = bx.toString();
        // With only the water and driver switches on and default amounts, the result is
        // "车损,三者(50万),盗抢,涉水,司机(2万)".
        String members = StringsKt.removeSuffix(bxStr, ",");
        Observable request;
        // Only flags 0 and 1 lead to a request. Any other value returns further down without
        // sending anything.
        if (lightTruckFlag == 0) {
            XDSPAPI baseService = HttpClient.getInstance().createService(XDSPAPI.class);
            // The phone number and the stored user "Id" are read here, at submit time. A missing
            // "Id" preference is sent as -1.
            String stringExtra = getIntent().getStringExtra("tel");
            int id = SPUtils.getInstance().getInt("Id", -1);
            String str7 = makeName;
            // makeId and modelId must be decimal integers, since Integer.parseInt throws
            // NumberFormatException otherwise. The emptiness check above only rules out "".
            int parseInt = Integer.parseInt(makeId);
            String str9 = modelName;
            int parseInt2 = Integer.parseInt(modelId);
            String str11 = vehicleName;
            String str12 = vehicleId;
            TextView tv_type2 = (TextView) findCachedView(R.id.tv_type);
            String obj4 = tv_type2.getText().toString();
            String str14 = vehicleStyles;
            // The argument order must match the getBX declaration in XDSPAPI exactly, because
            // every value passed is a plain String or int and a swap would not be caught by the
            // compiler.
            request = baseService.getBX(
                    insurer, members, stringExtra, str7, parseInt, str9, parseInt2, str11, str12, obj4, images, str14, userDearId, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose((ObservableTransformer) bindToLifecycle())
                    .doOnSubscribe((Consumer) new Consumer() {
                        // Same loading pattern as the upload: shown on subscribe and hidden by
                        // doFinally whatever the outcome.
                        @Override
                        public void accept(Object disposable) {
                            showLoading();
                        }
                    })
                    .doFinally((Action) new Action() {
                        @Override
                        public final void run() {
                            hideLoading();
                        }
                    });
            request.subscribe((Observer) new BaseObserver() {
                public void onSuccess(SimpleInfo t) {
                    // Status 1 means accepted. The toast is shown and the screen closes one second
                    // later so the message can be read first.
                    if (t.getStatus() == 1) {
                        ToastUtils.showShort(t.getInfo());
                        TextView tv_bar_title = (TextView) findCachedView(R.id.tv_bar_title);
                        // The title view is used only as a handler for the delayed finish. Any
                        // attached view would do.
                        tv_bar_title.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                InsurancePurchaseActivity.this.finish();
                            }
                        }, 1000L);
                        return;
                    }
                    // Any other status keeps the user on the form with the server's message in a
                    // dialog, so they can correct it and submit again.
                    SimpleAlertDialog alertDialog = new SimpleAlertDialog((Context) InsurancePurchaseActivity.this);
                    alertDialog.setDialogTitle("提示");
                    alertDialog.setDialogMessage(t.getInfo());
                    alertDialog.show();
                }

                @Override
                public void handleSuccess(BaseModel model) {
                    onSuccess((SimpleInfo) model);
                }
            });
            return;
        }
        // Reached only when the flag is not 0.
        if (mode != 1) {
            return;
        }
        XDSPAPI baseService2 = HttpClient.getInstance().createService(XDSPAPI.class);
        String stringExtra2 = getIntent().getStringExtra("tel");
        int id2 = SPUtils.getInstance().getInt("Id", -1);
        TextView tv_type3 = (TextView) findCachedView(R.id.tv_type);
        String obj = tv_type3.getText().toString();
        // The light-truck endpoint takes no make/model fields, only the car-type text, images,
        // covers and ids.
        request = baseService2.getBX2(insurer, members, stringExtra2, obj, images, userDearId, id2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((ObservableTransformer) bindToLifecycle())
                .doOnSubscribe((Consumer) new Consumer() {
                    @Override
                    public void accept(Object disposable) {
                        showLoading();
                    }
                })
                .doFinally((Action) new Action() {
                    @Override
                    public final void run() {
                        hideLoading();
                    }
                });
        // Reply handling is the same as in the mode-0 branch: finish after a one-second delay on
        // status 1, otherwise show a dialog.
        request.subscribe((Observer) new BaseObserver() {
            public void onSuccess(SimpleInfo t) {
                if (t.getStatus() == 1) {
                    ToastUtils.showShort(t.getInfo());
                    TextView tv_bar_title = (TextView) findCachedView(R.id.tv_bar_title);
                    tv_bar_title.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            InsurancePurchaseActivity.this.finish();
                        }
                    }, 1000L);
                    return;
                }
                SimpleAlertDialog alertDialog = new SimpleAlertDialog((Context) InsurancePurchaseActivity.this);
                alertDialog.setDialogTitle("提示");
                alertDialog.setDialogMessage(t.getInfo());
                alertDialog.show();
            }

            @Override
            public void handleSuccess(BaseModel model) {
                onSuccess((SimpleInfo) model);
            }
        });
    }

    /**
     * Wires every control on the form. Photo tiles open the picker for their slot, help icons show
     * sample photos, switches restyle their titles and reveal amount choices, and the buttons and
     * fields run the submit, insurer picker and model lookup.
     */
    private final void bindClickListeners() {
        ((ImageView) this.findCachedView(R.id.iv_listing_1)).setOnClickListener(view -> {
            // Tiles iv_listing_1 to 4 map to slots 1 to 4 and iv_car_1 to 8 map to slots 5 to 12.
            // Each passes its own view so the preview lands on the tile that was tapped.
            final InsurancePurchaseActivity activity = this;
            int slot = activity.frontIdSlot;
            ImageView iv_listing_1 = (ImageView) activity.findCachedView(R.id.iv_listing_1);
            activity.pickImage(slot, iv_listing_1);
        });
        ((ImageView) this.findCachedView(R.id.iv_listing_2)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            int slot = activity.backIdSlot;
            ImageView iv_listing_2 = (ImageView) activity.findCachedView(R.id.iv_listing_2);
            activity.pickImage(slot, iv_listing_2);
        });
        ((ImageView) this.findCachedView(R.id.iv_listing_3)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            int slot = activity.certificateSlot;
            ImageView iv_listing_3 = (ImageView) activity.findCachedView(R.id.iv_listing_3);
            activity.pickImage(slot, iv_listing_3);
        });
        ((ImageView) this.findCachedView(R.id.iv_listing_4)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            int slot = activity.listingPhoto4Slot;
            ImageView iv_listing_4 = (ImageView) activity.findCachedView(R.id.iv_listing_4);
            activity.pickImage(slot, iv_listing_4);
        });
        ((ImageView) this.findCachedView(R.id.iv_car_1)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            int slot = activity.leftFront45Slot;
            ImageView iv_car_1 = (ImageView) activity.findCachedView(R.id.iv_car_1);
            activity.pickImage(slot, iv_car_1);
        });
        ((ImageView) this.findCachedView(R.id.iv_car_2)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            int slot = activity.rightFront45Slot;
            ImageView iv_car_2 = (ImageView) activity.findCachedView(R.id.iv_car_2);
            activity.pickImage(slot, iv_car_2);
        });
        ((ImageView) this.findCachedView(R.id.iv_car_3)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            int slot = activity.leftRear45Slot;
            ImageView iv_car_3 = (ImageView) activity.findCachedView(R.id.iv_car_3);
            activity.pickImage(slot, iv_car_3);
        });
        ((ImageView) this.findCachedView(R.id.iv_car_4)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            int slot = activity.rightRear45Slot;
            ImageView iv_car_4 = (ImageView) activity.findCachedView(R.id.iv_car_4);
            activity.pickImage(slot, iv_car_4);
        });
        ((ImageView) this.findCachedView(R.id.iv_car_5)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            int slot = activity.vinSlot;
            ImageView iv_car_5 = (ImageView) activity.findCachedView(R.id.iv_car_5);
            activity.pickImage(slot, iv_car_5);
        });
        ((ImageView) this.findCachedView(R.id.iv_car_6)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            int slot = activity.carPhoto6Slot;
            ImageView iv_car_6 = (ImageView) activity.findCachedView(R.id.iv_car_6);
            activity.pickImage(slot, iv_car_6);
        });
        ((ImageView) this.findCachedView(R.id.iv_car_7)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            int slot = activity.carPhoto7Slot;
            ImageView iv_car_7 = (ImageView) activity.findCachedView(R.id.iv_car_7);
            activity.pickImage(slot, iv_car_7);
        });
        ((ImageView) this.findCachedView(R.id.iv_car_8)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            int slot = activity.carPhoto8Slot;
            ImageView iv_car_8 = (ImageView) activity.findCachedView(R.id.iv_car_8);
            activity.pickImage(slot, iv_car_8);
        });
        ((ImageView) this.findCachedView(R.id.iv_car_1_help)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            ImageView iv_car_1_help = (ImageView) activity.findCachedView(R.id.iv_car_1_help);
            // Help icons 1 to 5 show the sample photos for the five required inspection shots.
            // There is no sample for slots 10 to 12.
            activity.openBigImage(iv_car_1_help, R.mipmap.sample_car_1, 0);
        });
        ((ImageView) this.findCachedView(R.id.iv_car_2_help)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            ImageView iv_car_2_help = (ImageView) activity.findCachedView(R.id.iv_car_2_help);
            activity.openBigImage(iv_car_2_help, R.mipmap.sample_car_2, 0);
        });
        ((ImageView) this.findCachedView(R.id.iv_car_3_help)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            ImageView iv_car_3_help = (ImageView) activity.findCachedView(R.id.iv_car_3_help);
            activity.openBigImage(iv_car_3_help, R.mipmap.sample_car_3, 0);
        });
        ((ImageView) this.findCachedView(R.id.iv_car_4_help)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            ImageView iv_car_4_help = (ImageView) activity.findCachedView(R.id.iv_car_4_help);
            activity.openBigImage(iv_car_4_help, R.mipmap.sample_car_4, 0);
        });
        ((ImageView) this.findCachedView(R.id.iv_car_5_help)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            ImageView iv_car_5_help = (ImageView) activity.findCachedView(R.id.iv_car_5_help);
            activity.openBigImage(iv_car_5_help, R.mipmap.sample_car_5, 0);
        });
        ((Switch) this.findCachedView(R.id.switch_ss)).setOnCheckedChangeListener((compoundButton, isChecked) -> {
            final InsurancePurchaseActivity activity = this;
            TextView tv_title_ss = (TextView) activity.findCachedView(R.id.tv_title_ss);
            // Plain switches only restyle their title. Whether the cover is included is read from
            // isChecked when submitForm runs.
            activity.setToggleStyle(tv_title_ss, isChecked);
        });
        ((Switch) this.findCachedView(R.id.switch_jq)).setOnCheckedChangeListener((compoundButton, isChecked) -> {
            final InsurancePurchaseActivity activity = this;
            TextView tv_title_jq = (TextView) activity.findCachedView(R.id.tv_title_jq);
            activity.setToggleStyle(tv_title_jq, isChecked);
        });
        ((Switch) this.findCachedView(R.id.switch_zr)).setOnCheckedChangeListener((compoundButton, isChecked) -> {
            final InsurancePurchaseActivity activity = this;
            TextView tv_title_zr = (TextView) activity.findCachedView(R.id.tv_title_zr);
            activity.setToggleStyle(tv_title_zr, isChecked);
        });
        ((Switch) this.findCachedView(R.id.switch_hh)).setOnCheckedChangeListener((compoundButton, isChecked) -> {
            final InsurancePurchaseActivity activity = this;
            TextView tv_title_hh = (TextView) activity.findCachedView(R.id.tv_title_hh);
            activity.setToggleStyle(tv_title_hh, isChecked);
        });
        ((Switch) this.findCachedView(R.id.switch_sf)).setOnCheckedChangeListener((compoundButton, isChecked) -> {
            final InsurancePurchaseActivity activity = this;
            TextView tv_title_sf = (TextView) activity.findCachedView(R.id.tv_title_sf);
            activity.setToggleStyle(tv_title_sf, isChecked);
        });
        ((Switch) this.findCachedView(R.id.switch_sj)).setOnCheckedChangeListener((compoundButton, isChecked) -> {
            final InsurancePurchaseActivity activity = this;
            TextView tv_title_sj = (TextView) activity.findCachedView(R.id.tv_title_sj);
            activity.setToggleStyle(tv_title_sj, isChecked);
            int flag;
            if (isChecked) {
                flag = View.VISIBLE;
            }
            else {
                flag = View.INVISIBLE;
            }
            TextView tv_sj_2 = (TextView) activity.findCachedView(R.id.tv_sj_2);
            // INVISIBLE hides the amount buttons but keeps their space, so the layout doesn't shift
            // when the switch changes.
            tv_sj_2.setVisibility(flag);
            TextView tv_sj_5 = (TextView) activity.findCachedView(R.id.tv_sj_5);
            tv_sj_5.setVisibility(flag);
        });
        ((Switch) this.findCachedView(R.id.switch_ck)).setOnCheckedChangeListener((compoundButton, isChecked) -> {
            final InsurancePurchaseActivity activity = this;
            TextView tv_title_ck = (TextView) activity.findCachedView(R.id.tv_title_ck);
            activity.setToggleStyle(tv_title_ck, isChecked);
            int flag;
            if (isChecked) {
                flag = View.VISIBLE;
            }
            else {
                flag = View.INVISIBLE;
            }
            TextView tv_ck_2 = (TextView) activity.findCachedView(R.id.tv_ck_2);
            tv_ck_2.setVisibility(flag);
            TextView tv_ck_5 = (TextView) activity.findCachedView(R.id.tv_ck_5);
            tv_ck_5.setVisibility(flag);
        });
        ((Switch) this.findCachedView(R.id.switch_bl)).setOnCheckedChangeListener((compoundButton, isChecked) -> {
            final InsurancePurchaseActivity activity = this;
            TextView tv_title_bl = (TextView) activity.findCachedView(R.id.tv_title_bl);
            activity.setToggleStyle(tv_title_bl, isChecked);
            int flag;
            if (isChecked) {
                flag = View.VISIBLE;
            }
            else {
                flag = View.INVISIBLE;
            }
            TextView tv_bl_gc = (TextView) activity.findCachedView(R.id.tv_bl_gc);
            tv_bl_gc.setVisibility(flag);
            TextView tv_bl_jk = (TextView) activity.findCachedView(R.id.tv_bl_jk);
            tv_bl_jk.setVisibility(flag);
        });
        ((LinearLayout) this.findCachedView(R.id.ll_sz)).setOnClickListener(view -> {
            final InsurancePurchaseActivity activity = this;
            // Only the display name is read when an item is chosen, so the numeric ids play no
            // part in what gets submitted.
            final List items = CollectionsKt.listOf(
                    new SimpleItem(1, "30万", ""),
                    new SimpleItem(2, "50万", ""),
                    new SimpleItem(3, "100万", ""),
                    new SimpleItem(4, "150万", ""),
                    new SimpleItem(4, "200万", ""));
            final ListDialog dialog = new ListDialog((Context) activity);
            dialog.setDialogTitle("三者");
            dialog.setTitleColor(ContextCompat.getColor((Context) activity, R.color.colorPrimary));
            final DealerAreaAdapter adapter = new DealerAreaAdapter(R.layout.item_csgl_select_dialog);
            adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                    dialog.dismiss();
                    SimpleItem item = (SimpleItem) items.get(position);
                    // Choosing "100万" stores "(100万)", which submitForm turns into "三者(100万)".
                    activity.thirdPartyLimit = "(" + item.getName() + ")";
                    TextView tv_sz_100 = (TextView) activity.findCachedView(R.id.tv_sz_100);
                    item = (SimpleItem) items.get(position);
                    tv_sz_100.setText(item.getName());
                    LogUtils.e(activity.thirdPartyLimit);
                }
            });
            dialog.setAdapter((BaseQuickAdapter) adapter);
            adapter.setNewData(items);
            dialog.show();
        });
        ((TextView) this.findCachedView(R.id.tv_sj_2)).setOnClickListener(view -> {
            // Each amount pair acts like a two-button radio group. The tapped button turns green,
            // its partner turns gray, and the matching string replaces the stored amount.
            TextView tv_sj_2 = (TextView) findCachedView(R.id.tv_sj_2);
            tv_sj_2.setBackgroundResource(R.drawable.bg_select_green_4);
            TextView tv_sj_5 = (TextView) findCachedView(R.id.tv_sj_5);
            tv_sj_5.setBackgroundResource(R.drawable.bg_select_gray_4);
            driverSeatAmount = "(2万)";
        });
        ((TextView) this.findCachedView(R.id.tv_sj_5)).setOnClickListener(view -> {
            TextView tv_sj_5 = (TextView) findCachedView(R.id.tv_sj_5);
            tv_sj_5.setBackgroundResource(R.drawable.bg_select_green_4);
            TextView tv_sj_2 = (TextView) findCachedView(R.id.tv_sj_2);
            tv_sj_2.setBackgroundResource(R.drawable.bg_select_gray_4);
            driverSeatAmount = "(5万)";
        });
        ((TextView) this.findCachedView(R.id.tv_ck_2)).setOnClickListener(view -> {
            TextView tv_ck_2 = (TextView) findCachedView(R.id.tv_ck_2);
            tv_ck_2.setBackgroundResource(R.drawable.bg_select_green_4);
            TextView tv_ck_5 = (TextView) findCachedView(R.id.tv_ck_5);
            tv_ck_5.setBackgroundResource(R.drawable.bg_select_gray_4);
            passengerAmount = "(2万)";
        });
        ((TextView) this.findCachedView(R.id.tv_ck_5)).setOnClickListener(view -> {
            TextView tv_ck_5 = (TextView) findCachedView(R.id.tv_ck_5);
            tv_ck_5.setBackgroundResource(R.drawable.bg_select_green_4);
            TextView tv_ck_2 = (TextView) findCachedView(R.id.tv_ck_2);
            tv_ck_2.setBackgroundResource(R.drawable.bg_select_gray_4);
            passengerAmount = "(5万)";
        });
        ((TextView) this.findCachedView(R.id.tv_bl_gc)).setOnClickListener(view -> {
            TextView tv_bl_gc = (TextView) findCachedView(R.id.tv_bl_gc);
            tv_bl_gc.setBackgroundResource(R.drawable.bg_select_green_4);
            TextView tv_bl_jk = (TextView) findCachedView(R.id.tv_bl_jk);
            tv_bl_jk.setBackgroundResource(R.drawable.bg_select_gray_4);
            glassType = "(国产)";
        });
        ((TextView) this.findCachedView(R.id.tv_bl_jk)).setOnClickListener(view -> {
            TextView tv_bl_jk = (TextView) findCachedView(R.id.tv_bl_jk);
            tv_bl_jk.setBackgroundResource(R.drawable.bg_select_green_4);
            TextView tv_bl_gc = (TextView) findCachedView(R.id.tv_bl_gc);
            tv_bl_gc.setBackgroundResource(R.drawable.bg_select_gray_4);
            glassType = "(进口)";
        });
        ((Button) this.findCachedView(R.id.bt_confirm)).setOnClickListener((View.OnClickListener) new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // OnSingleClickListener sits in front of the submit, so the handler runs through
                // its onSingleClick rather than a plain click.
                submitForm();
            }
        });
        ((TextView) this.findCachedView(R.id.tv_select)).setOnClickListener((View.OnClickListener) new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // When no insurer list has loaded yet, this tap only starts a fresh loadVinInfo.
                // The user has to tap again once it arrives to see the picker.
                if (bxList.isEmpty()) {
                    loadVinInfo();
                } else {
                    ArrayList<String> nameList = new ArrayList<>();
                    for (VinBXItem item : bxList) {
                        nameList.add(item.getName());
                    }

                    // Names are added in bxList order, so the picked index maps straight back to
                    // the same VinBXItem.
                    OptionPicker picker = new OptionPicker((Activity) InsurancePurchaseActivity.this, (List) nameList);
                    picker.setCycleDisable(true);
                    picker.setDividerRatio(0.0f);
                    picker.setSelectedIndex(0);
                    picker.setCanceledOnTouchOutside(true);
                    // The picker takes two fifths of the screen height; on a 1920-pixel screen
                    // that is 1920 * 2 / 5 = 768.
                    picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5);
                    picker.setUseWeight(true);
                    picker.setOnOptionPickListener((OptionPicker.OnOptionPickListener) new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            TextView tv_select = (TextView) InsurancePurchaseActivity.this.findCachedView(R.id.tv_select);
                            tv_select.setText(item);
                            ((TextView) InsurancePurchaseActivity.this.findCachedView(R.id.tv_select)).setTextColor(ContextCompat.getColor((Context) InsurancePurchaseActivity.this, R.color.textBlack2));
                            // The chosen item's id and note are read by index from bxList. The
                            // note appears under the field as the remark.
                            selectedBxId = bxList.get(index).getId();
                            TextView tv_remark = (TextView) InsurancePurchaseActivity.this.findCachedView(R.id.tv_remark);
                            tv_remark.setText(bxList.get(index).getNote());
                        }
                    });
                    picker.show();
                }
            }
        });
        ((TextView) this.findCachedView(R.id.tv_vin)).setOnClickListener((View.OnClickListener) new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // The model lookup opens only when a VIN is shown, and its result returns under
                // modelRequestCode.
                TextView tv_vin = (TextView) findCachedView(R.id.tv_vin);
                String vinText = tv_vin.getText().toString();
                if (!TextUtils.isEmpty(vinText)) {
                    Intent intent = new Intent((Context) InsurancePurchaseActivity.this, AnalysisVinActivity.class);
                    intent.putExtra("vin", vinText);
                    InsurancePurchaseActivity.this.startActivityForResult(intent, modelRequestCode);
                }
            }
        });
    }

    /**
     * Looks up each view id with findViewById once and then serves it from viewCache. Every call
     * site casts the result to the expected widget type.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View cachedView = (View) viewCache.get(id);
        // A null result from findViewById is stored as well, but because a null entry looks like a
        // miss, that id is searched again on every later call.
        if (cachedView == null) {
            View view = findViewById(id);
            viewCache.put(id, view);
            return view;
        }
        return cachedView;
    }

    /**
     * Raw map from Integer view id to View, created lazily by findCachedView.
     */
    private HashMap viewCache;

    @Override
    protected String[] getExtraPermissions() {
        // The camera permission is requested because the picker offers in-app capture.
        return new String[]{"android.permission.CAMERA"};
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 13 marks a return from AnalysisVinActivity; every other successful result
        // is taken to be an image pick whose request code is the slot number, so no slot may share
        // code 13.
        if (requestCode == modelRequestCode && resultCode == Activity.RESULT_OK) {
            TextView tv_type = (TextView) findCachedView(R.id.tv_type);
            // Each extra falls back to "" when data or the extra is missing, so the mode-0
            // emptiness check in submitForm catches an incomplete result. tv_type is the one
            // exception and takes the raw value, which may be null.
            String selected = (data != null) ? data.getStringExtra("selected") : null;
            tv_type.setText(selected);
            vehicleId = (data != null) ? data.getStringExtra("id") : null;
            if (vehicleId == null) {
                vehicleId = "";
            }
            vehicleName = (data != null) ? data.getStringExtra("name") : null;
            if (vehicleName == null) {
                vehicleName = "";
            }
            makeId = (data != null) ? data.getStringExtra("makeId") : null;
            if (makeId == null) {
                makeId = "";
            }
            makeName = (data != null) ? data.getStringExtra("makeName") : null;
            if (makeName == null) {
                makeName = "";
            }
            modelId = (data != null) ? data.getStringExtra("modelId") : null;
            if (modelId == null) {
                modelId = "";
            }
            modelName = (data != null) ? data.getStringExtra("modelName") : null;
            if (modelName == null) {
                modelName = "";
            }
            vehicleStyles = (data != null) ? data.getStringExtra("styles") : null;
            if (vehicleStyles == null) {
                vehicleStyles = "";
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Cancelled picks, with a result other than RESULT_OK, reach neither branch, so the
            // slot keeps any earlier upload.
            List<String> paths = Matisse.obtainPathResult(data);
            if (!TextUtils.isEmpty(paths.get(0))) {
                String path = paths.get(0);
                // The request code is passed on as the slot, which is how uploadPhoto finds both
                // the preview view and the uploadedPaths key.
                uploadPhoto(requestCode, path);
            }
        }
    }

    /**
     * Both the system back key and the title-bar back button go through this confirmation. The
     * screen closes only when "yes" is chosen.
     */
    @Override
    public void onBackPressed() {
        final YesNoDialog dialog = new YesNoDialog((Context) this);
        dialog.setDialogTitle("确定返回？");
        dialog.setOnYesClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ybjc_insurance_procedures_purchase;
    }

    @Override
    protected void initView() {
        ((TextView) this.findCachedView(R.id.tv_bar_title)).setText("保险办理");
        ((LinearLayout) this.findCachedView(R.id.ll_back)).setOnClickListener(
                (View.OnClickListener) new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
        // Twelve camera icons match the twelve photo slots, and the five help icons below match
        // the five required inspection shots.
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_camera)).into((ImageView) (findCachedView(R.id.iv_listing_1_camera)));
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_camera)).into((ImageView) (findCachedView(R.id.iv_listing_2_camera)));
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_camera)).into((ImageView) (findCachedView(R.id.iv_listing_3_camera)));
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_camera)).into((ImageView) (findCachedView(R.id.iv_listing_4_camera)));
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_camera)).into((ImageView) (findCachedView(R.id.iv_car_1_camera)));
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_camera)).into((ImageView) (findCachedView(R.id.iv_car_2_camera)));
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_camera)).into((ImageView) (findCachedView(R.id.iv_car_3_camera)));
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_camera)).into((ImageView) (findCachedView(R.id.iv_car_4_camera)));
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_camera)).into((ImageView) (findCachedView(R.id.iv_car_5_camera)));
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_camera)).into((ImageView) (findCachedView(R.id.iv_car_6_camera)));
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_camera)).into((ImageView) (findCachedView(R.id.iv_car_7_camera)));
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_camera)).into((ImageView) (findCachedView(R.id.iv_car_8_camera)));
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_help)).into((ImageView) (findCachedView(R.id.iv_car_1_help)));
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_help)).into((ImageView) (findCachedView(R.id.iv_car_2_help)));
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_help)).into((ImageView) (findCachedView(R.id.iv_car_3_help)));
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_help)).into((ImageView) (findCachedView(R.id.iv_car_4_help)));
        Glide.with((FragmentActivity) this).load(Integer.valueOf(R.mipmap.ic_help)).into((ImageView) (findCachedView(R.id.iv_car_5_help)));
        bindClickListeners();
    }

    @Override
    protected void initData() {
        loadVinInfo();
    }

}
