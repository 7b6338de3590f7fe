package com.selranex.carhome.feature.modules.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.ArrayList;

import adapter.DaibanShixiangAdapter;
import n4.c_2;
import utils.AppUtils;
import utils.StatusBarUtils;

/**
 * 待办事项列表
 */
public class DaibanShixiangListActivity extends BaseHttpActivity {

    /**
     * Each view field stays null until initView runs, and it is used without a null check.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout backLayout;
    public RecyclerView recyclerView;
    public DaibanShixiangAdapter adapter;

    @Override
    public int getLayoutId() {
        // This layout must contain rootView, refreshLayoutRecyclerView, layout_teshu_shenqing_back
        // and refreshRecyclerView. A missing id makes initView throw a NullPointerException.
        return R.layout.layout_daibanshixiang;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(this,false,findViewById(R.id.rootView), AppUtils.getColor(R.color.colorWhite));
        swipeRefreshLayout = findViewById(R.id.refreshLayoutRecyclerView);
        backLayout = findViewById(R.id.layout_teshu_shenqing_back);

        recyclerView = findViewById(R.id.refreshRecyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getRxActivity()));
        // The adapter starts with an empty mutable list, so the "没有待办事项" view is what appears
        // first.
        adapter = new DaibanShixiangAdapter(R.layout.item_daibanshixiang,new ArrayList<>());
        adapter.f(AppUtils.createEmptyView(getRxActivity(),"没有待办事项"));
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });

        //开启加载更多
        adapter.f(true);
        adapter.a(new c_2.m_2() {
            @Override
            public void a() {

            }
        },recyclerView);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen and returns to the one below it.
                finish();
            }
        });

    }

    @Override
    public void initData() {

    }
}
