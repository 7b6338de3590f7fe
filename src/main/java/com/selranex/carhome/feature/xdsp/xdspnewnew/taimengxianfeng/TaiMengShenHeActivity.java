/*
 * Shows a paged, pull-to-refresh list of TaiMengShenHeTwoBean rows from the NEWSQBAPI
 * taiMengShenHeZhong endpoint, queried with the SPUtils "Id" value and a fixed trailing argument
 * of 4. initViews creates the RecyclerView and an adapter over dataList. initData, which needs
 * those objects, loads page 1 and connects pull-to-refresh to fetchFirstPage and scroll-to-end to
 * fetchNextPage. Both requests run on the io scheduler and return on the main thread. They share
 * pageIndex and dataList: the first page replaces the list, and later pages are appended after
 * Gson parses the response's data JSON.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.NEWSQBAPI;
import com.selranex.carhome.data.model.TaiMengShenHeBean;
import com.selranex.carhome.data.model.TaiMengShenHeTwoBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters.TaiMengShenHeAdapter;
import com.selranex.carhome.api.ApiServiceProvider;
import com.google.gson.Gson;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import com.selranex.carhome.http.HttpSubscriber;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TaiMengShenHeActivity extends BaseHttpActivity {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TaiMengShenHeAdapter adapter;
    /**
     * The adapter renders this very list, so changing it and then calling notifyDataSetChanged
     * updates the screen.
     */
    public List<TaiMengShenHeTwoBean> dataList = null;
    /**
     * Page number last requested. It is 1 after fetchFirstPage, raised by each fetchNextPage call
     * and lowered again when that call fails.
     */
    public int pageIndex = 1;


    @Override
    public void initViews() {
        findViewById(R.id.iv_title_back).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("审批中列表");
        recyclerView = findViewById(R.id.rv_taimengshengqingbiao_shenhe);
        refreshLayout=findViewById(R.id.srl_taimengshengqingbiao_shenhe);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataList = new ArrayList<>();
        adapter = new TaiMengShenHeAdapter(R.layout.item_taimeng_shenqingbiao_shenhe, dataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Must follow initViews, because it uses the views and adapter built there.
        fetchFirstPage();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-arms load-more after a previous loadMoreEnd, so paging resumes once page 1 is
                // reloaded.
                adapter.setEnableLoadMore(true);
                fetchFirstPage();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                fetchNextPage();
            }
        }, recyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_taimeng_shenhe;
    }


    /**
     * 加载更多
     */
    private void fetchNextPage() {
        // Raised before the request, so the call below asks for the next page, for example page 2
        // right after a first-page load.
        pageIndex++;

        ApiServiceProvider.getInstance().create(NEWSQBAPI.class).taiMengShenHeZhong(SPUtils.getInstance().getInt("Id"), pageIndex, "", 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new HttpSubscriber<TaiMengShenHeBean>() {

            @Override
            public void onSuccess(TaiMengShenHeBean newDatas) {
                try {
                    if (newDatas.getCode() == 1) {
                        Gson gson = new Gson();
                        // 1、获取类型
                        Type type = new TypeToken<LinkedList<TaiMengShenHeTwoBean>>() {
                        }.getType();
                        // 2、填写参数
                        LinkedList<TaiMengShenHeTwoBean> list = gson.fromJson(newDatas.getData(), type);
                        // A non-empty page completes this load-more round and keeps paging alive,
                        // while an empty page ends it.
                        if (list.size() > 0) {
                            adapter.loadMoreComplete();
                            dataList.addAll(list);
                            adapter.notifyDataSetChanged(); //数据更新时调用，更新界面
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        ToastUtils.showShort(newDatas.getMsg());
                        // A non-1 code stops paging after showing the server's message.
                        adapter.loadMoreEnd();
                    }
                } catch (Throwable throwable) {
                    ToastUtils.showShort(throwable.getMessage());
                    // If parsing throws, the page number is rolled back, for example from 2 to 1,
                    // so the retry triggered from the failed footer requests page 2 again.
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Network or subscriber failure uses the same rollback, so the next load-more
                // repeats the page that failed.
                pageIndex--;
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * 第一次加载数据
     */
    private void fetchFirstPage() {
        // Starts paging over. The request differs from fetchNextPage only in the page number.
        pageIndex = 1;

        ApiServiceProvider.getInstance().create(NEWSQBAPI.class).taiMengShenHeZhong(SPUtils.getInstance().getInt("Id"), pageIndex, "", 4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new HttpSubscriber<TaiMengShenHeBean>() {
            @Override
            public void onSuccess(TaiMengShenHeBean newDatas) {
                // Emptied before the code check, so a non-1 code results in an empty list, which
                // the notifyDataSetChanged below displays.
                dataList.clear();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                if (newDatas.getCode() == 1) {
                    Gson gson = new Gson();
                    // 1、获取类型
                    Type type = new TypeToken<LinkedList<TaiMengShenHeTwoBean>>() {
                    }.getType();
                    // 2、填写参数
                    LinkedList<TaiMengShenHeTwoBean> list = gson.fromJson(newDatas.getData(), type);
                    // Attached only when the code is 1. The library shows this layout whenever
                    // dataList is empty.
                    adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
                    dataList.addAll(list);
                    adapter.notifyDataSetChanged(); //数据更新时调用，更新界面
                } else {
                    ToastUtils.showShort(newDatas.getMsg());
                    adapter.notifyDataSetChanged();
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Existing rows stay visible on failure, and only the spinner is stopped.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
