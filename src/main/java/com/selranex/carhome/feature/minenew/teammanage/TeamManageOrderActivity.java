/*
 * Shows team order statistics for a date range and a set of group and salesperson ids, with
 * pull-to-refresh. start passes the four strings as extras. initViews copies them into fields and
 * builds the list and refresh widget. initData then runs loadOrders, which needs initViews to have
 * run first because the request reads those fields and its callbacks use swipeRefresh and
 * orderAdapter. A swipe repeats the same request with the same stored parameters.
 */
package com.selranex.carhome.feature.minenew.teammanage;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.TeamApis;
import com.selranex.carhome.data.modelz.TeamManageOrderBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.api.ApiServiceProvider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;
import com.selranex.carhome.feature.minenew.teammanage.teamadapters.TeamOrderAdapter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import com.selranex.carhome.http.HttpSubscriber;

/**
 * 团队管理详情页面
 */

public class TeamManageOrderActivity extends BaseHttpActivity {


    public RecyclerView recyclerView;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Copied from the intent in initViews and reused unchanged for every refresh. areaIds and
     * userIds are comma-joined id strings such as "3,5", which loadOrders sends as "[3,5]".
     */
    public String startDate, endDate, areaIds, userIds;

    public TeamOrderAdapter orderAdapter;

    /**
     * Starts a plain activity with no result expected; the two id strings are passed through
     * without any checks.
     */
    public static void start(Activity activity, String startDate, String endDate, String areaIdArrays, String userIdArrays) {
        Intent intent = new Intent(activity, TeamManageOrderActivity.class);
        intent.putExtra("startStr", startDate);
        intent.putExtra("endStr", endDate);
        intent.putExtra("idAreaArrays", areaIdArrays);
        intent.putExtra("idUserArrays", userIdArrays);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_team_manage_order;
    }

    @Override
    public void initData() {
        loadOrders();
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils2.getColor(R.color.colorWhite));
        AppUtils2.setTitle(getRxActivity(), "详情");
        startDate = getIntent().getStringExtra("startStr");
        endDate = getIntent().getStringExtra("endStr");
        areaIds = getIntent().getStringExtra("idAreaArrays");
        userIds = getIntent().getStringExtra("idUserArrays");
        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshOrders(TeamManageOrderActivity.this);
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getRxActivity()));
        orderAdapter = new TeamOrderAdapter();
        recyclerView.setAdapter(orderAdapter);

    }

    private void loadOrders() {
        // Each call replaces the shown rows with setNewData rather than appending, so a refresh
        // shows only the latest response.
        ApiServiceProvider.getInstance().create(TeamApis.class)
                .getTeamManageTongji2(startDate, endDate, "[" + areaIds + "]", "[" + userIds + "]")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingMessage("统计中..");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                        // doFinally also stops the refresh spinner after an error, a case the
                        // check inside onSuccess does not reach.
                        swipeRefresh.setRefreshing(false);
                    }
                })
                .subscribe(new HttpSubscriber<TeamManageOrderBean>() {
                    @Override
                    public void onSuccess(TeamManageOrderBean s) {
                        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        try {
                            // A response with no data keeps the rows already shown and only shows
                            // a toast.
                            if (s == null || s.getData() == null) {
                                ToastUtils.showShort("未检索到统计信息!");
                            } else {
                                orderAdapter.setNewData(s.getData());
                            }

                        } catch (Throwable tr) {
                            // An exception while setting the rows is caught here and reported with
                            // a toast instead of reaching the subscriber's error path.
                            ToastUtils.showShort("统计信息获取失败!");
                        }
                    }
                });
    }

    /**
     * Static entry that the refresh listener uses to reach the private loader; it requests again
     * with the same stored dates and ids.
     */
    public static void refreshOrders(TeamManageOrderActivity activity){
        activity.loadOrders();
    }
}
