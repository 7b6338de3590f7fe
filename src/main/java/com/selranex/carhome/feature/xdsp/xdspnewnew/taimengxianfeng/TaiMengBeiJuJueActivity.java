/*
 * Shows a paged, pull-to-refresh list of rejected entries fetched through taiMengJuJue for the
 * employee id kept in SPUtils under "Id". fetchFirstPage resets pageIndex to 1 and replaces the
 * rows, and fetchNextPage advances pageIndex and appends. Both fill the same dataList that backs
 * the adapter. Tapping an item's action view opens ShenPiXiangXiNewCropActivity with a form URL
 * built from that row. initData attaches its listeners to the adapter and RecyclerView, so it
 * relies on initViews having created them.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng;

import com.google.gson.reflect.TypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.NEWSQBAPI;
import com.selranex.carhome.data.model.TaiMengJuJueBean;
import com.selranex.carhome.data.model.TaiMengJuJueTwoBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.google.gson.Gson;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.api.ApiServiceProvider;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import com.selranex.carhome.http.HttpSubscriber;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters.TaiMengJuJueAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TaiMengBeiJuJueActivity extends BaseHttpActivity {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * This same instance is handed to the adapter; it is cleared and refilled in place, never
     * replaced, so the adapter keeps showing it.
     */
    public List<TaiMengJuJueTwoBean> dataList = null;
    public TaiMengJuJueAdapter adapter = null;

    /**
     * The last page requested, counting from 1.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_taimeng_jujue;
    }

    @Override
    public void initViews() {
        findViewById(R.id.imgv_left_actionbar).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.titleTv)).setText("拒绝列表");
        recyclerView = findViewById(R.id.rv_taimengshenqingbiao_jujue);
        refreshLayout = findViewById(R.id.srl_taimengshenqingbiao_jujue);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataList = new ArrayList<>();
        adapter = new TaiMengJuJueAdapter(R.layout.item_taimeng_shenqingbiao_jujue, dataList);
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        fetchFirstPage();
        this.refreshLayout.setOnRefreshListener(() -> {
            // A previous loadMoreEnd stops further load-more requests, so a refresh turns them
            // back on for the fresh list.
            adapter.setEnableLoadMore(true);
            fetchFirstPage();
        });
        this.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                fetchNextPage();
            }
        }, this.recyclerView);
        //添加子view的监听事件
        this.adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.textView_taimeng_jujue_sqb_item_zhuandan) {
                    // The URL is formed like base +
                    // "/MTArea/Apply/OtherApplyForm?ApplyId=-1&EmployeeId=42&CName=<row user
                    // name>", where the row is the tapped position in dataList.
                    ShenPiXiangXiNewCropActivity.start(TaiMengBeiJuJueActivity.this, ApiConfig.getBaseUrl() + "/MTArea/Apply/OtherApplyForm?" +
                            "ApplyId=" + -1 + "&EmployeeId=" + SPUtils.getInstance().getInt("Id") + "&CName=" + dataList.get(position).getUserName());
                }
            }
        });
    }

    private void fetchNextPage() {
        // The index is advanced before the request and rolled back when the request fails, so a
        // retry asks for the same page.
        this.pageIndex++;
        ApiServiceProvider.getInstance().create(NEWSQBAPI.class).taiMengJuJue(SPUtils.getInstance().getInt("Id"), this.pageIndex, "", 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new HttpSubscriber<TaiMengJuJueBean>() {
                    @Override
                    public void onSuccess(TaiMengJuJueBean result) {
                        try {
                            // Code 1 means success. The rows come as a JSON string in getData and
                            // are parsed into a LinkedList through the TypeToken.
                            if (result.getCode() == 1) {
                                Gson gson = new Gson();
                                Type type = new TypeToken<LinkedList<TaiMengJuJueTwoBean>>() {
                                }.getType();
                                LinkedList<TaiMengJuJueTwoBean> newsList = gson.fromJson(result.getData(), type);
                                // An empty page means no more data and stops loading. A non-empty
                                // page is appended and re-arms loading for the next page.
                                if (newsList.size() > 0) {
                                    adapter.loadMoreComplete();
                                    dataList.addAll(newsList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                ToastUtils.showShort(result.getMsg());
                                // A non-success code also ends loading, and pageIndex is not
                                // rolled back here.
                                adapter.loadMoreEnd();
                            }
                        } catch (Throwable throwable) {
                            ToastUtils.showShort(throwable.getMessage());
                            pageIndex--;
                            adapter.loadMoreFail();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                });
    }

    /**
     * Used for both the first load and pull-to-refresh.
     */
    private void fetchFirstPage() {
        this.pageIndex = 1;
        ApiServiceProvider.getInstance().create(NEWSQBAPI.class).taiMengJuJue(SPUtils.getInstance().getInt("Id"), this.pageIndex, "", 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new HttpSubscriber<TaiMengJuJueBean>() {
                    @Override
                    public void onSuccess(TaiMengJuJueBean result) {
                        // The list is cleared before the code is checked, so a non-success code
                        // redraws an empty list.
                        dataList.clear();
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                        if (result.getCode() == 1) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<LinkedList<TaiMengJuJueTwoBean>>() {
                            }.getType();
                            LinkedList<TaiMengJuJueTwoBean> newsList = gson.fromJson(result.getData(), type);
                            // The empty view is set only after a successful response, so it does
                            // not appear while the first request is still running.
                            adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
                            dataList.addAll(newsList);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(result.getMsg());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }
}
