/*
 * Shows the members of one group and opens a member's statistics on tap. start puts the group id
 * and team name in the intent. initViews titles the screen from "name" and builds the adapter, and
 * initData reads "id" and calls loadMembers, which fills that adapter from getCountNumberList.
 * Tapping a row's item_count_group_list_btn opens CountInfoActivity with that member's
 * EmployeeName and EmployeeId.
 */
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

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;

import com.selranex.carhome.api.ApiServiceProvider;

import com.selranex.carhome.feature.minenew.count.stats.GroupNumberListAdapter;

import com.selranex.carhome.http.HttpSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CountGroupNumberListActivity extends BaseHttpActivity {
    public TextView titleText;
    public RecyclerView recyclerView;
    public GroupNumberListAdapter adapter;
    /**
     * Stays -1 until initData reads the "id" extra.
     */
    public int groupId = -1;
    /**
     * Replaced in initViews by the "name" extra.
     */
    public String name = "";


    /**
     * CountGroupListActivity calls this with a group's Peo_TeamName and ID.
     */
    public static void start(Context context, String name, int positionId) {
        Intent intent = new Intent(context, CountGroupNumberListActivity.class);
        intent.putExtra("id", positionId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }


    /**
     * Keeps the whole last response; only getData() rows go to the adapter.
     */
    public GroupNumberListBean numberList;

    private void loadMembers() {
        ApiServiceProvider.getInstance().create(MainZApis.class)
                .getCountNumberList(groupId)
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
                .subscribe(new HttpSubscriber<GroupNumberListBean>() {
                    @Override
                    public void onSuccess(GroupNumberListBean groupNumberListBean) {
                        numberList = groupNumberListBean;
                        // The adapter must already exist, which holds once initViews has run;
                        // setNewData replaces the earlier rows.
                        adapter.setNewData(groupNumberListBean.getData());
                    }
                });
    }

    @Override
    public void initData() {
        groupId = getIntent().getExtras().getInt("id");
        loadMembers();
    }

    @Override
    public void initViews() {
        titleText = findViewById(R.id.title_text);
        // The title comes from the intent, so each group's page shows that group's team name.
        name = getIntent().getStringExtra("name");
        titleText.setText(name);

        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils2.getColor(R.color.colorWhite));

        recyclerView = findViewById(R.id.recyclerview);
        adapter = new GroupNumberListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getRxActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int i) {
                switch (view.getId()) {
                    // Same child id as in CountGroupListActivity, but here it leads to one
                    // member's statistics.
                    case R.id.item_count_group_list_btn:
                        // Reads the row at the tapped position from the adapter's current data and
                        // casts it to DataBean.
                        GroupNumberListBean.DataBean bean = (GroupNumberListBean.DataBean) baseAdapter.getData().get(i);
                        CountInfoActivity.start(getRxActivity(), bean.getEmployeeName(), bean.getEmployeeId());
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Shares layout_count_group_list with CountGroupListActivity.
        return R.layout.layout_count_group_list;
    }
}
