/*
 * Lists the outstanding outbound groups for the warehouse picked in WuliaoGuanliActivity and opens
 * a detail screen for a tapped group. It fetches the groups for the stored user "Id", the
 * "username" and that warehouse id, and shows each group as a title with its name and item total.
 * initData, onRestart and pull-to-refresh all call loadList. infoList and titleList are rebuilt
 * together in the same order, so the adapter position of a tapped title also indexes its source
 * group.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.model.DaiChuKuLiangFistInfo;
import com.selranex.carhome.data.model.DaiChuKuLiangSendInfo;
import com.selranex.carhome.data.model.DaiChuKuliangTitleInfo;
import com.selranex.carhome.feature.minenew.wuliaoguanli.WuliaoGuanliActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.feature.oa.wlgl.adapters.DaiChuKuLiangTitleAdapter;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.http.HttpSubscriber;

/**
 * 待出库量界面
 */
public class InfoDaiChuKuLiangFirstActivity extends BaseHttpActivity {
    public TextView title;
    public RecyclerView recyclerView;
    public DaiChuKuLiangTitleAdapter adapter;
    /**
     * Raw groups from the last successful load. Click handling reads them by adapter position, so
     * they must stay in step with titleList.
     */
    public List<DaiChuKuLiangFistInfo.InfoBean> infoList;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place and then
     * notifyDataSetChanged is called, so it must not be reassigned.
     */
    public List<DaiChuKuliangTitleInfo> titleList;
    public SwipeRefreshLayout refreshLayout;
    /**
     * One buffer reused for every click and passed to the Intent; setupListeners creates a new one
     * each time it runs.
     */
    public ArrayList<DaiChuKuLiangSendInfo> sendInfoList = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_first_info_daichukuliang;
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_sss_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = findViewById(R.id.tv_sss_title);
        title.setText("待出库量");

        titleList = new ArrayList<>();
        infoList = new ArrayList<>();
        recyclerView = findViewById(R.id.rv_info_daichukuliang_liebiao);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DaiChuKuLiangTitleAdapter(R.layout.item_oa_wlgl_dckl_list_title, titleList);
        recyclerView.setAdapter(adapter);
        // The empty layout shows whenever titleList has no rows, including before the first load
        // returns.
        adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
        refreshLayout = findViewById(R.id.srl_frist_info_daichukuliang_liebiao);
        // Must come after refreshLayout is looked up, because setupListeners attaches the refresh
        // listener to it.
        setupListeners();
    }

    @Override
    public void initData() {
        loadList();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads when the user comes back from the detail screen, so the totals shown are
        // current.
        loadList();
    }

    private void loadList() {
        // Shows the spinner for calls made from code; a swipe has already turned it on.
        refreshLayout.setRefreshing(true);
        ApiServiceProvider.getInstance().create(BGGLAPI.class).getDaiChuKuLiangFirst(SPUtils.getInstance().getInt("Id"), SPUtils.getInstance().getString("username"),
                WuliaoGuanliActivity.warehouseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // doFinally runs after success, error or disposal, so the spinner always stops.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        }).subscribe(new HttpSubscriber<DaiChuKuLiangFistInfo>() {
            @Override
            public void onSuccess(DaiChuKuLiangFistInfo daiChuKuLiangFistInfo) {
                // Only code "1" replaces the data; any other code leaves both lists as they were
                // and toasts the server message.
                if (daiChuKuLiangFistInfo.getCode().equals("1")) {
                    infoList.clear();
                    titleList.clear();
                    infoList.addAll(daiChuKuLiangFistInfo.getInfo());
                    for (int i = 0; i < infoList.size(); i++) {
                        // Example: a group named A with bom nums 2 and 3 becomes "A(5)"; an empty
                        // bomlist gives "A(0)".
                        String s = infoList.get(i).getName() + "(";
                        int totalNums = 0;
                        for (int j = 0; j < infoList.get(i).getBomlist().size(); j++) {
                            totalNums += infoList.get(i).getBomlist().get(j).getNum();
                        }
                        s = s + totalNums + ")";
                        DaiChuKuliangTitleInfo titleInfo = new DaiChuKuliangTitleInfo(s);
                        titleList.add(titleInfo);
                    }
                    adapter.notifyDataSetChanged();
                    // Runs after every successful load, so the click listener and sendInfoList are
                    // replaced each time. Pull-to-refresh is also attached in initViews, so it
                    // exists before any load has succeeded.
                    setupListeners();
                } else {
                    ToastUtils.showShort(daiChuKuLiangFistInfo.getMsg());
                }
            }
        });
    }

    private void setupListeners() {
        sendInfoList = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(InfoDaiChuKuLiangFirstActivity.this, InfoDaiChuKuLiangActivity.class);
                // The list is shared across clicks, so it is cleared first; otherwise an earlier
                // group's items would be sent along as well.
                sendInfoList.clear();
                // position comes from titleList, which lines up with infoList.
                for (int i = 0; i < infoList.get(position).getBomlist().size(); i++) {
                    DaiChuKuLiangSendInfo sendInfo = new DaiChuKuLiangSendInfo(infoList.get(position).getBomlist().get(i).getId(),
                            infoList.get(position).getBomlist().get(i).getName(), infoList.get(position).getBomlist().get(i).getNum());
                    sendInfoList.add(sendInfo);
                }
                // The receiving screen must read the list under this same key.
                intent.putParcelableArrayListExtra("sendDaiChuKuLiangInfo", sendInfoList);
                startActivity(intent);
            }
        });

        // Each call replaces the previous refresh listener, so repeated setup leaves only one.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadList();
            }
        });
    }
}
