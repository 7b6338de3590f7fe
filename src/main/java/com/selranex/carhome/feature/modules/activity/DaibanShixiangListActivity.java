/*
 * Shows a to-do list screen whose views are all set up in initViews: a swipe-refresh layout, a
 * vertical list backed by an adapter that starts with an empty list, and a back row that closes
 * the activity. Pull-to-refresh only switches the spinner off and each load-more request is ended
 * at once, so nothing in this class adds items, and initData does nothing.
 */
package com.selranex.carhome.feature.modules.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.feature.modules.adapter.DaibanShixiangAdapter;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;

/**
 * 待办事项列表
 */
public class DaibanShixiangListActivity extends BaseHttpActivity {

    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout backLayout;
    public RecyclerView recyclerView;
    public DaibanShixiangAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_daibanshixiang;
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarColor(this,false,findViewById(R.id.rootView), AppUtils2.getColor(R.color.colorWhite));
        swipeRefreshLayout = findViewById(R.id.refreshLayoutRecyclerView);
        backLayout = findViewById(R.id.layout_teshu_shenqing_back);

        recyclerView = findViewById(R.id.refreshRecyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getRxActivity()));
        adapter = new DaibanShixiangAdapter(R.layout.item_daibanshixiang,new ArrayList<>());
        // While the adapter's list is empty, this view with the "没有待办事项" text is shown in place of
        // rows.
        adapter.setEmptyView(AppUtils2.createEmptyView(getRxActivity(),"没有待办事项"));
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the spinner straight away; no request is made, so the list stays as it
                // was.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        //开启加载更多
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Tells the adapter there are no more pages, so the footer stops asking for
                // further loads.
                adapter.loadMoreEnd();
            }
        },recyclerView);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {

    }
}
