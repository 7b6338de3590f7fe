/*
 * Shows the dealer visit records for the agent stored in preferences, in a pull-to-refresh
 * RecyclerView. queryRecord requests the records, replaces the adapter data on success and always
 * stops the refresh spinner. It runs on the first data load, on each pull to refresh, and when a
 * result for RQ_REFRESH returns OK. Views are looked up through findCachedViewById, which memoises
 * findViewById by id.
 */
package com.selranex.carhome.feature.csgl.news;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.CSGLAPI;
import com.selranex.carhome.data.DealerVisitListInfo;
import com.selranex.carhome.data.DealerVisitListItem;
import com.daltevex.tcraftlib.base.BaseActivity;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.feature.csgl.adapter.DealerVisitAdapter;
import com.selranex.carhome.http.HttpSubscriber;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * 拜访记录页面
 */
public final class CarDealeHistoryNewActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult; only a matching RESULT_OK triggers a reload.
     */
    public final int RQ_REFRESH = 1;
    public TextView visitButton;
    public TextView assessButton;
    public TextView addButton;
    public BaseQuickAdapter<DealerVisitListItem, BaseViewHolder> adapter;
    /**
     * Raw map from view id to View; findCachedViewById creates it on first use.
     */
    public HashMap findViewCache;

    private void queryRecord() {
        CSGLAPI csglApi = ApiServiceProvider.getInstance().create(CSGLAPI.class);
        // Both query arguments are read from SPUtils' default preferences, under "AgentName" and
        // "Id", on every call, so a refresh sends the current values.
        String agentName = SPUtils.getInstance().getString("AgentName");
        // Network work runs on io and the result arrives on the main thread, where adapter updates
        // must happen. bindToLifecycle ties the request to this activity.
        csglApi.GetVisitDataJson(agentName, SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<DealerVisitListInfo>bindToLifecycle())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // doFinally stops the spinner after success, error or disposal, so a
                        // failed refresh does not leave it spinning.
                        SwipeRefreshLayout layout = (SwipeRefreshLayout) findCachedViewById(R.id.swipeLayout);
                        layout.setRefreshing(false);
                    }
                })
                .subscribe(new HttpSubscriber<DealerVisitListInfo>() {
                    @Override
                    public void onSuccess(DealerVisitListInfo t) {
                        // A response without data, or one that arrives while the adapter is still
                        // null, leaves the list unchanged. Otherwise setNewData replaces the whole
                        // list rather than appending to it.
                        if (t.getData() != null && adapter != null) {
                            adapter.setNewData(t.getData());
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
        // Clears the background and loads the red left-arrow mipmap into the image with Glide.
        backImage.setBackground(null);
        Glide.with(getRxActivity()).load(Integer.valueOf(R.mipmap.icon_left_arrow_red)).into(backImage);
        adapter = new DealerVisitAdapter(R.layout.item_csgl_record_new);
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
        // A null from findViewById is stored as well, but a null entry reads the same as a missing
        // one, so that id is looked up again on every call.
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(id);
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
     * Empties the cache so later calls look views up again; before the first lookup it does
     * nothing.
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
