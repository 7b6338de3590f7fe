package com.selranex.carhome.feature.csgl.news;

import adapter.CsglRecordAdapter;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiFactory;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.CSGLAPI;
import com.selranex.carhome.data.DealerVisitListInfo;
import com.selranex.carhome.data.DealerVisitListItem;
import com.daltevex.tcraftlib.base.BaseActivity;

import i3.l_2;

import java.util.HashMap;

import network.BaseObserver;

/**
 * 拜访记录页面
 */
public final class CarDealeHistoryNewActivity extends BaseActivity {
    /**
     * Request code for screens that may change the records. Only a RESULT_OK reply with this code
     * reloads the list.
     */
    public final int RQ_REFRESH = 1;
    public TextView visitButton;
    public TextView assessButton;
    public TextView addButton;
    public BaseQuickAdapter<DealerVisitListItem, BaseViewHolder> adapter;
    public HashMap findViewCache;

    /**
     * Loads visit records for the agent name and id stored in SPUtils. It runs on first load, on
     * pull-to-refresh and after a RESULT_OK return.
     */
    private void queryRecord() {
        CSGLAPI csglApi = ApiFactory.getInstance().create(CSGLAPI.class);
        String agentName = SPUtils.getInstance().getString("AgentName");
        csglApi.GetVisitDataJson(agentName, SPUtils.getInstance().getInt("Id"))
                .c(ud.b_2.b())
                .a(uc.a_2.a())
                .a(bindToLifecycle())
                .b(new zc.a_2() {
                    @Override
                    public void run() {
                        // Stops the pull-to-refresh spinner that a swipe may have started.
                        SwipeRefreshLayout layout = (SwipeRefreshLayout) findCachedViewById(R.id.swipeLayout);
                        layout.setRefreshing(false);
                    }
                })
                .subscribe(new BaseObserver<DealerVisitListInfo>() {
                    @Override
                    public void onSuccess(DealerVisitListInfo t) {
                        // Null data or an adapter not yet created leaves the list as it is.
                        if (t.getData() != null && adapter != null) {
                            adapter.a(t.getData());
                        }
                    }
                });
    }

    @Override
    public void initData() {
        queryRecord();
    }

    @Override
    public void initViews() {
        ((LinearLayout) findCachedViewById(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        TextView title = (TextView) findCachedViewById(R.id.tv_bar_title);
        title.setText(getString(R.string.csgl_title));
        ImageView backImage = (ImageView) findCachedViewById(R.id.ll_back_img);
        // The background is cleared before the red arrow is loaded into the image.
        backImage.setBackground(null);
        l_2.a(getRxActivity()).a(Integer.valueOf(R.mipmap.icon_left_arrow_red)).a(backImage);
        adapter = new CsglRecordAdapter(R.layout.item_csgl_record_new);
        RecyclerView recordList = (RecyclerView) findCachedViewById(R.id.rv_record);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.setAdapter(adapter);
        ((SwipeRefreshLayout) findCachedViewById(R.id.swipeLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                queryRecord();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RQ_REFRESH && resultCode == RESULT_OK) {
            queryRecord();
        }
    }

    /**
     * 按id查找控件并缓存
     */
    public View findCachedViewById(int id) {
        // The cache is created on first lookup.
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(id);
        // A null result is stored but still counts as a miss, so ids not found in the layout are
        // looked up again each call.
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_csgl_record_new;
    }

    /**
     * Clearing forces fresh lookups. Views cached before a content change would otherwise be
     * returned.
     */
    public void clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    public CarDealeHistoryNewActivity() {
        super();
    }
}
