/*
 * Shows the detail rows for one bar code, received from the list screen in the "id" extra and
 * fetched once through BGGLAPI.getWuLiaoZhuiZongDetails. There is no paging or refresh. After a
 * successful load the first row is flagged "1" through setNewItem and every other row "0", and the
 * adapter is notified.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.model.WuLiaoZhuiZongDetailsInfo;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import io.reactivex.schedulers.Schedulers;

import com.selranex.carhome.feature.oa.wlgl.adapter.WuLiaoZhuiZongDetailsAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.http.HttpSubscriber;

/**
 * 物料追踪详细列表
 */
public class WuLiaoZhuiZongListActivity extends BaseHttpActivity {
    public RecyclerView recyclerView;
    public WuLiaoZhuiZongDetailsAdapter adapter = null;

    /**
     * This stays "" until initViews reads the extra. getStringExtra returns null when no "id"
     * extra was sent.
     */
    public String barCode = "";
    public List<WuLiaoZhuiZongDetailsInfo.InfoBean.SkmtlistBean> items = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_wlgl_wuliaozhuizongdetails;
    }

    @Override
    public void initViews() {
        // The extra is read here, before initData calls loadDetails, which sends barCode to the
        // server.
        barCode = getIntent().getStringExtra("id");
        findViewById(R.id.image_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.text_title_infotitile)).setText("详细追踪");
        items = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerview_wlgl_wuliaozhuizongdetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WuLiaoZhuiZongDetailsAdapter(R.layout.item_wuliaozhuizong_details, items);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        loadDetails();
    }

    private void loadDetails() {
        ApiServiceProvider.getInstance().create(BGGLAPI.class)
                .getWuLiaoZhuiZongDetails(barCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<WuLiaoZhuiZongDetailsInfo>() {
                    @Override
                    public void onSuccess(WuLiaoZhuiZongDetailsInfo info) {
                        try {
                            if (info.getCode().equals("1")) {
                                // The list is cleared only when the code is "1", so a failed
                                // response keeps whatever rows were shown before.
                                items.clear();
                                items.addAll(info.getInfo().getSkmtlist());
                                // 只有第一条标记为最新
                                for (int i = 0; i < items.size(); i++) {
                                    if (i == 0) {
                                        items.get(0).setNewItem("1");
                                    } else {
                                        items.get(i).setNewItem("0");
                                    }
                                }

                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showLong(info.getMsg());
                            }
                            // This check runs after both branches, so a failed first load with no
                            // rows also shows the empty view.
                            if (items.size() == 0) {
                                adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
                            }
                        } catch (Throwable throwable) {
                            // An exception from getInfo or getSkmtlist only produces a toast, and
                            // the adapter is not notified.
                            ToastUtils.showLong(throwable.getMessage());
                        }


                    }
                });
    }
}
