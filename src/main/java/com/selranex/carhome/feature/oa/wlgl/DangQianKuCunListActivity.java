/*
 * Lists the bom entries of one stock group passed in from DangQianKuCunFirstListActivity and opens
 * the batch detail screen for a tapped entry. initViews copies the parcelable "sendkucun" extra
 * into sendInfoList and builds the adapter on it. initData adds the click handler, which reads the
 * same list by position.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.data.model.DangQianKunCunSendInfo;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.selranex.carhome.feature.oa.wlgl.adapter.DangQianKuCunAdapter;

import java.util.ArrayList;
import java.util.List;

public class DangQianKuCunListActivity extends BaseHttpActivity {
    private DangQianKuCunAdapter adapter = null;
    private RecyclerView recyclerView;
    private List<DangQianKunCunSendInfo> sendInfoList;

    @Override
    public void initViews() {
        findViewById(R.id.iv_title_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView textView = findViewById(R.id.tv_title_bar_center);
        textView.setText("物料库存");
        recyclerView = findViewById(R.id.rv_oa_bggl_dangqiankucun_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sendInfoList = new ArrayList<>();
        // The extra must be present, because ArrayList.addAll throws NullPointerException on null.
        // The calling screen always puts a list; an empty one shows the empty view.
        sendInfoList.addAll(getIntent().getParcelableArrayListExtra("sendkucun"));
        adapter = new DangQianKuCunAdapter(R.layout.item_oa_wlgl_dangqiankucun, sendInfoList);
        adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_wlgl_dangqiankucun;
    }

    @Override
    public void initData() {
        // The position indexes sendInfoList, which holds because the adapter was built on that
        // list and nothing changes it afterwards.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                Intent intent = new Intent(DangQianKuCunListActivity.this, DangQianKuCunThirdActivity.class);
                // The id goes under "btrch", the key DangQianKuCunThirdActivity reads into
                // batchNo.
                intent.putExtra("btrch", sendInfoList.get(position).getId());
                startActivity(intent);
            }
        });
    }
}
