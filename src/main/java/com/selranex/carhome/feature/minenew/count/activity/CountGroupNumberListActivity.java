package com.selranex.carhome.feature.minenew.count.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.data.MainZApis;
import com.selranex.carhome.data.modelz.GroupNumberListBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import recycler.BaseAdapter;

import utils.AppUtils2;
import utils.StatusBarUtils;

import api.ApiServiceProvider;

import listener.ItemClickListener;

import stats.GroupNumberListAdapter;

import http.HttpSubscriber;

import zc.g_2;

/**
 * Members of one group, titled with the group name from the intent. Tapping a member's button
 * opens CountInfoActivity for that employee.
 */
public class CountGroupNumberListActivity extends BaseHttpActivity {
    public TextView titleText;
    public RecyclerView recyclerView;
    public GroupNumberListAdapter adapter;
    public int groupId = -1;
    public String name = "";


    /**
     * name becomes the title; positionId is the group id sent to getCountNumberList.
     */
    public static void start(Context context, String name, int positionId) {
        Intent intent = new Intent(context, CountGroupNumberListActivity.class);
        intent.putExtra("id", positionId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }


    public GroupNumberListBean numberList;

    /**
     * Fetches the members of groupId and fills the adapter with getData(); numberList keeps the
     * whole response.
     */
    private void registerNetworkReceiver() {
        ApiServiceProvider.getInstance().getService(MainZApis.class)
                .getCountNumberList(groupId)
                .c(ud.b_2.b())
                .a(uc.a_2.a()).a(bindLifecycle())
                .g(new g_2<wc.b_2>() {
                    @Override
                    public void accept(wc.b_2 disposable) throws Exception {
                        showLoading();
                    }
                })
                .b(new zc.a_2() {
                    @Override
                    public void run() throws Exception {
                        showPermissionDialog();
                    }
                })
                .subscribe(new HttpSubscriber<GroupNumberListBean>() {
                    @Override
                    public void onSuccess(GroupNumberListBean groupNumberListBean) {
                        numberList = groupNumberListBean;
                        adapter.setData(groupNumberListBean.getData());
                    }
                });
    }

    @Override
    public void initData() {
        // Same precondition as the group list: the "id" extra must come from start().
        groupId = getIntent().getExtras().getInt("id");
        registerNetworkReceiver();
    }

    @Override
    public void initViews() {
        titleText = findViewById(R.id.title_text);
        // A missing "name" extra gives null, which the TextView shows as empty text.
        name = getIntent().getStringExtra("name");
        titleText.setText(name);

        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils2.getColor(R.color.colorWhite));

        recyclerView = findViewById(R.id.recyclerview);
        adapter = new GroupNumberListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getRxActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ItemClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter baseAdapter, View view, int i) {
                switch (view.getId()) {
                    // Reuses the button id and the layout of the group list. Rows are cast to
                    // GroupNumberListBean.DataBean and pass the employee's name and id on.
                    case R.id.item_count_group_list_btn:
                        GroupNumberListBean.DataBean bean = (GroupNumberListBean.DataBean) baseAdapter.getData().get(i);
                        CountInfoActivity.start(getRxActivity(), bean.getEmployeeName(), bean.getEmployeeId());
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Same layout as CountGroupListActivity; only the title and adapter differ.
        return R.layout.layout_count_group_list;
    }
}
