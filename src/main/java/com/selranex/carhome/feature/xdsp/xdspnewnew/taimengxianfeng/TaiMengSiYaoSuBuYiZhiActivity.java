/*
 * Shows a paged, pull-to-refresh list of TaiMengSiYaoSuBuYiZhiTwoBean rows from the NEWSQBAPI
 * taiMengSiYaoSuBuYiZhi endpoint, queried with the SPUtils "Id" value and a page number. Tapping a
 * row opens ShenPiXiangXiNewCropActivity on a web address built from that row. initViews sets up
 * the RecyclerView and adapter over dataList. initData, which depends on them, loads page 1 and
 * attaches the refresh, load-more and item-click listeners. fetchFirstPage and fetchNextPage run
 * on the io scheduler, report on the main thread, and share pageIndex and dataList. Gson turns
 * each response's data JSON into rows that replace or extend dataList.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.selranex.carhome.data.model.TaiMengSiYaoSuBuYiZhiBean;
import com.selranex.carhome.data.model.TaiMengSiYaoSuBuYiZhiTwoBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.config.ApiConfig;
import com.google.gson.Gson;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import com.selranex.carhome.http.HttpSubscriber;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters.TaiMengSiYaoSuBuYiZhiAdapter;

public class TaiMengSiYaoSuBuYiZhiActivity extends BaseHttpActivity {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Same list instance the adapter displays, so row positions in click callbacks index straight
     * into it.
     */
    public List<TaiMengSiYaoSuBuYiZhiTwoBean> dataList = null;
    public TaiMengSiYaoSuBuYiZhiAdapter adapter = null;
    /**
     * Page last asked for. It is reset to 1 on refresh, raised per load-more and lowered after a
     * failed load-more.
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
        ((TextView) findViewById(R.id.tv_title)).setText("四要素列表");
        recyclerView = findViewById(R.id.rv_taimengshenqingbiao_siyaosubuyizhi);
        refreshLayout=findViewById(R.id.srl_taimengshenqingbiao_siyaosubuyizhi);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataList = new ArrayList<>();
        adapter = new TaiMengSiYaoSuBuYiZhiAdapter(R.layout.item_taimeng_shenqingbiao_siyaosubuyizhi, dataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Depends on initViews having already created refreshLayout, adapter and recyclerView.
        fetchFirstPage();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more may have been ended by an empty page or a non-1 code, so it is
                // re-enabled before reloading page 1.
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the detail address from ApiConfig's base URL, the SPUtils "Id" as
                // EmployeeId and the tapped row's unique mark as keyValue. position reads dataList
                // directly because the adapter renders that same list.
                ShenPiXiangXiNewCropActivity.start(TaiMengSiYaoSuBuYiZhiActivity.this, ApiConfig.getBaseUrl() + "/MTArea/Apply/TaiMengApplyFrom?EmployeeId=" + SPUtils.getInstance().getInt("Id") + "&keyValue=" + dataList.get(position).getUniqueMark());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_taimeng_siyaosubuyizhi;
    }


    /**
     * 加载更多
     */
    private void fetchNextPage() {
        // Incremented before the request, so a list showing page 1 asks for page 2 here.
        pageIndex++;

        ApiServiceProvider.getInstance().create(NEWSQBAPI.class).taiMengSiYaoSuBuYiZhi(SPUtils.getInstance().getInt("Id"), pageIndex, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new HttpSubscriber<TaiMengSiYaoSuBuYiZhiBean>() {

            @Override
            public void onSuccess(TaiMengSiYaoSuBuYiZhiBean newDatas) {
                try {
                    if (newDatas.getCode() == 1) {
                        Gson gson = new Gson();
                        // 1、获取类型
                        Type type = new TypeToken<LinkedList<TaiMengSiYaoSuBuYiZhiTwoBean>>() {
                        }.getType();
                        // 2、填写参数
                        LinkedList<TaiMengSiYaoSuBuYiZhiTwoBean> list = gson.fromJson(newDatas.getData(), type);
                        // Rows mean more may follow, so loading is marked complete. An empty page
                        // marks the end of paging instead.
                        if (list.size() > 0) {
                            adapter.loadMoreComplete();
                            dataList.addAll(list);
                            adapter.notifyDataSetChanged(); //数据更新时调用，更新界面
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        ToastUtils.showShort(newDatas.getMsg());
                        // A non-1 code shows the message and ends paging, so no further pages are
                        // requested until a refresh re-enables it.
                        adapter.loadMoreEnd();
                    }
                } catch (Throwable throwable) {
                    ToastUtils.showShort(throwable.getMessage());
                    // Any throw while parsing or appending rolls the page number back, for example
                    // 2 to 1, so the footer's retry asks for page 2 again.
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request gets the same rollback, so the next load-more repeats the same
                // page instead of skipping it.
                pageIndex--;
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * 第一次加载数据
     */
    private void fetchFirstPage() {
        // Paging restarts here, so the next fetchNextPage requests page 2.
        pageIndex = 1;

        ApiServiceProvider.getInstance().create(NEWSQBAPI.class).taiMengSiYaoSuBuYiZhi(SPUtils.getInstance().getInt("Id"), pageIndex, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new HttpSubscriber<TaiMengSiYaoSuBuYiZhiBean>() {
            @Override
            public void onSuccess(TaiMengSiYaoSuBuYiZhiBean newDatas) {
                // Cleared before the code is checked, so a non-1 code leaves an empty list, which
                // notifyDataSetChanged then shows.
                dataList.clear();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                if (newDatas.getCode() == 1) {
                    Gson gson = new Gson();
                    // 1、获取类型
                    Type type = new TypeToken<LinkedList<TaiMengSiYaoSuBuYiZhiTwoBean>>() {
                    }.getType();
                    // 2、填写参数
                    LinkedList<TaiMengSiYaoSuBuYiZhiTwoBean> list = gson.fromJson(newDatas.getData(), type);
                    // Set only on success. The library shows it whenever dataList holds no rows,
                    // for example when page 1 comes back empty.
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
                // Rows from the last good load remain on failure, and only the refresh indicator
                // is turned off.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
