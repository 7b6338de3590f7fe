/*
 * Shows one person's statistics: two circle charts for the KaoQin and RiBao counts, a row of count
 * texts, and three progress bars drawn on one shared scale. start passes the person's id and name.
 * initViews reads them, plus the signed-in user's "Id" from SPUtils, and binds every view.
 * initData then calls loadCountNums for that id, and bindData fills the views from the response.
 * When the page belongs to the signed-in user and getIsFuZuRen() returns 1, a group link opens
 * CountGroupListActivity.
 */
package com.selranex.carhome.feature.minenew.count.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.MainZApis;
import com.selranex.carhome.data.modelz.ChartLabel;
import com.selranex.carhome.data.modelz.MainCountNumsBean;
import com.selranex.carhome.view.AutoProgressTv;
import com.selranex.carhome.view.ProgressCircleChart;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.ArrayList;

import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;

import com.selranex.carhome.api.ApiServiceProvider;

import com.selranex.carhome.utils.ProgressUtils;

import com.selranex.carhome.http.HttpSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CountInfoActivity extends BaseHttpActivity {

    public TextView titleText;

    public LinearLayout groupLayout;
    public TextView attendanceText;
    public ProgressCircleChart circleChart;
    public TextView riBaoText;
    public ProgressCircleChart circleChart2;

    public TextView monthTotalText;
    public TextView fangKuanText;
    public TextView juDanText;
    public TextView nameText;
    public TextView monthVisitText;
    public TextView newCarShopText;

    public TextView yspMonthTotalText;
    public TextView yspVisitedText;
    public TextView yspDealText;

    public TextView overdueCountText;
    public TextView carShopCountText;

    public AutoProgressTv carProgress;
    public AutoProgressTv pgProgress;
    public AutoProgressTv zbProgress;
    public String name = "";
    public int myId = 0;


    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
     * context, so the flag is added only in that case.
     */
    public static void start(Context context, String name, int positionId) {
        Intent intent = new Intent(context, CountInfoActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("id", positionId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * The last response; bindData reads only this field.
     */
    public MainCountNumsBean countNums;

    /**
     * Must run before bindData, because every view field stays null until here.
     */
    private void bindViews() {
        titleText = findViewById(R.id.title_text);
        nameText = findViewById(R.id.layout_my_count_name);
        attendanceText = findViewById(R.id.layout_my_count_chuqin);
        riBaoText = findViewById(R.id.layout_my_count_ribao);
        monthTotalText = findViewById(R.id.layout_my_count_bdl_yuezongliang);
        fangKuanText = findViewById(R.id.layout_my_count_bdl_yifangkuan);
        juDanText = findViewById(R.id.layout_my_count_bdl_yijudanliang);
        yspMonthTotalText = findViewById(R.id.layout_my_count_ysp_yuezongliang);
        yspVisitedText = findViewById(R.id.layout_my_count_ysp_yifangkuan);
        yspDealText = findViewById(R.id.layout_my_count_ysp_yijudanliang);
        overdueCountText = findViewById(R.id.layout_my_count_yuqi_zongshu);
        carShopCountText = findViewById(R.id.layout_my_count_cheshangzongshu);
        monthVisitText = findViewById(R.id.layout_my_count_benyuebaifang);
        newCarShopText = findViewById(R.id.layout_my_count_xinjincheshang);
        circleChart = findViewById(R.id.progress_chart);
        circleChart2 = findViewById(R.id.progress_chart2);
        carProgress = findViewById(R.id.layout_my_count_progress_cltjl_1);
        pgProgress = findViewById(R.id.layout_my_count_progress_pgtgl);
        zbProgress = findViewById(R.id.layout_my_count_progress1_zbl);
        groupLayout = findViewById(R.id.layout_my_count_my_group);
    }

    private void bindData() {
        // getKaoQinNum must be a numeric string: parseFloat throws on anything else, and the throw
        // lands inside onSuccess. The parsed count is turned into a percentage by calcPercent.
        circleChart.setPer(ProgressUtils.calcPercent(Float.parseFloat(countNums.getKaoQinNum())));
        attendanceText.setText(countNums.getKaoQinNum() + "");

        circleChart2.setPer(ProgressUtils.calcPercent(Float.parseFloat(countNums.getRiBaoNum())));
        riBaoText.setText(countNums.getRiBaoNum() + "");

        // Only circleChart2 gets a label list, and it is empty. Both charts are then invalidated
        // so their new percentages are drawn.
        ArrayList<ChartLabel> list = new ArrayList<ChartLabel>();
        circleChart2.setLabelList(list);
        circleChart.invalidate();
        circleChart2.invalidate();


        // Each count gets a literal unit suffix appended.
        carShopCountText.setText(countNums.getVisitDealerNum() + "家");
        monthVisitText.setText(countNums.getBaiFangNum() + "家");
        newCarShopText.setText(countNums.getCheShangNum() + "家");

        monthTotalText.setText(countNums.getBaoDanNum() + "");
        fangKuanText.setText(countNums.getFangKuanNum() + "");
        juDanText.setText(countNums.getJuJueNum() + "");
        overdueCountText.setText(countNums.getYuQiNum() + "");

        // One maximum is worked out from the CheYuan, PingGu and ZhiBao counts and passed to all
        // three bars, so their lengths compare on the same scale. These counts must parse as int
        // here and as float below.
        int w = ProgressUtils.calcProgressMax(new int[]{Integer.parseInt(countNums.getCheYuanNum()), Integer.parseInt(countNums.getPingGuNum()), Integer.parseInt(countNums.getZhiBaoNum())});

        carProgress.setProgress(w, Float.parseFloat(countNums.getCheYuanNum()));
        carProgress.setTvNums(countNums.getCheYuanNum() + "台");

        pgProgress.setProgress(w, Float.parseFloat(countNums.getPingGuNum()));
        pgProgress.setTvNums(countNums.getPingGuNum() + "台");

        zbProgress.setProgress(w, Float.parseFloat(countNums.getZhiBaoNum()));
        zbProgress.setTvNums(countNums.getZhiBaoNum() + "台");
        // Visible only when getIsFuZuRen() is 1 and groupId equals myId. Otherwise the link is
        // GONE, so the listener below cannot fire.
        groupLayout.setVisibility((countNums.getIsFuZuRen() == 1 && groupId == myId) ? View.VISIBLE : View.GONE);
        groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // groupId equals myId whenever this view is visible, so the group list is fetched
                // for the signed-in user.
                CountGroupListActivity.start(getRxActivity(), groupId);
            }
        });
    }

    /**
     * Id of the person shown. It is set in initViews, and loadCountNums sends whatever value it
     * holds, so initViews has to run before initData or the request goes out with -1.
     */
    public int groupId = -1;

    private void loadCountNums() {
        ApiServiceProvider.getInstance().create(MainZApis.class)
                .getCountNums(groupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<MainCountNumsBean>() {
                    @Override
                    public void onSuccess(MainCountNumsBean mainCountNumsBean) {
                        countNums = mainCountNumsBean;
                        bindData();
                    }
                });
    }

    @Override
    public void initData() {
        loadCountNums();
    }

    @Override
    public void initViews() {
        groupId = getIntent().getExtras().getInt("id");
        name = getIntent().getExtras().getString("name");
        // The same SPUtils key the home fragment sends for its own counts. It is compared with
        // groupId to choose the title and the group link.
        myId = SPUtils.getInstance().getInt("Id");
        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils2.getColor(R.color.color_my_count_title));
        bindViews();
        findViewById(R.id.layout_activity_my_count_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Your own page gets a fixed literal title; anyone else's gets the name followed by a
        // literal suffix.
        if (groupId == myId) {
            titleText.setText("我的统计");
        } else {
            titleText.setText(name + "的统计");
        }
        nameText.setText(name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_count;
    }
}
