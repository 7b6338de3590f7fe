/*
 * Lists pending outbound quantities passed in from another screen and opens a detail screen for a
 * tapped row. initViews copies the parcelable "sendDaiChuKuLiangInfo" extra into sendInfoList and
 * builds the adapter on that list. initData adds the click handler, which reads the same list by
 * position.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.data.model.DaiChuKuLiangSendInfo;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.selranex.carhome.feature.oa.wlgl.adapter.DaiChuKuLiangAdapter;

import java.util.ArrayList;
import java.util.List;

public class InfoDaiChuKuLiangActivity extends BaseHttpActivity {

    private DaiChuKuLiangAdapter adapter = null;
    private RecyclerView recyclerView;
    private List<DaiChuKuLiangSendInfo> sendInfoList;


    @Override
    public void initViews() {
        findViewById(R.id.iv_title_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView textView = findViewById(R.id.tv_title_bar_center);
        textView.setText("待出库量");
        recyclerView = findViewById(R.id.rv_oa_bggl_daichukuliang_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sendInfoList = new ArrayList<>();
        // The caller must put this extra, because ArrayList.addAll throws NullPointerException
        // when it is missing; an empty list shows the empty view.
        sendInfoList.addAll(getIntent().getParcelableArrayListExtra("sendDaiChuKuLiangInfo"));
        adapter = new DaiChuKuLiangAdapter(R.layout.item_oa_wlgl_daichukuliang_second, sendInfoList);
        adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_wlgl_daichukuliang;
    }

    @Override
    public void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                Intent intent = new Intent(InfoDaiChuKuLiangActivity.this, InfoDaiChuKuLiangThirdActivity.class);
                // The position indexes sendInfoList; the id goes under "brtch", which must match
                // the key InfoDaiChuKuLiangThirdActivity reads.
                intent.putExtra("brtch", sendInfoList.get(position).getId());
                startActivity(intent);
            }
        });
    }
}
