/*
 * Lists the groups that the counts endpoint returns for one id, and opens a member list for a
 * tapped group. start passes the id under the "id" extra. initData reads it and calls loadGroups,
 * whose result goes into the adapter built in initViews, so initViews must have run before a
 * response arrives. Tapping a row's item_count_group_list_btn opens CountGroupNumberListActivity
 * with that group's team name and ID.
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
import com.selranex.carhome.data.modelz.GroupListBean;
import com.selranex.carhome.data.modelz.MainCountNumsBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;

import com.selranex.carhome.api.ApiServiceProvider;

import com.selranex.carhome.feature.minenew.count.stats.GroupListAdapter;

import com.selranex.carhome.http.HttpSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CountGroupListActivity extends BaseHttpActivity {
    public TextView titleText;
    public RecyclerView recyclerView;
    public GroupListAdapter adapter;
    /**
     * Stays -1 until initData reads the extra.
     */
    public int groupId = -1;


    /**
     * positionId goes under "id". CountInfoActivity passes its own groupId here, which equals the
     * signed-in user's id whenever its group link is visible.
     */
    public static void start(Context context, int positionId) {
        Intent intent = new Intent(context, CountGroupListActivity.class);
        intent.putExtra("id", positionId);
        context.startActivity(intent);
    }


    /**
     * Holds the whole last response, though only getGroup() reaches the list.
     */
    public MainCountNumsBean countNums;

    /**
     * Fetches counts for groupId and fills the adapter with getGroup(); countNums keeps the whole
     * response. showLoading runs when the request starts and dismissLoading when it ends,
     * however it ends.
     */
    private void loadGroups() {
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
                        // setNewData replaces the adapter's rows instead of appending to them.
                        adapter.setNewData(mainCountNumsBean.getGroup());
                    }
                });
    }

    @Override
    public void initData() {
        groupId = getIntent().getExtras().getInt("id");
        loadGroups();
    }

    @Override
    public void initViews() {
        // Tints the status bar white over rootView before the views are bound.
        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils2.getColor(R.color.colorWhite));

        titleText = findViewById(R.id.title_text);
        // A fixed literal title, unlike the member list, which takes its title from the intent.
        titleText.setText("我的群组");
        recyclerView = findViewById(R.id.recyclerview);
        adapter = new GroupListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getRxActivity()));
        recyclerView.setAdapter(adapter);
        // The switch reacts only to item_count_group_list_btn; any other child id is ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.item_count_group_list_btn:
                        // Reads the row at the tapped position from the adapter's current data and
                        // casts it to GroupBean.
                        GroupListBean.GroupBean bean = (GroupListBean.GroupBean) baseAdapter.getData().get(i);
                        CountGroupNumberListActivity.start(getRxActivity(),bean.getPeo_TeamName(),bean.getID());
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The same layout as CountGroupNumberListActivity, so both screens rely on the title_text,
        // recyclerview and rootView ids.
        return R.layout.layout_count_group_list;
    }
}
