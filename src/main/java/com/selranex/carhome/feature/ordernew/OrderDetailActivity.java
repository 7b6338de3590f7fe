/*
 * Shows one order's details. initViews reads the order id from the launching Intent, builds a
 * two-page pager with an operate tab and a status tab inside a collapsing coordinator header, and
 * caches the header TextViews. initData fetches the order detail by that id and fills the header
 * and the tab fragments from it, so it depends on everything initViews sets up. onRefresh runs the
 * same fetch again. After each successful load, showEntity fills the header and wires the header
 * buttons: reviewer phone lookup, the loan data page, chat and payment.
 */
package com.selranex.carhome.feature.ordernew;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.data.OrderApis;
import com.selranex.carhome.data.modelz.InsideDdxqEntity;
import com.selranex.carhome.data.modelz.OrderDetailEntity;
import com.selranex.carhome.data.modelz.ReviewerPhoneEntity;
import com.selranex.carhome.feature.im.ImLoadActivity;
import com.selranex.carhome.view.coordinator.CoordinatorTabLayout;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.feature.ordernew.adapter.OrderPagerAdapter;
import com.selranex.carhome.http.HttpSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.selranex.carhome.listener.OnOrderRefreshListener;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.feature.ordernew.orderdetail.OrderOperateFragment;
import com.selranex.carhome.feature.ordernew.orderdetail.OrderStatusFragment;
import com.selranex.carhome.feature.ordernew.orderdetail.OrderSummaryFragment;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.OrderPayHelper;
import com.selranex.carhome.utils.StatusBarUtils;

public class OrderDetailActivity extends BaseHttpActivity implements OnOrderRefreshListener {


    /**
     * Starts as "" and is replaced in initViews by the "ID" extra; getStringExtra gives null if
     * the extra is absent. The value goes unchanged into getOrderDetail.
     */
    public String orderId = ""; //订单id

    public OrderPagerAdapter pagerAdapter;

    public TextView nameLabel;
    public TextView customerNameText;
    public TextView timeText;
    public TextView snText;
    public TextView approverText;
    public TextView loanAmountText;
    public TextView productText;
    public TextView loanTermText;
    public TextView mortgageText;
    public TextView statusText;
    public RelativeLayout headButtonLayout;

    /**
     * Set from every non-null response, even one with no order inside, so the chat and pay buttons
     * always read the newest response.
     */
    public OrderDetailEntity latestEntity;

    /**
     * Set only from responses whose getEntity() is non-null; this is the object the data button
     * passes to OrderDetailShujuActivity.
     */
    public OrderDetailEntity detailEntity;

    public CoordinatorTabLayout coordinatorTabLayout;

    public View headNoteView;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Fragment[] fragments;
    public String[] tabTitles;
    public int[] tabIcons;
    public int[] tabColors;

    public OrderSummaryFragment summaryFragment;
    public OrderOperateFragment operateFragment;
    public OrderStatusFragment statusFragment;

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_detail;
    }

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * The request runs on the IO scheduler and results come back on the main thread, so the
     * success callback may touch views. The loading dialog opens on subscribe. doFinally closes it
     * after success, error or disposal alike, so it can't stay open. bindToLifecycle ties the
     * subscription to this activity's lifecycle.
     */
    @Override
    public void initData() {
        //请求网络
        ApiServiceProvider.getInstance().create(OrderApis.class)
                .getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                dismissLoading();
            }
        }).subscribe(new HttpSubscriber<OrderDetailEntity>() {
            @Override
            public void onSuccess(OrderDetailEntity entity) {

                if (entity != null) {
                    // Updated before any check on getEntity(), so a response without an order
                    // still replaces the previous one here.
                    latestEntity = entity;

                    if (entity.getEntity() != null) {
                        detailEntity = entity;
                        //填充一些东西
                        if (summaryFragment != null) {
                            summaryFragment.setData(entity);
                        }
                    }

                    // The tabs are filled only when the response carries getJinDuList() and its
                    // order; the header likewise needs the order.
                    if(entity.getJinDuList()!=null && entity.getEntity() != null){
                        // setData is called before setReasons. The reasons are the order's
                        // getAppReason, getRefuseReason and getGPSAnZhuang values, passed in that
                        // order.
                        operateFragment.setData(entity);
                        operateFragment.setReasons(entity.getEntity().getAppReason(),entity.getEntity().getRefuseReason(),entity.getEntity().getGPSAnZhuang());

                        // The status tab gets the same data and the same three reason values as
                        // the operate tab.
                        if(statusFragment!=null){
                            statusFragment.setData(entity);
                            statusFragment.setReasons(entity.getEntity().getAppReason(),entity.getEntity().getRefuseReason(),entity.getEntity().getGPSAnZhuang());
                        }
                    }
                    // Each success rewrites the header. Calling setOnClickListener again inside
                    // showEntity replaces the listeners set by an earlier load.
                    if (entity.getEntity() != null) {
                        showEntity(entity.getEntity());
                    }
                }
            }
        });

    }

    @Override
    public void initViews() {
        // The "ID" key must match the one launch() writes. initData sends this value as the order
        // id.
        orderId = getIntent().getStringExtra("ID");

        View backLayout = findViewById(R.id.layout_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView titleText = (TextView) findViewById(R.id.titleTextView);
        titleText.setText(getString(R.string.str_order_detail_title));


        StatusBarUtils.setStatusBarColor(this, findViewById(R.id.rootView), AppUtils2.getColor(R.color.blue_home_order_3a9eff));

        // This must run before setupWithViewPager below, which needs viewPager to be assigned.
        initViewPager();

        coordinatorTabLayout = (CoordinatorTabLayout) findViewById(R.id.coordinatortablayout);
        coordinatorTabLayout.setLayoutResId(R.layout.act_view_coordinator_orderdetail);
        headNoteView = coordinatorTabLayout.getHeadNoteView();
        coordinatorTabLayout.setTitle("")
                .setBackArrowEnabled(Boolean.valueOf(false))
                .setupWithViewPager(viewPager);

        initHeadViews();

    }

    /**
     * showEntity writes to these fields, so this must run before the first successful load reaches
     * the header.
     */
    private void initHeadViews() {
        headButtonLayout = (RelativeLayout) findViewById(R.id.act_order_detail_head_btn);
        nameLabel = (TextView) findViewById(R.id.act_order_detail_name);
        customerNameText = (TextView) findViewById(R.id.act_order_detail_name2);
        timeText = (TextView) findViewById(R.id.act_order_detail_head_time);
        snText = (TextView) findViewById(R.id.act_order_detail_head_sn);
        approverText = (TextView) findViewById(R.id.act_order_detail_head_shenpiren);
        loanAmountText = (TextView) findViewById(R.id.act_order_detail_head_daikuane);
        productText = (TextView) findViewById(R.id.act_order_detail_head_chanpin);
        loanTermText = (TextView) findViewById(R.id.act_order_detail_head_daikuanqishu);

        statusText = (TextView) findViewById(R.id.act_order_detail_head_status);

        mortgageText = (TextView) findViewById(R.id.act_order_detail_head_diyazifang);
    }

    /**
     * Pages and titles pair by index: 0 is operate ("订单操作") and 1 is status ("订单状态").
     * summaryFragment is created here but is not one of the pager pages.
     */
    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        fragments = new Fragment[2];

        summaryFragment = new OrderSummaryFragment();

        operateFragment = new OrderOperateFragment();
        statusFragment = new OrderStatusFragment();

        fragments[0] = operateFragment;
        fragments[1] = statusFragment;

        tabTitles = new String[2];
        tabTitles[0] = "订单操作";
        tabTitles[1] = "订单状态";

        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(),
                fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive, so data pushed by initData
        // reaches the page that is not on screen.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Stores the order id under "ID", the key initViews reads back.
     */
    public static void launch(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("ID", orderId);
        context.startActivity(intent);
    }


    /**
     * Values get their units appended as text. For example, getExa_Money() of 50000 shows "50000
     * 元" and getDaiKuanQiShu() of 36 shows "36期". An empty or null getDiYaZiFang() shows "未知". The
     * customer name appears twice: once with a "客户姓名:" prefix in nameLabel and once bare in
     * customerNameText.
     */
    private void showEntity(OrderDetailEntity.EntityBean entity) {
        timeText.setText(entity.getLuRuDate());
        snText.setText(entity.getExCode());
        approverText.setText(entity.getExa_CreateUserName());
        loanAmountText.setText(entity.getExa_Money() + " 元");
        productText.setText(entity.getProductName());
        loanTermText.setText(entity.getDaiKuanQiShu() + "期");

        if(!TextUtils.isEmpty(entity.getDiYaZiFang())){
            mortgageText.setText(entity.getDiYaZiFang());
        }else{
            mortgageText.setText("未知");
        }

        statusText.setText(entity.getStateStr());
        nameLabel.setText("客户姓名:" + entity.getExa_Name());
        customerNameText.setText(entity.getExa_Name());

        findViewById(R.id.act_order_detail_btn_shy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the phone number by the same creator user name shown in approverText.
                requestReviewerPhone(entity.getExa_CreateUserName());
            }
        });

        findViewById(R.id.act_order_detail_btn_ddxq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks detailEntity rather than this method's argument, because the data page
                // needs the whole response, and OrderDetailShujuActivity serializes it to JSON.
                if (detailEntity == null) {
                    ToastUtils.showShort("数据错误!");
                    return;
                }
                OrderDetailShujuActivity.launch(getRxActivity(), detailEntity);
            }
        });

        findViewById(R.id.act_order_detail_btn_yxm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These listeners exist only after a response that carried an order. A later
                // response without one can still replace latestEntity, which is what this check
                // catches.
                if (latestEntity.getEntity() == null) {
                    ToastUtils.showShort("数据错误!");
                    return;
                }
                ImLoadActivity.startWithEmpId(getRxActivity(), latestEntity.getEntity().getExa_CreateUserId());
            }
        });

        findViewById(R.id.act_order_detail_btn_ddzf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (latestEntity.getEntity() == null) {
                    ToastUtils.showShort("数据错误!");
                    return;
                }
                // Payment uses the ID of the order in the newest response.
                OrderPayHelper.INSTANCE
                .pay(OrderDetailActivity.this, latestEntity.getEntity().getID());
            }
        });

        findViewById(R.id.act_order_detail_btn_ddch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button only shows a toast from R.string.str_not_open.
                ToastUtils.showShort(AppUtils2.getString(R.string.str_not_open));
            }
        });

    }

    private void requestInsideDetail(int orderId, int productId, int userId) {
        ApiServiceProvider.getInstance().create(OrderApis.class)
                .getDingdanXiangqing(orderId + "", productId + "", userId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                dismissLoading();
            }
        }).subscribe(new HttpSubscriber<InsideDdxqEntity>() {
            @Override
            public void onSuccess(InsideDdxqEntity entity) {
                if (entity != null && !TextUtils.isEmpty(entity.getLink())) {
                    BaseWebViewActivity.Companion.start(
                            OrderDetailActivity.this.getRxActivity(),
                            ApiConfig.getBaseUrl() +
                                    entity.getLink(),
                            "订单详情", false);
                } else {
                    ToastUtils.showShort(R.string.str_data_error);
                }
            }
        });
    }

    /**
     * Uses the same fetch pattern as initData. A non-empty getData() is handed to
     * AppUtils2.callPhone. A null response or empty data shows the "can't get phone" toast.
     */
    private void requestReviewerPhone(String exaCreateUserName) {
        ApiServiceProvider.getInstance().create(OrderApis.class)
                .getReviewerPhone(exaCreateUserName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                dismissLoading();
            }
        }).subscribe(new HttpSubscriber<ReviewerPhoneEntity>() {
            @Override
            public void onSuccess(ReviewerPhoneEntity entity) {
                if (entity != null && !TextUtils.isEmpty(entity.getData())) {
                    AppUtils2.callPhone((Context) getRxActivity(), entity.getData());
                } else {
                    ToastUtils.showShort(com.selranex.carhome.R.string.str_cant_got_phone);
                }
            }
        });
    }

}
