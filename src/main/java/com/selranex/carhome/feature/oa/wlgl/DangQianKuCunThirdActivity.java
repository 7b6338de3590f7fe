/*
 * Shows the details of one batch whose id arrives as the "btrch" extra. initViews reads the id and
 * binds the adapter to infoList. initData loads once and hooks pull-to-refresh to the same loader.
 * loadBatchDetails requests by batch, user and warehouse, refills infoList in place and notifies
 * the adapter, so the adapter must keep showing that same list instance.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.model.DangQianKuCunByPiCiInfo;
import com.selranex.carhome.feature.minenew.wuliaoguanli.WuliaoGuanliActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import com.selranex.carhome.feature.oa.wlgl.adapter.DangQianKuCunThirdAdapter;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.http.HttpSubscriber;

import java.util.ArrayList;
import java.util.List;

public class DangQianKuCunThirdActivity extends BaseHttpActivity {
    private DangQianKuCunThirdAdapter adapter = null;
    private RecyclerView recyclerView;
    private List<DangQianKuCunByPiCiInfo.InfoBean> infoList = null;
    /**
     * Set from the intent in initViews; getStringExtra yields null if the extra is missing, and
     * that value is sent as is.
     */
    private String batchNo = "";
    private SwipeRefreshLayout refreshLayout;
    private TextView titleView;

    @Override
    public void initViews() {
        findViewById(R.id.iv_title_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        batchNo = getIntent().getStringExtra("btrch");
        titleView = findViewById(R.id.tv_title_bar_center);
        titleView.setText("详细界面");
        infoList = new ArrayList<>();
        recyclerView = findViewById(R.id.rv_third_dangqiankucun_liebiao);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives infoList itself; loadBatchDetails mutates it and calls
        // notifyDataSetChanged rather than handing over a new list.
        adapter = new DangQianKuCunThirdAdapter(R.layout.item_oa_wlgl_dangqiankucun_third, infoList);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
        refreshLayout = findViewById(R.id.srl_third_dangqiankucun_liebiao);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_dangqiankucun_third;
    }

    @Override
    public void initData() {
        // Needs initViews to have run first, since loadBatchDetails uses refreshLayout and
        // adapter.
        loadBatchDetails();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBatchDetails();
            }
        });
    }

    private void loadBatchDetails() {
        // doFinally turns this off once the request ends in success, error or disposal.
        refreshLayout.setRefreshing(true);
        // Sends the user id and name from SPUtils, the batch id, and the value of the static
        // warehouseId at call time.
        ApiServiceProvider.getInstance().create(BGGLAPI.class).getPiCiDetails(SPUtils.getInstance().getInt("Id"), SPUtils.getInstance().getString("username"), batchNo, WuliaoGuanliActivity.warehouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                })
                .subscribe(new HttpSubscriber<DangQianKuCunByPiCiInfo>() {
                    @Override
                    public void onSuccess(DangQianKuCunByPiCiInfo dangQianKuCunByPiCiInfo) {
                        // Cleared before the code check, so with a code other than "1" the list
                        // shows the empty view and the message is toasted.
                        infoList.clear();
                        if (dangQianKuCunByPiCiInfo.getCode().equals("1")){
                            infoList.addAll(dangQianKuCunByPiCiInfo.getInfo());
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.showShort(dangQianKuCunByPiCiInfo.getMsg());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });


    }
}
