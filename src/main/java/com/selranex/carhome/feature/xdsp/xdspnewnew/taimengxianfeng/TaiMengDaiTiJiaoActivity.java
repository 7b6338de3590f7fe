/*
 * Shows a paged, pull-to-refresh list of TaiMengDaiTiJiaoTwoBean rows from the NEWSQBAPI
 * taiMengDaiTiJiao endpoint, queried with the int saved under "Id" in SPUtils. initViews builds
 * the RecyclerView and its adapter over dataList. initData, which relies on those views, loads
 * page 1 and wires pull-to-refresh to fetchFirstPage and scroll-to-end to fetchNextPage. Both
 * fetches run on the io scheduler and deliver on the main thread, sharing pageIndex and dataList.
 * Gson parses each response's data JSON into a list that replaces dataList for the first page or
 * is appended for later pages.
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
import com.selranex.carhome.data.model.TaiMengDaiTiJiaoBean;
import com.selranex.carhome.data.model.TaiMengDaiTiJiaoTwoBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters.TaiMengDaiTiJiaoAdapter;
import com.selranex.carhome.api.ApiServiceProvider;
import com.google.gson.Gson;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import com.selranex.carhome.http.HttpSubscriber;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TaiMengDaiTiJiaoActivity extends BaseHttpActivity {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TaiMengDaiTiJiaoAdapter adapter;
    /**
     * The adapter is handed this same list, so calling clear or addAll on it and then
     * notifyDataSetChanged is what redraws the screen.
     */
    public List<TaiMengDaiTiJiaoTwoBean> dataList = null;
    /**
     * Number of the most recently requested page. fetchFirstPage resets it to 1, fetchNextPage
     * raises it before each request and lowers it again on failure, so a retry asks for the same
     * page.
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
        ((TextView) findViewById(R.id.tv_title)).setText("待提交列表");
        recyclerView = findViewById(R.id.rv_taimengshengqingbiao_daitijiao);
        refreshLayout=findViewById(R.id.srl_taimengshengqingbiao_daitijiao);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataList = new ArrayList<>();
        adapter = new TaiMengDaiTiJiaoAdapter(R.layout.item_taimeng_shenqingbiao_daitijiao, dataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Relies on initViews having run first, because it uses the refreshLayout, adapter and
        // recyclerView created there.
        fetchFirstPage();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns load-more back on, since an earlier empty page or non-1 code switched it
                // off through loadMoreEnd.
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
        return R.layout.activity_taimeng_daitijiao;
    }


    /**
     * 加载更多
     */
    private void fetchNextPage() {
        pageIndex++;
        // Records which page this request is for. The callbacks compare it with pageIndex to spot
        // responses overtaken by a refresh or a later request.
        final int requestedPage = pageIndex;

        ApiServiceProvider.getInstance().create(NEWSQBAPI.class).taiMengDaiTiJiao(SPUtils.getInstance().getInt("Id"), pageIndex, "", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new HttpSubscriber<TaiMengDaiTiJiaoBean>() {

            @Override
            public void onSuccess(TaiMengDaiTiJiaoBean newDatas) {
                // Stale response, for example: page 3 was requested, then a pull-to-refresh set
                // pageIndex to 1. Because 3 != 1, the rows are dropped rather than appended after
                // the fresh first page, while loadMoreComplete still clears the loading footer.
                if (requestedPage != pageIndex) {
                    adapter.loadMoreComplete();
                    return;
                }
                try {
                    if (newDatas.getCode() == 1) {
                        Gson gson = new Gson();
                        // 1、获取类型
                        Type type = new TypeToken<LinkedList<TaiMengDaiTiJiaoTwoBean>>() {
                        }.getType();
                        // 2、填写参数
                        LinkedList<TaiMengDaiTiJiaoTwoBean> list = gson.fromJson(newDatas.getData(), type);
                        // An empty page means there is nothing further, so paging is ended instead
                        // of just completed.
                        if (list.size() > 0) {
                            adapter.loadMoreComplete();
                            dataList.addAll(list);
                            adapter.notifyDataSetChanged(); //数据更新时调用，更新界面
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        // A non-1 code shows the server message and also stops further paging.
                        ToastUtils.showShort(newDatas.getMsg());
                        adapter.loadMoreEnd();
                    }
                } catch (Throwable throwable) {
                    // Parse errors land here. pageIndex steps back, for example from 3 to 2, so
                    // tapping the failed footer asks for page 3 again.
                    ToastUtils.showShort(throwable.getMessage());
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (requestedPage != pageIndex) {
                    adapter.loadMoreComplete();
                    return;
                }
                // Same rollback as the parse-failure path, so the retry repeats this page. This
                // only happens when no refresh or newer request has moved pageIndex.
                pageIndex--;
                adapter.loadMoreFail();
            }
        });
    }

    /**
     * 第一次加载数据
     */
    private void fetchFirstPage() {
        // Restarts paging, so the next fetchNextPage asks for page 2. The query arguments match
        // fetchNextPage except for the page number.
        pageIndex = 1;

        ApiServiceProvider.getInstance().create(NEWSQBAPI.class).taiMengDaiTiJiao(SPUtils.getInstance().getInt("Id"), pageIndex, "", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new HttpSubscriber<TaiMengDaiTiJiaoBean>() {
            @Override
            public void onSuccess(TaiMengDaiTiJiaoBean newDatas) {
                // Cleared before the code is checked, so a non-1 code leaves the list empty and
                // the notifyDataSetChanged below shows that.
                dataList.clear();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                if (newDatas.getCode() == 1) {
                    Gson gson = new Gson();
                    // 1、获取类型
                    Type type = new TypeToken<LinkedList<TaiMengDaiTiJiaoTwoBean>>() {
                    }.getType();
                    // 2、填写参数
                    LinkedList<TaiMengDaiTiJiaoTwoBean> list = gson.fromJson(newDatas.getData(), type);
                    // Registered only on a successful response. The library displays this layout
                    // while dataList has no rows.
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
                // On failure the rows already shown are kept, and only the refresh spinner is
                // stopped.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
