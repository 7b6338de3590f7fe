/*
 * Shows an insurance quote for the phone number passed in the "tel" extra, collects the photos the
 * server asks for, and submits either a confirmation or a refusal of the settlement. initData
 * calls loadDetail. Its response carries a JSON string that is parsed into the detail model, and
 * the handler then fills one row per quote field and splits the returned image list into two
 * licence slots and a grid of tip images. Only after that does it call setListeners and reveal the
 * scroll view. A picked photo goes through onActivityResult, compressImg and uploadFile, which
 * writes the server path back into mSubmitList and, for tip images, into mTipImageList. The submit
 * button sends mSubmitList as JSON when settle_mode is "1", or a typed reason when it is "0".
 */
package com.selranex.carhome.feature.xdsp.baoxianbanlinew;

import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.XDSPAPI;
import com.selranex.carhome.data.model.BaoXianQueRenXiangXiInfo;
import com.selranex.carhome.data.model.BaoXianQueRenXiangXiTwoInfo;
import com.selranex.carhome.data.model.BaoXianSubMitInfo;
import com.selranex.carhome.data.model.BaoXianUpLoadImgInfo;
import com.selranex.carhome.feature.ybjc.BigImageFromNetActivity;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.daltevex.tcraftlib.base.BaseHttpActivity;
import com.daltevex.tcraftlib.net.upload.ProgressCallback;
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.config.PathConfig;
import com.selranex.carhome.dialog.TipDialog;
import com.selranex.carhome.feature.xdsp.baoxianbanlinew.adapter.PictureAdapter;
import com.selranex.carhome.http.HttpSubscriber;
import com.selranex.carhome.utils.FileProviderHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * State lives in public mutable fields that the anonymous listeners and Rx subscribers read and
 * write directly. Every network result is observed on AndroidSchedulers.mainThread(), so those
 * handlers touch views and lists on the UI thread.
 */
public final class BaoXianQueRenActivity extends BaseHttpActivity {
    /**
     * Created on first use by getViewById and emptied by clearViewCache. It maps a boxed view ID
     * to the View found for it, so repeated lookups of the same ID skip findViewById.
     */
    public HashMap viewCache;

    /**
     * Read from the intent in loadDetail and passed unchanged as the first argument to the detail
     * request and to both submit requests.
     */
    public String tel = "";
    /**
     * Created in initViews over the mTipImageList object itself, so entries that loadDetail and
     * uploadFile put in that list show up after notifyDataSetChanged without rebinding.
     */
    public PictureAdapter pictureAdapter;
    /**
     * Parsed detail model. It stays null when the response or its getBv() string is null, and in
     * that case every optional row below is hidden and the image loop does not run.
     */
    public BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangTwoInfo;
    /**
     * Holds every image entry that confirmation serialises, including the two licence slots with
     * IDs -1 and -2. uploadFile finds entries here by ID and stores the uploaded server path on
     * them.
     */
    public List<BaoXianQueRenXiangXiTwoInfo.YcImgBean> mSubmitList = new ArrayList();
    /**
     * Server image URLs of the tip images only. They are appended in the same order as
     * mTipImageList, so grid position i indexes both lists; licence entries never appear here.
     */
    public List<String> mZhanShiList = new ArrayList();
    /**
     * Entries shown in the grid. Each is a separate object from its mSubmitList twin with the same
     * ID, so an upload has to set the path on both.
     */
    public List<BaoXianQueRenXiangXiTwoInfo.YcImgBean> mTipImageList = new ArrayList();
    public String apply = "";
    public String remark = "";
    /**
     * Starts at "1", so the confirm path is used unless the switch is changed; the switch listener
     * runs only on a change, not for the initial state.
     */
    public String settle_mode = "1"; //结算模式  0--- 拒绝 ，1--- 确认结算

    /**
     * Request codes for the two licence pickers. onActivityResult treats any other request code as
     * a tip image ID, so a tip image whose ID is 101 or 202 would be routed into a licence branch.
     */
    public int REQUEST_CODE_ONE = 101;  //第一个行驶证所使用的  Request
    public int REQUEST_CODE_TWO = 202;  //第二个行驶证所使用的  Request


    @Override
    public int getLayoutId() {
        return R.layout.activity_xdsp_baoxian_queren;
    }

    @Override
    public void initData() {
        // Only the detail request starts here. The view contents, the grid and all listeners
        // depend on its response.
        loadDetail();
    }

    @Override
    public void initViews() {
        ((LinearLayout) getViewById(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) getViewById(R.id.tv_bar_title)).setText("保险确认");
        // These two views use plain findViewById rather than the cache. uploadFile loads the
        // uploaded first and second licence photos into them, and they are separate from the
        // picker views clicked in setListeners.
        firstImage = (ImageView) findViewById(R.id.iv_baoxianqueren_image1);
        secondImage = (ImageView) findViewById(R.id.iv_baoxianqueren_image2);
        NestedScrollView sv_baoxianqueren = (NestedScrollView) getViewById(R.id.sv_baoxianqueren);
        // The content stays hidden until the detail response has filled it in.
        sv_baoxianqueren.setVisibility(View.INVISIBLE);
        // Items are laid out from the item_xdsp_baoxian_queren layout and bound to mTipImageList,
        // which is still empty at this point.
        pictureAdapter = new PictureAdapter(R.layout.item_xdsp_baoxian_queren, mTipImageList);
        RecyclerView rv_baoxianqueren = (RecyclerView) getViewById(R.id.rv_baoxianqueren);
        // Tip images are laid out in a two-column grid.
        rv_baoxianqueren.setLayoutManager(new GridLayoutManager(this, 2));
        RecyclerView rv_baoxianqueren2 = (RecyclerView) getViewById(R.id.rv_baoxianqueren);
        rv_baoxianqueren2.setAdapter(pictureAdapter);
    }

    public ImageView firstImage, secondImage;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Each branch reads only the first returned path, because every picker is opened with
        // maxSelectable(1). It passes the request code on to compressImg, and uploadFile later
        // uses that code to decide where the uploaded path goes.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_ONE && resultCode == RESULT_OK) {
            List<String> path_one = Matisse.obtainPathResult(data);
            // An empty first path shows a toast and nothing is uploaded. A cancelled licence pick
            // fails the result check here and falls through to the last branch, where it is
            // ignored.
            if (!TextUtils.isEmpty(path_one.get(0))) {    //行驶证  1
                compressImg(REQUEST_CODE_ONE, path_one.get(0));
            } else {
                ToastUtils.showShort("未选择图片");
            }
        } else if (requestCode == REQUEST_CODE_TWO && resultCode == RESULT_OK) {
            List<String> path_one = Matisse.obtainPathResult(data);
            if (!TextUtils.isEmpty(path_one.get(0))) {    //行驶证  2
                compressImg(REQUEST_CODE_TWO, path_one.get(0));

            } else {
                ToastUtils.showShort("未选择图片");
            }
        } else {
            // 其余请求码为提示图片的 ID
            if (resultCode == RESULT_OK) {
                // Reached for tip image IDs and for cancelled licence picks. A result that is not
                // OK is dropped without a message.
                List<String> path = Matisse.obtainPathResult(data);

                if (!TextUtils.isEmpty(path.get(0))) {
                    compressImg(requestCode, path.get(0));
                } else {
                    ToastUtils.showShort("未选择图片");
                }
            }
        }
    }


    public final void loadDetail() {
        // getStringExtra returns null when the extra is absent, and that null is then stored in
        // tel and sent with the request.
        String stringExtra = getIntent().getStringExtra("tel");
        this.tel = stringExtra;
        // The request runs on the IO scheduler and delivers on the main thread. The loading
        // indicator appears on subscribe and is dismissed in doFinally, which runs on success,
        // error and disposal. bindToLifecycle ties the request to the activity lifecycle.
        ApiServiceProvider.getInstance().create(XDSPAPI.class).getBaoXianQueRenXiangXiInfo(this.tel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                showLoading();
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                dismissLoading();
            }
        }).compose(bindToLifecycle()).subscribe(new HttpSubscriber<BaoXianQueRenXiangXiInfo>() {
            @Override
            public void onSuccess(@Nullable BaoXianQueRenXiangXiInfo info) {
                // The real detail arrives as a JSON string in getBv() and is parsed into the
                // second model here. Gson returns null for a null string, which leaves the model
                // null.
                Gson gson = new Gson();
                baoXianQueRenXiangTwoInfo = gson.fromJson(info != null ? info.getBv() : null, BaoXianQueRenXiangXiTwoInfo.class);
                // Each optional row is hidden when its field is empty or the parsed info is null.
                // Otherwise the field text is shown.
                if (TextUtils.isEmpty(baoXianQueRenXiangTwoInfo != null ? baoXianQueRenXiangTwoInfo.get乘客责任险保费() : null)) {
                    RelativeLayout rl_baoxianqueren_chengkezerenxianjiage = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_chengkezerenxianjiage);
                    rl_baoxianqueren_chengkezerenxianjiage.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_chengkezerenxianjiage = (TextView) getViewById(R.id.tv_baoxianqueren_chengkezerenxianjiage);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_chengkezerenxianjiage.setText(baoXianQueRenXiangXiTwoInfo != null ? baoXianQueRenXiangXiTwoInfo.get乘客责任险保费() : null);
                }
                // Every block below repeats the same pattern: re-read the model into a new local,
                // hide the row when the field is empty, otherwise copy the text. Adding a field
                // means copying one block with its own row and text view IDs.
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo2 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo2 != null ? baoXianQueRenXiangXiTwoInfo2.get乘客责任险保额() : null)) {
                    RelativeLayout rl_baoxianqueren_chengkezerenxianbaoer = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_chengkezerenxianbaoer);
                    rl_baoxianqueren_chengkezerenxianbaoer.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_chengkezerenxianbaoer = (TextView) getViewById(R.id.tv_baoxianqueren_chengkezerenxianbaoer);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo3 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_chengkezerenxianbaoer.setText(baoXianQueRenXiangXiTwoInfo3 != null ? baoXianQueRenXiangXiTwoInfo3.get乘客责任险保额() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo4 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo4 != null ? baoXianQueRenXiangXiTwoInfo4.get交强险保费() : null)) {
                    RelativeLayout rl_baoxianqueren_jiaoqiangxianjiage = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_jiaoqiangxianjiage);
                    rl_baoxianqueren_jiaoqiangxianjiage.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_jiaoqiangxianjiage = (TextView) getViewById(R.id.tv_baoxianqueren_jiaoqiangxianjiage);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo5 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_jiaoqiangxianjiage.setText(baoXianQueRenXiangXiTwoInfo5 != null ? baoXianQueRenXiangXiTwoInfo5.get交强险保费() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo6 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo6 != null ? baoXianQueRenXiangXiTwoInfo6.get保险公司名称() : null)) {
                    RelativeLayout rl_baoxianqueren_name = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_name);
                    rl_baoxianqueren_name.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_name = (TextView) getViewById(R.id.tv_baoxianqueren_name);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo7 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_name.setText(baoXianQueRenXiangXiTwoInfo7 != null ? baoXianQueRenXiangXiTwoInfo7.get保险公司名称() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo8 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo8 != null ? baoXianQueRenXiangXiTwoInfo8.get全车盗抢保额() : null)) {
                    RelativeLayout rl_baoxianqueren_quanchedaoqiangbaoer = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_quanchedaoqiangbaoer);
                    rl_baoxianqueren_quanchedaoqiangbaoer.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_quanchedaoqiangbaoer = (TextView) getViewById(R.id.tv_baoxianqueren_quanchedaoqiangbaoer);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo9 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_quanchedaoqiangbaoer.setText(baoXianQueRenXiangXiTwoInfo9 != null ? baoXianQueRenXiangXiTwoInfo9.get全车盗抢保额() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo10 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo10 != null ? baoXianQueRenXiangXiTwoInfo10.get全车盗抢险保费() : null)) {
                    RelativeLayout rl_baoxianqueren_quanchedaoqiangxianjiage = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_quanchedaoqiangxianjiage);
                    rl_baoxianqueren_quanchedaoqiangxianjiage.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_quanchedaoqiangxianjiage = (TextView) getViewById(R.id.tv_baoxianqueren_quanchedaoqiangxianjiage);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo11 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_quanchedaoqiangxianjiage.setText(baoXianQueRenXiangXiTwoInfo11 != null ? baoXianQueRenXiangXiTwoInfo11.get全车盗抢险保费() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo12 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo12 != null ? baoXianQueRenXiangXiTwoInfo12.get划痕险保费() : null)) {
                    RelativeLayout rl_baoxianqueren_huahenxianjiage = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_huahenxianjiage);
                    rl_baoxianqueren_huahenxianjiage.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_huahenxianjiage = (TextView) getViewById(R.id.tv_baoxianqueren_huahenxianjiage);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo13 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_huahenxianjiage.setText(baoXianQueRenXiangXiTwoInfo13 != null ? baoXianQueRenXiangXiTwoInfo13.get划痕险保费() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo14 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo14 != null ? baoXianQueRenXiangXiTwoInfo14.get划痕险保额() : null)) {
                    RelativeLayout rl_baoxianqueren_huahenxianbaoe = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_huahenxianbaoe);
                    rl_baoxianqueren_huahenxianbaoe.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_huahenxianbaoe = (TextView) getViewById(R.id.tv_baoxianqueren_huahenxianbaoe);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo15 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_huahenxianbaoe.setText(baoXianQueRenXiangXiTwoInfo15 != null ? baoXianQueRenXiangXiTwoInfo15.get划痕险保额() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo16 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo16 != null ? baoXianQueRenXiangXiTwoInfo16.get发动机涉水险保费() : null)) {
                    RelativeLayout rl_baoxianqueren_fadongjisheshuixianjiage = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_fadongjisheshuixianjiage);
                    rl_baoxianqueren_fadongjisheshuixianjiage.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_fadongjisheshuixianjiage = (TextView) getViewById(R.id.tv_baoxianqueren_fadongjisheshuixianjiage);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo17 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_fadongjisheshuixianjiage.setText(baoXianQueRenXiangXiTwoInfo17 != null ? baoXianQueRenXiangXiTwoInfo17.get发动机涉水险保费() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo18 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo18 != null ? baoXianQueRenXiangXiTwoInfo18.get司机责任险保费() : null)) {
                    RelativeLayout rl_baoxianqueren_sijizerenxianjiage = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_sijizerenxianjiage);
                    rl_baoxianqueren_sijizerenxianjiage.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_sijizerenxianjiage = (TextView) getViewById(R.id.tv_baoxianqueren_sijizerenxianjiage);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo19 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_sijizerenxianjiage.setText(baoXianQueRenXiangXiTwoInfo19 != null ? baoXianQueRenXiangXiTwoInfo19.get司机责任险保费() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo20 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo20 != null ? baoXianQueRenXiangXiTwoInfo20.get司机责任险保额() : null)) {
                    RelativeLayout rl_baoxianqueren_sijizerenxianbaoer = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_sijizerenxianbaoer);
                    rl_baoxianqueren_sijizerenxianbaoer.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_sijizerenxianbaoer = (TextView) getViewById(R.id.tv_baoxianqueren_sijizerenxianbaoer);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo21 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_sijizerenxianbaoer.setText(baoXianQueRenXiangXiTwoInfo21 != null ? baoXianQueRenXiangXiTwoInfo21.get司机责任险保额() : null);
                }
                // The total row is never hidden. String.valueOf turns a missing total into the
                // literal text "null".
                TextView tv_baoxianqueren_zongjia = (TextView) getViewById(R.id.tv_baoxianqueren_zongjia);
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo22 = baoXianQueRenXiangTwoInfo;
                tv_baoxianqueren_zongjia.setText(String.valueOf(baoXianQueRenXiangXiTwoInfo22 != null ? baoXianQueRenXiangXiTwoInfo22.get总价() : null));
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo23 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo23 != null ? baoXianQueRenXiangXiTwoInfo23.get车损无三方保费() : null)) {
                    RelativeLayout rl_baoxianqueren_zhaobudaodisanfangjiage = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_zhaobudaodisanfangjiage);
                    rl_baoxianqueren_zhaobudaodisanfangjiage.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_zhiaobudaodisanfangjiage = (TextView) getViewById(R.id.tv_baoxianqueren_zhiaobudaodisanfangjiage);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo24 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_zhiaobudaodisanfangjiage.setText(baoXianQueRenXiangXiTwoInfo24 != null ? baoXianQueRenXiangXiTwoInfo24.get车损无三方保费() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo25 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo25 != null ? baoXianQueRenXiangXiTwoInfo25.get玻璃单独破损险保费() : null)) {
                    RelativeLayout rl_baoxianqueren_bolidanduposunxianjiage = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_bolidanduposunxianjiage);
                    rl_baoxianqueren_bolidanduposunxianjiage.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_bolidanduposunxianjiage = (TextView) getViewById(R.id.tv_baoxianqueren_bolidanduposunxianjiage);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo26 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_bolidanduposunxianjiage.setText(baoXianQueRenXiangXiTwoInfo26 != null ? baoXianQueRenXiangXiTwoInfo26.get玻璃单独破损险保费() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo27 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo27 != null ? baoXianQueRenXiangXiTwoInfo27.get玻璃类型() : null)) {
                    RelativeLayout rl_baoxianqueren_bolidanduposunxianbaoer = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_bolidanduposunxianbaoer);
                    rl_baoxianqueren_bolidanduposunxianbaoer.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_bolidanduposunxianbaoer = (TextView) getViewById(R.id.tv_baoxianqueren_bolidanduposunxianbaoer);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo28 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_bolidanduposunxianbaoer.setText(baoXianQueRenXiangXiTwoInfo28 != null ? baoXianQueRenXiangXiTwoInfo28.get玻璃类型() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo29 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo29 != null ? baoXianQueRenXiangXiTwoInfo29.get第三者责任险保费() : null)) {
                    RelativeLayout rl_baoxianqueren_disanzhezerenxianjiage = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_disanzhezerenxianjiage);
                    rl_baoxianqueren_disanzhezerenxianjiage.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_disanzhezerenxianjiage = (TextView) getViewById(R.id.tv_baoxianqueren_disanzhezerenxianjiage);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo30 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_disanzhezerenxianjiage.setText(baoXianQueRenXiangXiTwoInfo30 != null ? baoXianQueRenXiangXiTwoInfo30.get第三者责任险保费() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo31 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo31 != null ? baoXianQueRenXiangXiTwoInfo31.get第三者责任险保额() : null)) {
                    RelativeLayout rl_baoxianqueren_disanzhezerenxianbaoer = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_disanzhezerenxianbaoer);
                    rl_baoxianqueren_disanzhezerenxianbaoer.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_disanzhezerenxianbaoer = (TextView) getViewById(R.id.tv_baoxianqueren_disanzhezerenxianbaoer);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo32 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_disanzhezerenxianbaoer.setText(baoXianQueRenXiangXiTwoInfo32 != null ? baoXianQueRenXiangXiTwoInfo32.get第三者责任险保额() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo33 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo33 != null ? baoXianQueRenXiangXiTwoInfo33.get自燃损失险保费() : null)) {
                    RelativeLayout rl_baoxianqueren_ziransunshixianjiage = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_ziransunshixianjiage);
                    rl_baoxianqueren_ziransunshixianjiage.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_ziransunshixianjiage = (TextView) getViewById(R.id.tv_baoxianqueren_ziransunshixianjiage);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo34 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_ziransunshixianjiage.setText(baoXianQueRenXiangXiTwoInfo34 != null ? baoXianQueRenXiangXiTwoInfo34.get自燃损失险保费() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo35 = baoXianQueRenXiangTwoInfo;
                // The hide check uses the row ID ending in baoe, while the text goes to a view ID
                // ending in baoer. Both IDs have to exist in the layout for this block to work.
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo35 != null ? baoXianQueRenXiangXiTwoInfo35.get车辆损失保额() : null)) {
                    RelativeLayout rl_baoxianqueren_cheliangsunshibaoe = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_cheliangsunshibaoe);
                    rl_baoxianqueren_cheliangsunshibaoe.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_cheliangsunshibaoer = (TextView) getViewById(R.id.tv_baoxianqueren_cheliangsunshibaoer);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo36 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_cheliangsunshibaoer.setText(baoXianQueRenXiangXiTwoInfo36 != null ? baoXianQueRenXiangXiTwoInfo36.get车辆损失保额() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo37 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo37 != null ? baoXianQueRenXiangXiTwoInfo37.get车辆损失险保费() : null)) {
                    RelativeLayout rl_baoxianqueren_cheliangsunshixianjiage = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_cheliangsunshixianjiage);
                    rl_baoxianqueren_cheliangsunshixianjiage.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_cheliangsunshixianjiage = (TextView) getViewById(R.id.tv_baoxianqueren_cheliangsunshixianjiage);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo38 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_cheliangsunshixianjiage.setText(baoXianQueRenXiangXiTwoInfo38 != null ? baoXianQueRenXiangXiTwoInfo38.get车辆损失险保费() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo39 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo39 != null ? baoXianQueRenXiangXiTwoInfo39.get验车码() : null)) {
                    RelativeLayout rl_baoxianqueren_yanchema = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_yanchema);
                    rl_baoxianqueren_yanchema.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_yanchema = (TextView) getViewById(R.id.tv_baoxianqueren_yanchema);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo40 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_yanchema.setText(baoXianQueRenXiangXiTwoInfo40 != null ? baoXianQueRenXiangXiTwoInfo40.get验车码() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo41 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo41 != null ? baoXianQueRenXiangXiTwoInfo41.get自燃损失险保额() : null)) {
                    RelativeLayout rl_baoxianqueren_ziransunshixianbaoe = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_ziransunshixianbaoe);
                    rl_baoxianqueren_ziransunshixianbaoe.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_ziransunshixianbaoe = (TextView) getViewById(R.id.tv_baoxianqueren_ziransunshixianbaoe);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo42 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_ziransunshixianbaoe.setText(baoXianQueRenXiangXiTwoInfo42 != null ? baoXianQueRenXiangXiTwoInfo42.get自燃损失险保额() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo43 = baoXianQueRenXiangTwoInfo;
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo43 != null ? baoXianQueRenXiangXiTwoInfo43.get车船税保费() : null)) {
                    RelativeLayout rl_baoxianqueren_chechuanshui = (RelativeLayout) getViewById(R.id.rl_baoxianqueren_chechuanshui);
                    rl_baoxianqueren_chechuanshui.setVisibility(View.GONE);
                } else {
                    TextView tv_baoxianqueren_chechuanshui = (TextView) getViewById(R.id.tv_baoxianqueren_chechuanshui);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo44 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_chechuanshui.setText(baoXianQueRenXiangXiTwoInfo44 != null ? baoXianQueRenXiangXiTwoInfo44.get车船税保费() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo45 = baoXianQueRenXiangTwoInfo;
                // Unlike the other fields, the pre-rebate text is never hidden. An empty value
                // just clears the text.
                if (TextUtils.isEmpty(baoXianQueRenXiangXiTwoInfo45 != null ? baoXianQueRenXiangXiTwoInfo45.get预返利() : null)) {
                    TextView tv_baoxianqueren_yufanli = (TextView) getViewById(R.id.tv_baoxianqueren_yufanli);
                    tv_baoxianqueren_yufanli.setText("");
                } else {
                    TextView tv_baoxianqueren_yufanli2 = (TextView) getViewById(R.id.tv_baoxianqueren_yufanli);
                    BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo46 = baoXianQueRenXiangTwoInfo;
                    tv_baoxianqueren_yufanli2.setText(baoXianQueRenXiangXiTwoInfo46 != null ? baoXianQueRenXiangXiTwoInfo46.get预返利() : null);
                }
                BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo47 = baoXianQueRenXiangTwoInfo;
                List<BaoXianQueRenXiangXiTwoInfo.YcImgBean> ycImg;
                // getIndices gives 0..size-1. When the model or its list is null, the defaults
                // first=0 and last=-1 make first<=last false, so a null or empty list skips the
                // loop. Example: three images give first=0, last=2 and three passes.
                IntRange indices = (baoXianQueRenXiangXiTwoInfo47 == null || (ycImg = baoXianQueRenXiangXiTwoInfo47.getYcImg()) == null) ? null : CollectionsKt.getIndices(ycImg);
                int first = indices != null ? indices.getFirst() : 0;
                int last = indices != null ? indices.getLast() : -1;
                if (first <= last) {
                    // The exit test first==last runs before the increment, so the last index is
                    // processed and the counter never goes past it.
                    while (true) {
                        BaoXianQueRenXiangXiTwoInfo baoXianQueRenXiangXiTwoInfo48 = baoXianQueRenXiangTwoInfo;
                        List<BaoXianQueRenXiangXiTwoInfo.YcImgBean> yc_img = baoXianQueRenXiangXiTwoInfo48 != null ? baoXianQueRenXiangXiTwoInfo48.getYcImg() : null;
                        BaoXianQueRenXiangXiTwoInfo.YcImgBean ycImgBean = yc_img != null ? yc_img.get(first) : null;
                        // ID -1 marks the first licence slot. Its new entry goes only into
                        // mSubmitList, and the name from the server becomes the label next to the
                        // first licence picker.
                        if (ycImgBean != null && ycImgBean.getID() == -1) {
                            // 行驶证 1 只参与提交，不在图片列表中展示
                            List<BaoXianQueRenXiangXiTwoInfo.YcImgBean> list = mSubmitList;
                            int id = ycImgBean.getID();
                            String name = ycImgBean.getName();
                            // New entries are built from the ID and name only, with null and an
                            // empty string for the other two constructor arguments. Whatever the
                            // server sent as the image URL is not copied into them.
                            list.add(new BaoXianQueRenXiangXiTwoInfo.YcImgBean(id, name, null, ""));
                            TextView tv_baoxianqueren_xingshizheng_one = (TextView) getViewById(R.id.tv_baoxianqueren_xingshizheng_one);
                            if (tv_baoxianqueren_xingshizheng_one != null) {
                                tv_baoxianqueren_xingshizheng_one.setText(ycImgBean.getName());
                            }
                        } else {
                            // ID -2 is handled the same way for the second licence slot and its
                            // label.
                            if (ycImgBean != null && ycImgBean.getID() == -2) {
                                // 行驶证 2 只参与提交，不在图片列表中展示
                                List<BaoXianQueRenXiangXiTwoInfo.YcImgBean> list2 = mSubmitList;
                                int id2 = ycImgBean.getID();
                                String name2 = ycImgBean.getName();
                                list2.add(new BaoXianQueRenXiangXiTwoInfo.YcImgBean(id2, name2, null, ""));
                                TextView tv_baoxianqueren_xignshizheng_two = (TextView) getViewById(R.id.tv_baoxianqueren_xignshizheng_two);
                                if (tv_baoxianqueren_xignshizheng_two != null) {
                                    tv_baoxianqueren_xignshizheng_two.setText(ycImgBean.getName());
                                }
                            } else {
                                // All other entries are tip images. The server URL goes to
                                // mZhanShiList, where a null URL becomes "null" through
                                // String.valueOf. Two separate new entries with the same ID and
                                // name go to mSubmitList and mTipImageList, which keeps grid
                                // position i in line with mZhanShiList index i.
                                mZhanShiList.add(String.valueOf(ycImgBean != null ? ycImgBean.getImgUrl() : null));
                                List<BaoXianQueRenXiangXiTwoInfo.YcImgBean> list3 = mSubmitList;
                                int id3 = ycImgBean.getID();
                                String name3 = ycImgBean.getName();
                                list3.add(new BaoXianQueRenXiangXiTwoInfo.YcImgBean(id3, name3, null, ""));
                                List<BaoXianQueRenXiangXiTwoInfo.YcImgBean> list4 = mTipImageList;
                                int id4 = ycImgBean.getID();
                                String name4 = ycImgBean.getName();
                                list4.add(new BaoXianQueRenXiangXiTwoInfo.YcImgBean(id4, name4, null, ""));
                            }
                        }
                        if (first == last) {
                            break;
                        }
                        first++;
                    }
                }
                // The grid is refreshed once, after all entries have been appended.
                PictureAdapter adapter = pictureAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Listeners are attached here inside onSuccess, so the pickers, the switch and the
                // submit button have no handlers until a detail response has been handled.
                setListeners();
                NestedScrollView sv_baoxianqueren = (NestedScrollView) getViewById(R.id.sv_baoxianqueren);
                // The content is shown only after every field and the grid have been filled.
                sv_baoxianqueren.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void setListeners() {
        BaseQuickAdapter baseAdapter = pictureAdapter;
        if (baseAdapter != null) {
            // Tapping a grid item opens the picker with that tip image's ID as the request code.
            // onActivityResult and uploadFile use that ID to find the matching entries again.
            baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    try {
                        // The root directory is created first if it is missing. createOrExistsDir
                        // leaves an existing directory as it is.
                        FileUtils.createOrExistsDir(PathConfig.Companion.getRootDir());
                        // Picker settings: images only, single selection, no counter badge, camera
                        // capture saved through the app's FileProvider authority into the capture
                        // directory, Glide thumbnails and no preview screen.
                        Matisse.from(BaoXianQueRenActivity.this).choose(MimeType.ofImage(), true).countable(false).capture(true).captureStrategy(new CaptureStrategy(true, FileProviderHelper.getAuthority(BaoXianQueRenActivity.this), PathConfig.Companion.getCaptureDir())).maxSelectable(1).imageEngine(new GlideEngine()).showPreview(false).forResult(mTipImageList.get(i).getID());
                    } catch (Throwable th) {
                        // sneakyThrow rethrows the caught Throwable unchanged. The generic cast
                        // lets a checked exception leave a method that declares none, so the
                        // failure is not wrapped.
                        throw sneakyThrow(th);
                    }
                }

                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
        }
        BaseQuickAdapter childAdapter = pictureAdapter;
        if (childAdapter != null) {
            // Tapping a child view of a grid item opens the full-size image. The URL is the base
            // URL plus the entry at the same position in mZhanShiList, which is the server's
            // original URL, not an uploaded one.
            childAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public final void onItemChildClick(BaseQuickAdapter baseAdapter2, View view, int i) {
                    Intent intent = new Intent(BaoXianQueRenActivity.this, BigImageFromNetActivity.class);
                    intent.putExtra("path_1", ApiConfig.Companion.getBaseUrl() + mZhanShiList.get(i));
                    // The tapped view is the shared element for a scene transition named
                    // "BigImage", which the target activity has to match for the animation.
                    BaoXianQueRenActivity.this.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(BaoXianQueRenActivity.this, view, "BigImage").toBundle());
                }
            });
        }

        Switch switch_If_IsuanHuijing = (Switch) getViewById(R.id.switch_if_shisuan);
        switch_If_IsuanHuijing.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checked means confirm: settle_mode becomes "1" and the confirm panel is
                        // shown. Unchecked means refuse: "0" and the reason panel is shown. Each
                        // change leaves exactly one of the two panels visible.
                        if (isChecked) {
                            settle_mode = "1";
                            LinearLayout ll_querenshisuan_controller = (LinearLayout) getViewById(R.id.ll_querenshisuan_controller);
                            ll_querenshisuan_controller.setVisibility(View.VISIBLE);

                            LinearLayout ll_jujueshisuan_controller = (LinearLayout) getViewById(R.id.ll_jujueshisuan_controller);
                            ll_jujueshisuan_controller.setVisibility(View.GONE);
                        } else {
                            settle_mode = "0";
                            LinearLayout ll_querenshisuan_controller = (LinearLayout) getViewById(R.id.ll_querenshisuan_controller);
                            ll_querenshisuan_controller.setVisibility(View.GONE);

                            LinearLayout ll_jujueshisuan_controller = (LinearLayout) getViewById(R.id.ll_jujueshisuan_controller);
                            ll_jujueshisuan_controller.setVisibility(View.VISIBLE);
                        }
                    }
                });

        //行驶证图片 1
        ImageView iv_baoxianqueren_xingshizheng_one = (ImageView) getViewById(R.id.iv_baoxianqueren_xingshizheng_one);
        // The first licence picker uses REQUEST_CODE_ONE. Its upload is shown in firstImage and
        // stored on the mSubmitList entry with ID -1.
        iv_baoxianqueren_xingshizheng_one.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {

                try {
                    FileUtils.createOrExistsDir(PathConfig.Companion.getRootDir());
                    Matisse.from(BaoXianQueRenActivity.this).choose(MimeType.ofImage(), true).countable(false).capture(true).captureStrategy(new CaptureStrategy(true, FileProviderHelper.getAuthority(BaoXianQueRenActivity.this), PathConfig.Companion.getCaptureDir())).maxSelectable(1).imageEngine(new GlideEngine()).showPreview(false).forResult(REQUEST_CODE_ONE);
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        });

        //行驶证图片 2
        ImageView iv_baoxianqueren_xingshizheng_two = (ImageView) getViewById(R.id.iv_baoxianqueren_xingshizheng_two);
        // The second licence picker uses REQUEST_CODE_TWO. Its upload is shown in secondImage and
        // stored on the mSubmitList entry with ID -2.
        iv_baoxianqueren_xingshizheng_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    FileUtils.createOrExistsDir(PathConfig.Companion.getRootDir());
                    Matisse.from(BaoXianQueRenActivity.this).choose(MimeType.ofImage(), true).countable(false).capture(true).captureStrategy(new CaptureStrategy(true, FileProviderHelper.getAuthority(BaoXianQueRenActivity.this), PathConfig.Companion.getCaptureDir())).maxSelectable(1).imageEngine(new GlideEngine()).showPreview(false).forResult(REQUEST_CODE_TWO);
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });

        // 提交：0 拒绝结算，1 确认结算
        Button bt_right_now_sent = (Button) getViewById(R.id.bt_submit_baoxianqueren);
        bt_right_now_sent.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View st) {
                // A refusal needs a non-empty reason after trimming. A blank or whitespace-only
                // reason only shows a warning dialog and sends nothing.
                if (settle_mode.equals("0")) {
                    Editable text = ((EditText) findViewById(R.id.ed_baoxianqueren_reason)).getText();
                    // Kotlin's trim removes leading and trailing whitespace from the editable
                    // text, and toString gives a plain String to test and send.
                    String reason = StringsKt.trim(text).toString();
                    if (TextUtils.isEmpty(reason)) {
                        TipDialog tipDialog = new TipDialog(BaoXianQueRenActivity.this);
                        tipDialog.setTitle("警告");
                        tipDialog.setMessage("请输入拒绝改试算理由!");
                        tipDialog.show();
                    } else {
                        // The refusal sends tel, an empty image list, "0" and the reason. The
                        // loading indicator follows the same subscribe/doFinally pattern as the
                        // detail request.
                        ApiServiceProvider.getInstance().create(XDSPAPI.class).submitBaoXianInfo(tel, "", "0", reason).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public final void accept(Disposable disposable) {
                                        showLoading();
                                    }
                                }
                        ).doFinally(new Action() {
                            @Override
                            public final void run() {
                                dismissLoading();
                            }
                        }
                        ).compose(BaoXianQueRenActivity.this.bindToLifecycle()).subscribe(new HttpSubscriber<BaoXianSubMitInfo>() {
                            @Override
                            public void onSuccess(@Nullable BaoXianSubMitInfo baoXianMain) {
                                // Only status 1 counts as success. A null body or any other status
                                // shows a warning dialog with the server's info text, or no
                                // message when the body is null, and the activity stays open.
                                if (baoXianMain == null || baoXianMain.getStatus() != 1) {
                                    TipDialog tipDialog = new TipDialog(BaoXianQueRenActivity.this);
                                    tipDialog.setTitle("警告");
                                    tipDialog.setMessage(baoXianMain != null ? baoXianMain.getInfo() : null);
                                    tipDialog.show();
                                    return;
                                }
                                TipDialog tipDialog2 = new TipDialog(BaoXianQueRenActivity.this);
                                tipDialog2.setTitle("提示");
                                tipDialog2.setMessage(baoXianMain.getInfo());
                                // The activity finishes only when the success dialog's confirm
                                // button is pressed, not when the dialog is shown.
                                tipDialog2.setOnConfirmClickListener(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        finish();
                                    }
                                });
                                tipDialog2.show();
                            }
                        });
                    }
                }
                // This check is separate from the refusal check above. settle_mode does not change
                // during the click, so each press takes exactly one of the two paths.
                if (settle_mode.equals("1")) {
                    // 行驶证以外的图片都必须已上传
                    for (BaoXianQueRenXiangXiTwoInfo.YcImgBean ycImgBean : mSubmitList) {
                        if (ycImgBean == null || ycImgBean.getID() != -1) {
                            if (ycImgBean == null || ycImgBean.getID() != -2) {
                                if (TextUtils.isEmpty(ycImgBean != null ? ycImgBean.getImgUrl() : null)) {
                                    // Only one missing photo is named per press. Example: if the
                                    // second and fourth tip images lack uploads, only the second
                                    // is reported until it is uploaded.
                                    ToastUtils.showShort("请拍摄:【" + ycImgBean.getName() + "】照片");
                                    return;
                                }
                            }
                        }
                    }
                    // The whole list, licence entries included, is serialised with Gson. Calling
                    // toString on the resulting String returns it unchanged.
                    String jSONArray = new Gson().toJson(mSubmitList).toString();


                    // The confirmation sends tel, the JSON list, "1" and an empty reason. Its
                    // response handling matches the refusal path: status 1 shows a dialog whose
                    // confirm finishes the activity.
                    ApiServiceProvider.getInstance().create(XDSPAPI.class).submitBaoXianInfo(tel, jSONArray, "1", "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public final void accept(Disposable disposable) {
                                    showLoading();
                                }
                            }).doFinally(new Action() {
                        @Override
                        public final void run() {
                            dismissLoading();
                        }
                    }).compose(BaoXianQueRenActivity.this.bindToLifecycle()).subscribe(new HttpSubscriber<BaoXianSubMitInfo>() {
                        @Override
                        public void onSuccess(@Nullable BaoXianSubMitInfo baoXianMain) {
                            if (baoXianMain == null || baoXianMain.getStatus() != 1) {
                                TipDialog tipDialog = new TipDialog(BaoXianQueRenActivity.this);
                                tipDialog.setTitle("警告");
                                tipDialog.setMessage(baoXianMain != null ? baoXianMain.getInfo() : null);
                                tipDialog.show();
                                return;
                            }
                            TipDialog tipDialog2 = new TipDialog(BaoXianQueRenActivity.this);
                            tipDialog2.setTitle("提示");
                            tipDialog2.setMessage(baoXianMain.getInfo());
                            tipDialog2.setOnConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    finish();
                                }
                            });
                            tipDialog2.show();
                        }
                    });
                }
            }
        });
    }

    private final void uploadFile(final int identity, String result) {
        // identity is the request code that reached onActivityResult: 101 or 202 for the licences,
        // otherwise a tip image ID. It is captured by the subscriber below to route the returned
        // path.
        File file = new File(result);
        XDSPAPI xdspapi = ApiServiceProvider.getInstance().create(XDSPAPI.class);
        // The file is sent as the multipart form field "file" under its own file name. It is
        // wrapped in a ProgressRequestBody whose onProgress shows the percentage as a message; the
        // error and completion callbacks do nothing.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), new ProgressRequestBody(file, "multipart/form-data", new ProgressCallback<ResponseBody>() {

            public void onError(@Nullable Throwable e) {
            }

            @Override
            public void onProgress(int progress) {
                // Example: a progress value of 40 is shown as "40 %".
                showMessage(progress + " %");
            }

            public void onComplete(@Nullable ResponseBody result2) {
            }
        }));
        // An empty map is passed as the second upload argument. The loading message is shown on
        // subscribe and dismissed in doFinally, whatever the outcome.
        xdspapi.fileUpLoadForBX(part, new HashMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                showLoadingMessage("上传中");

            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                dismissLoading();
            }
        }).subscribe(new HttpSubscriber<BaoXianUpLoadImgInfo>() {
            @Override
            public void onSuccess(@Nullable BaoXianUpLoadImgInfo baoXianUpUpLoadImgInfo) {
                // The server's info text is toasted for every response. Only status 3 goes on to
                // record the path; a null body or any other status stops here and leaves the
                // entries unchanged.
                ToastUtils.showShort(baoXianUpUpLoadImgInfo != null ? baoXianUpUpLoadImgInfo.getInfor() : null);
                if (baoXianUpUpLoadImgInfo == null || baoXianUpUpLoadImgInfo.getStatus() != 3) {
                    return;
                }
                // For the first licence, the uploaded image is loaded from the base URL plus the
                // returned path into firstImage. The bare path is stored on every mSubmitList
                // entry with ID -1.
                if (identity == REQUEST_CODE_ONE) {
                    Glide.with(BaoXianQueRenActivity.this).load(ApiConfig.Companion.getBaseUrl() + baoXianUpUpLoadImgInfo.getPath()).into(firstImage);
                    for (BaoXianQueRenXiangXiTwoInfo.YcImgBean ycImgBean : mSubmitList) {
                        if (ycImgBean != null && ycImgBean.getID() == -1) {
                            ycImgBean.setImgUrl(baoXianUpUpLoadImgInfo != null ? baoXianUpUpLoadImgInfo.getPath() : null);
                        }
                    }
                } else if (identity == REQUEST_CODE_TWO) {
                    // The second licence follows the same pattern, with secondImage and ID -2.
                    Glide.with(BaoXianQueRenActivity.this).load(ApiConfig.Companion.getBaseUrl() + baoXianUpUpLoadImgInfo.getPath()).into(secondImage);
                    for (BaoXianQueRenXiangXiTwoInfo.YcImgBean ycImgBean2 : mSubmitList) {
                        if (ycImgBean2 != null && ycImgBean2.getID() == -2) {
                            ycImgBean2.setImgUrl(baoXianUpUpLoadImgInfo != null ? baoXianUpUpLoadImgInfo.getPath() : null);
                        }
                    }
                } else {
                    // For tip images, every entry with the matching ID in both lists gets the
                    // returned path. The grid is then redrawn, and that path is what the submit
                    // check looks for.
                    for (BaoXianQueRenXiangXiTwoInfo.YcImgBean ycImgBean3 : mSubmitList) {
                        if (ycImgBean3 != null && ycImgBean3.getID() == identity) {
                            ycImgBean3.setImgUrl(baoXianUpUpLoadImgInfo != null ? baoXianUpUpLoadImgInfo.getPath() : null);
                        }
                    }
                    for (BaoXianQueRenXiangXiTwoInfo.YcImgBean ycImgBean4 : mTipImageList) {
                        if (ycImgBean4 != null && ycImgBean4.getID() == identity) {
                            ycImgBean4.setImgUrl(baoXianUpUpLoadImgInfo != null ? baoXianUpUpLoadImgInfo.getPath() : null);
                        }
                    }
                    PictureAdapter adapter = pictureAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    // 文件压缩：256KB 及以上先压缩再上传
    private final void compressImg(final int select, final String path) {
        // 262144 bytes is 256 × 1024. A file of exactly 262144 bytes is compressed first, while
        // one of 262143 bytes is uploaded as it is.
        if (FileUtils.getFileLength(path) >= 262144) {
            // Tiny compresses to a file with default FileCompressOptions and reports the outcome
            // through the callback below, which decides whether to upload.
            Tiny.getInstance().source(path).asFile().withOptions(new Tiny.FileCompressOptions()).compress(new FileCallback() {

                @Override
                public void callback(boolean isSuccess, @Nullable String resultPath, @Nullable Throwable exception) {
                    String location = path;
                    // A null result path falls back to the original path, so a successful run that
                    // returns no path uploads the uncompressed file.
                    if (resultPath == null) {
                        resultPath = location;
                    }
                    // When compression reports failure, nothing is uploaded and no message is
                    // shown, so the entry keeps its previous path.
                    if (isSuccess) {
                        uploadFile(select, resultPath);
                    }
                }
            });
        } else {
            // Files under the threshold go straight to upload with the same request code.
            uploadFile(select, path);
        }
    }

    // 带缓存的 findViewById
    public View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // get with an int autoboxes to Integer, the same key type that put stores. A lookup that
        // findViewById cannot resolve is stored as null, and the next call treats that null as a
        // miss and searches again.
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    @NotNull
    public String[] addCheckPermissions() {
        // Camera and external-storage write permissions are returned to the base activity through
        // this override. The pickers in setListeners capture photos and create directories under
        // the configured root.
        return new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"} ;
    }

    // 清空控件缓存
    public void clearViewCache() {
        // Only the entries are removed and the map is kept. The next getViewById call for each ID
        // goes back to findViewById.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
