/*
 * Shows the detail page of one ZXP bill: the bill number and status come in as intent extras, the
 * bill's detail is fetched once, and the result fills a two-column photo grid, a summary header
 * and, for status "1", a footer of vehicle and owner fields. The request handler in initData reads
 * billno, status and the adapter that initViews sets up, so initViews has to run first. Photos are
 * flattened into mList as group-title rows followed by photo rows, and tapping a photo row opens
 * that picture. For status "2" the header's report button opens a PDF kept in the download
 * directory, and downloads it first when the file is not there yet.
 */
package com.selranex.carhome.feature.zxp;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.R;
import com.selranex.carhome.data.ZHGLAPI;
import com.selranex.carhome.data.ZXPAPI;
import com.selranex.carhome.data.model.ZXPTongGuoXiangXiBean;
import com.selranex.carhome.data.model.ZXPTongGuoXiangXiFirstInfo;
import com.selranex.carhome.data.model.ZXPTongGuoXiangXiSecondInfo;
import com.selranex.carhome.data.model.ZxpPDFinfo;
import com.selranex.carhome.feature.common.LookPictureActivity;
import com.selranex.carhome.feature.common.PDFViewActivity;
import com.selranex.carhome.feature.zxp.adapter.ZXPTongGuoXiangXiAdapter;
import com.google.gson.Gson;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.config.NewURLConfig;
import com.selranex.carhome.config.PathConfig;
import com.daltevex.tcraftlib.net.request.ResultObserver;
import com.daltevex.tcraftlib.net.request.ProgressListener;
import com.daltevex.tcraftlib.net.request.ServiceFactory;
import com.selranex.carhome.http.HttpSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ZXPTongGuoXiangXiActivity extends BaseHttpActivity {
    /**
     * Lookup cache for findCachedView, keyed by view id; it is created lazily on the first lookup.
     */
    public HashMap<Integer, View> findViewCache;
    /**
     * Bill number read from the "BillNo" extra; it is sent with both the detail request and the
     * PDF request, and it is shown as the header title.
     */
    public String billno = "";
    /**
     * Status read from the "status" extra; "1" and "2" choose the bar title, which header fields
     * are filled, and whether a footer is added. Any other value leaves the header at its layout
     * defaults and adds no footer.
     */
    public String status = "";
    /**
     * Flattened grid rows: group-title beans and photo beans, interleaved in group order.
     * initViews builds it and hands it to the adapter, and initData appends to it.
     */
    public List<ZXPTongGuoXiangXiBean> mList = new ArrayList<>();
    public ZXPTongGuoXiangXiAdapter adapter;
    /**
     * Parsed detail of the current bill, kept as a field so the report button's click handler can
     * read the bill number long after the request has finished.
     */
    public ZXPTongGuoXiangXiSecondInfo zxpTongGuoXiangXiSecondInfo;
    public List<ZXPTongGuoXiangXiBean> mPeiZhiList = new ArrayList<>(); //配置

    @Override
    public int getLayoutId() {
        return R.layout.activity_zxp_tongguo_xiangxi;
    }

    /**
     * Registers the photo tap handler. It runs only after the rows exist, and it does nothing if
     * the adapter has not been created.
     */
    private void initListener() {
        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes straight into mList, so the adapter's row order has to
                    // stay the same as this list's order.
                    ZXPTongGuoXiangXiBean zxpTongGuoXiangXiBeanss = mList.get(position);
                    // Title rows carry only a group name and no image, so only photo rows open the
                    // viewer.
                    if (!zxpTongGuoXiangXiBeanss.isHeader) {
                        String url = "http://" + zxpTongGuoXiangXiBeanss.t.getImgUrl();
                        LookPictureActivity.start(ZXPTongGuoXiangXiActivity.this,url == null ? "" : url);
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        ApiServiceProvider.getInstance()
                .create(ZXPAPI.class)
                .getTongGuoXiangXi(SPUtils.getInstance().getInt("Id"), billno, "andoird", NewURLConfig.ZXP_STATUS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ZXPTongGuoXiangXiActivity.this.showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        ZXPTongGuoXiangXiActivity.this.dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<ZXPTongGuoXiangXiFirstInfo>() {
                    @Override
                    public void onSuccess(ZXPTongGuoXiangXiFirstInfo t) {
                        // A code of 1 marks success. Any other code, or a null response, only
                        // shows the server message (null when there is no response), and nothing
                        // is rendered.
                        if (t == null || t.getCode() != 1) {
                            ToastUtils.showShort(t == null ? null : t.getMsg());
                        } else {
                            // The data payload is parsed by Gson into the detail object. A null
                            // result ends the handler early, so the page then gets no rows, no
                            // header, no footer and no tap handler.
                            zxpTongGuoXiangXiSecondInfo = new Gson().fromJson(t.getData(), ZXPTongGuoXiangXiSecondInfo.class);
                            if (null == zxpTongGuoXiangXiSecondInfo) {
                                return;
                            }
                            if (zxpTongGuoXiangXiSecondInfo != null && zxpTongGuoXiangXiSecondInfo.getPhotoItems() != null) {
                                // Starts at -1 so that the first photo normally opens a new group.
                                // A first photo whose group ID is itself -1 gets no title row,
                                // because it matches this starting value.
                                int lastType = -1;
                                //遍历list
                                for (int i = 0, j = zxpTongGuoXiangXiSecondInfo.getPhotoItems().size(); i < j; i++) {
                                    // A title row is added each time the group ID differs from the
                                    // previous photo's ID, so groups merge only when they are next
                                    // to each other. For example, IDs 3,3,5 give title(3), photo,
                                    // photo, title(5), photo, while IDs 3,5,3 give three title
                                    // rows.
                                    if (lastType != zxpTongGuoXiangXiSecondInfo.getPhotoItems().get(i).getPhotoGroupID()) {
                                        lastType = zxpTongGuoXiangXiSecondInfo.getPhotoItems().get(i).getPhotoGroupID();
                                        mList.add(new ZXPTongGuoXiangXiBean(true, zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getPhotoItems().get(i).getPhotoGroupName()));
                                    }
                                    mList.add(new ZXPTongGuoXiangXiBean(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getPhotoItems().get(i)));
                                }
                            }
                            // The header is inflated without a parent and filled according to
                            // status before it is attached to the adapter.
                            View header = getLayoutInflater().inflate(R.layout.head_zxp_tongguo_xiangxi, null, false);
                            TextView billtitle, subtime, endtime, prepprice, cartype, pingguprice, beizhu, zhuangtai;
                            LinearLayout pingubaogao, endlienar, pinggubaoLinear;
                            billtitle = header.findViewById(R.id.head_textView_zxp_tongguo_title);
                            subtime = header.findViewById(R.id.head_textView_zxp_tongguo_submit_time);
                            endtime = header.findViewById(R.id.head_textView_zxp_tongguo_endtime);
                            prepprice = header.findViewById(R.id.head_textView_zxp_tongguo_perprice);
                            cartype = header.findViewById(R.id.head_textView_zxp_tongguo_cartype);
                            pingguprice = header.findViewById(R.id.head_textView_zxp_tongguo_pingguprice);
                            beizhu = header.findViewById(R.id.head_textView_zxp_tongguo_beizhu);
                            pingubaogao = header.findViewById(R.id.head_imageView_zxp_tongguo_lookpdf);
                            zhuangtai = header.findViewById(R.id.head_textView_zxp_tongguo_zhuangtai);
                            endlienar = header.findViewById(R.id.head_linearLayout_zxp_tongguo_endtime);
                            pinggubaoLinear = header.findViewById(R.id.head_LinearLayout_zxp_tongguo_pingguprice);
                            // Status "2" fills every header field, including end time and
                            // appraisal price, and wires the report button.
                            if (status.equals("2")) {
                                billtitle.setText(billno);
                                subtime.setText(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getSubmitTime());
                                endtime.setText(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getEndTime());
                                prepprice.setText(String.valueOf(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getPresellPrice()));
                                cartype.setText(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getVehicleType());
                                pingguprice.setText(String.valueOf(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getApplyPrice()));
                                beizhu.setText(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getRemark());
                                pingubaogao.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The report is cached as the detail's bill number plus
                                        // ".pdf" in the download directory. A file already at that
                                        // path is opened directly, with no network request.
                                        String zxpPDFPath = PathConfig.getDownloadDir() + "/" + (zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getBillNo()) + ".pdf";
                                        if (!FileUtils.isFileExists(zxpPDFPath)) {
                                            // Asks the server for the report's download URL, using
                                            // the same user id, billno and platform arguments as
                                            // the detail request.
                                            ApiServiceProvider.getInstance()
                                                    .create(ZXPAPI.class)
                                                    .getZXPingGuPDF(SPUtils.getInstance().getInt("Id"),
                                                            billno,
                                                            "andoird",
                                                            NewURLConfig.ZXP_STATUS)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .compose(ZXPTongGuoXiangXiActivity.this.bindToLifecycle())
                                                    .doOnSubscribe(new Consumer<Disposable>() {
                                                        @Override
                                                        public void accept(Disposable disposable) throws Exception {
                                                            ZXPTongGuoXiangXiActivity.this.showLoading();
                                                        }
                                                    })
                                                    .doFinally(new Action() {
                                                        @Override
                                                        public void run() throws Exception {
                                                            ZXPTongGuoXiangXiActivity.this.dismissLoading();
                                                        }
                                                    })
                                                    .subscribe(new HttpSubscriber<ZxpPDFinfo>() {
                                                        @Override
                                                        public void onSuccess(ZxpPDFinfo zxpPDFinfo) {
                                                            // An empty URL means no report is available, so the
                                                            // server message is shown instead of starting a
                                                            // download.
                                                            if (TextUtils.isEmpty(zxpPDFinfo == null ? null : zxpPDFinfo.getData())) {
                                                                ToastUtils.showShort(zxpPDFinfo == null ? null : zxpPDFinfo.getMsg());
                                                            } else {
                                                                LogUtils.dTag("xljxljxlj", "使用的下载路径：" + (zxpPDFinfo == null ? null : zxpPDFinfo.getData()));
                                                                // Downloads the report to the same cache path that
                                                                // was checked above, so the next tap finds the file
                                                                // and opens it directly.
                                                                download(String.valueOf(zxpPDFinfo == null ? null : zxpPDFinfo.getData()),zxpPDFPath);
                                                            }
                                                        }
                                                    });
                                        } else {
                                            PDFViewActivity.start(ZXPTongGuoXiangXiActivity.this, zxpPDFPath, "评估报告");
                                        }
                                    }
                                });
                            }
                            // Status "1" switches the badge to its evaluating background and text,
                            // and hides the end-time row, the appraisal-price row and the report
                            // button, because those values are not shown while evaluation is
                            // pending.
                            if (status.equals("1")) {
                                if (zhuangtai != null) {
                                    zhuangtai.setBackgroundResource(R.mipmap.bg_zxp_shouye_tip_1);
                                }
                                zhuangtai.setText("评估中");
                                billtitle.setText(billno);
                                subtime.setText(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getSubmitTime());
                                endlienar.setVisibility(View.GONE);
                                prepprice.setText(String.valueOf(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getPresellPrice()));
                                cartype.setText(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getVehicleType());
                                pinggubaoLinear.setVisibility(View.GONE);
                                beizhu.setText(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getRemark());
                                pingubaogao.setVisibility(View.GONE);
                            }
                            // The header is added before notifyDataSetChanged, so the first full
                            // redraw already includes it.
                            if (adapter != null) {
                                adapter.addHeaderView(header);
                            }
                            // Only status "1" gets the footer with the submitted vehicle and owner
                            // fields.
                            if (status.equals("1")) {
                                View footer = getLayoutInflater().inflate(R.layout.footer_zxp_pingguzhong_xiangxi, null, false);
                                //footerview 初始化
                                TextView last_owner, owner_code, car_code, car_mode, date, use_type, engine, km, price, remark, zxp_geren, zxp_gongsi;
                                //上次车主
                                last_owner = footer.findViewById(R.id.tv_last_owner);
                                // Each footer field below follows one pattern: it shows the "暂无"
                                // placeholder when the value is empty and the value itself
                                // otherwise.
                                if(TextUtils.isEmpty(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getCarUserName())){
                                    last_owner.setText("暂无");
                                }else{
                                    last_owner.setText(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getCarUserName());
                                }
                                //当前车主身份证 ed_owner_code
                                owner_code = footer.findViewById(R.id.ed_owner_code);
                                if(TextUtils.isEmpty((CharSequence) (zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getIdentityCard()))){
                                    owner_code.setText("暂无");
                                }else{
                                    owner_code.setText((CharSequence) (zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getIdentityCard()));
                                }
                                //车架号 ed_car_code
                                car_code = footer.findViewById(R.id.ed_car_code);
                                if(TextUtils.isEmpty(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getCarFrameNum())){
                                    car_code.setText("暂无");
                                }else{
                                    car_code.setText(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getCarFrameNum());
                                }
                                //车辆型号  ed_car_mode
                                car_mode = footer.findViewById(R.id.ed_car_mode);
                                if(TextUtils.isEmpty((CharSequence) (zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getLabelTypeNum()))){
                                    car_mode.setText("暂无");
                                }else{
                                    car_mode.setText((CharSequence) (zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getLabelTypeNum()));
                                }
                                //发证日期  ed_date
                                date = footer.findViewById(R.id.ed_date);
                                if(TextUtils.isEmpty(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getRegDate())){
                                    date.setText("暂无");
                                }else{
                                    date.setText(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getRegDate());
                                }
                                //车辆使用性质 ed_use_type
                                use_type = footer.findViewById(R.id.ed_use_type);
                                if(TextUtils.isEmpty(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getUseNature())){
                                    use_type.setText("暂无");
                                }else{
                                    use_type.setText(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getUseNature());
                                }
                                //发动机号  ed_engine
                                engine = footer.findViewById(R.id.ed_engine);
                                if(TextUtils.isEmpty((CharSequence) (zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getEngineNum()))){
                                    engine.setText("暂无");
                                }else{
                                    engine.setText((CharSequence) (zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getEngineNum()));
                                }
                                //公里数 ed_km
                                km = footer.findViewById(R.id.ed_km);
                                if(TextUtils.isEmpty(String.valueOf(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getRunNum()))){
                                    km.setText("暂无");
                                }else{
                                    km.setText(String.valueOf(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getRunNum()));
                                }
                                //价格 ed_price
                                price = footer.findViewById(R.id.ed_price);
                                if(TextUtils.isEmpty(String.valueOf(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getPresellPrice()))){
                                    price.setText("暂无");
                                }else{
                                    price.setText(String.valueOf(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getPresellPrice()));
                                }
                                //备注 ed_remark
                                remark = footer.findViewById(R.id.ed_remark);
                                // When the remark is empty it gets a "备注:" label in front of the
                                // placeholder. A present remark is shown without that label.
                                if(TextUtils.isEmpty(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getRemark())){
                                    remark.setText("备注:" + "暂无");
                                }else{
                                    remark.setText(zxpTongGuoXiangXiSecondInfo == null ? null : zxpTongGuoXiangXiSecondInfo.getRemark());
                                }
                                //个人还是公司
                                zxp_geren = footer.findViewById(R.id.tv_zxp_geren);
                                zxp_gongsi = footer.findViewById(R.id.tv_zxp_gongsi);
                                // A car user type containing "个人" highlights the personal tag and
                                // resets the company tag to plain colours; "公司" does the reverse.
                                if (zxpTongGuoXiangXiSecondInfo != null && zxpTongGuoXiangXiSecondInfo.getCarUserType().contains("个人")) {
                                    zxp_geren.setBackgroundResource(R.drawable.bg_zxp_footer_tv_1);
                                    if (zxp_geren != null) {
                                        zxp_geren.setTextColor(ContextCompat.getColor(ZXPTongGuoXiangXiActivity.this, R.color.colorWhite));
                                    }
                                    zxp_gongsi.setBackgroundResource(R.color.colorWhite);
                                    if (zxp_gongsi != null) {
                                        zxp_gongsi.setTextColor(ContextCompat.getColor(ZXPTongGuoXiangXiActivity.this, R.color.colorPrimary));
                                    }
                                } else if (zxpTongGuoXiangXiSecondInfo != null && zxpTongGuoXiangXiSecondInfo.getCarUserType().contains("公司")) {
                                    zxp_gongsi.setBackgroundResource(R.drawable.bg_zxp_footer_tv_1);
                                    if (zxp_gongsi != null) {
                                        zxp_gongsi.setTextColor(ContextCompat.getColor(ZXPTongGuoXiangXiActivity.this, R.color.colorWhite));
                                    }
                                    zxp_geren.setBackgroundResource(R.color.colorWhite);
                                    if (zxp_geren != null) {
                                        zxp_geren.setTextColor(ContextCompat.getColor(ZXPTongGuoXiangXiActivity.this, R.color.colorPrimary));
                                    }
                                } else {
                                    // When the type matches neither word, or the detail is
                                    // missing, the personal tag is made visible and the company
                                    // tag shows the placeholder text.
                                    if (zxp_geren != null) {
                                        zxp_geren.setVisibility(View.VISIBLE);
                                    }
                                    if (zxp_gongsi != null) {
                                        zxp_gongsi.setText("暂无");
                                    }
                                }
                                if (adapter != null) {
                                    adapter.addFooterView(footer);
                                }
                            }
                            // Redraws the grid after the rows, the header and the optional footer
                            // have all been added. The tap handler is registered only after this
                            // point.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            initListener();
                        }
                    }
                });

    }

    @Override
    public void initViews() {
        //check上个页面是否传参
        billno = getIntent().getStringExtra("BillNo");
        status = getIntent().getStringExtra("status");
        LogUtils.dTag("akldfjalkdsjflk", "得到了值：" + billno + "状态" + status);
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ll_back);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZXPTongGuoXiangXiActivity.this.onBackPressed();
                }
            });
        }
        // The bar title follows the status: "评估中" for "1" and "已通过" for "2". Any other value
        // leaves the layout's own title.
        if (status.equals("1")) {
            TextView tv_bar_title = (TextView) findCachedView(R.id.tv_bar_title);
            if (tv_bar_title != null) {
                tv_bar_title.setText("评估中");
            }
        }
        if (status.equals("2")) {
            TextView tv_bar_title = (TextView) findCachedView(R.id.tv_bar_title);
            if (tv_bar_title != null) {
                tv_bar_title.setText("已通过");
            }
        }
        // A new list is created here and passed to the adapter; initData appends to this same
        // field, so the grid shows the added rows after notifyDataSetChanged.
        mList = new ArrayList<>();
        // The adapter takes two row layouts, one for photo content and one for group titles,
        // matching the two kinds of bean added in initData.
        adapter = new ZXPTongGuoXiangXiAdapter(R.layout.item_zxp_tongguo_xiangxi_content,
                R.layout.item_zxp_tongguo_xiangxi_head,
                mList);

        RecyclerView rv_list = (RecyclerView) findCachedView(R.id.rvtongguo);
        // Photos are laid out two per row.
        rv_list.setLayoutManager(new GridLayoutManager(this, 2));
        rv_list.setAdapter(adapter);
        mPeiZhiList = new ArrayList<>();
    }

    /**
     * Streams the file at url to path, then opens it in the PDF viewer. A loading message is shown
     * while bytes arrive and is dismissed when the stream ends, whether it succeeded or failed.
     */
    private void download(String url,String path) {
        ZHGLAPI zHGLAPI;
        // The service is built with a progress listener, so each progress callback shows the "下载中"
        // loading message again while the response body is read.
        zHGLAPI = ServiceFactory.create().createService(ZHGLAPI.class, null, new ProgressListener() {
            @Override
            public void onProgress(float progress, long total) {
                ZXPTongGuoXiangXiActivity.this.showLoadingMessage("下载中");

            }
        });
        // Results are observed on an io thread, so the file write in onResult runs off the main
        // thread.
        zHGLAPI.download(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        ZXPTongGuoXiangXiActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //空操作
                            }
                        });
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        ZXPTongGuoXiangXiActivity.this.dismissLoading();
                    }
                })
                .subscribe(new ResultObserver<ResponseBody>() {
                    @Override
                    public void onResult(ResponseBody responseBody) {
                        // The viewer opens only when the write reports success. A failed write
                        // removes the partial file and leaves no viewer and no message.
                        if (FileIOUtils.writeFileFromIS(new File(path), responseBody == null ? null : responseBody.byteStream())) {
                            PDFViewActivity.start(ZXPTongGuoXiangXiActivity.this, path, "评估报告");
                        } else {
                            new File(path).delete();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.showShort(t == null ? null : t.getMessage());
                    }
                });
    }

    /**
     * Returns the view for id, calling findViewById at most once per id while that lookup keeps
     * finding a view. A null result is stored too, but get returns null for it, so the next call
     * looks that id up again.
     */
    public View findCachedView(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Empties the lookup cache but keeps the map, so the next findCachedView call for each id goes
     * back to findViewById.
     */
    public void clearFindViewByIdCache() {
        HashMap<Integer, View> map = findViewCache;
        if (map != null) {
            map.clear();
        }
    }
}
