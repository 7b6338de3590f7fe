/*
 * Shows a pull-to-refresh, paged RecyclerView of TaiMengTuiHuiTwoBean rows fetched with
 * taiMengTuiHui for the employee Id stored in SPUtils. initViews builds the views and the adapter
 * around one shared items list. initData then loads page 1 and wires refresh and load-more, so it
 * depends on initViews having run first. fetchFirstPage resets page to 1 and replaces the list
 * contents, while fetchNextPage advances page and appends. Both parse the response data with Gson
 * into a LinkedList, run the request on the io scheduler, deliver on the main thread and bind to
 * the activity lifecycle.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng;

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
import com.selranex.carhome.data.model.TaiMengTuiHuiBean;
import com.selranex.carhome.data.model.TaiMengTuiHuiTwoBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.selranex.carhome.http.HttpSubscriber;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters.TaiMengTuiHuiAdapter;

public class TaiMengBeiTuiHuiActivity extends BaseHttpActivity {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<TaiMengTuiHuiTwoBean> items;
    private TaiMengTuiHuiAdapter adapter;
    /**
     * Last page requested; fetchNextPage raises it before the request and lowers it again on
     * failure, so the next load-more retries the same page.
     */
    private int page = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_taimeng_tuihui;
    }

    @Override
    public void initData() {
        fetchFirstPage();
        // Re-enables load-more before reloading, since an earlier loadMoreEnd may have stopped
        // further page requests; the refresh then starts again from page 1.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            adapter.setEnableLoadMore(true);
            fetchFirstPage();
        });
        adapter.setOnLoadMoreListener(() -> fetchNextPage(), recyclerView);
    }

    private void fetchNextPage() {
        // Incremented before the call so the request carries the new page. For example, with page
        // 1 loaded this asks for page 2, and a failure sets it back to 1.
        page ++;
        ApiServiceProvider.getInstance().create(NEWSQBAPI.class)
                .taiMengTuiHui(SPUtils.getInstance().getInt("Id"), page, "", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<TaiMengTuiHuiBean>() {
                    @Override
                    public void onSuccess(TaiMengTuiHuiBean bean) {
                        try {
                            if (bean.getCode() == 1) {
                                Gson gson = new Gson();
                                // A TypeToken is needed because a generic
                                // LinkedList<TaiMengTuiHuiTwoBean> has no Class object that Gson
                                // could take directly.
                                Type type = new TypeToken<LinkedList<TaiMengTuiHuiTwoBean>>() {
                                }.getType();
                                LinkedList<TaiMengTuiHuiTwoBean> tuiHuiTwoBeans = gson.fromJson(bean.getData(), type);
                                // An empty page means the server has no more rows, so load-more is
                                // ended instead of appended. If parsing yields null, size() throws
                                // and the catch below treats it as a failed load.
                                if (tuiHuiTwoBeans.size() > 0) {
                                    adapter.loadMoreComplete();
                                    items.addAll(tuiHuiTwoBeans);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                ToastUtils.showShort(bean.getMsg());
                                adapter.loadMoreEnd();
                            }
                        } catch (Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                            // Rolls back the increment so that a retry requests the same page
                            // again.
                            page --;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        page --;
                        adapter.loadMoreFail();
                    }
                });
    }
    private void fetchFirstPage() {
        page = 1 ;
        ApiServiceProvider.getInstance().create(NEWSQBAPI.class)
                .taiMengTuiHui(SPUtils.getInstance().getInt("Id"), page, "", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<TaiMengTuiHuiBean>() {
                    @Override
                    public void onSuccess(TaiMengTuiHuiBean bean) {
                        // The list is cleared before the code check, so a response with a code
                        // other than 1 leaves it empty and shows the message.
                        items.clear();
                        // Stops the spinner on every successful response, whether or not a pull
                        // gesture started the load.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (bean.getCode() == 1) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<LinkedList<TaiMengTuiHuiTwoBean>>() {
                            }.getType();
                            LinkedList<TaiMengTuiHuiTwoBean> tuiHuiTwoBeans = gson.fromJson(bean.getData(), type);
                            // The empty view is attached only after a successful parse, so it
                            // appears when page 1 comes back with zero rows.
                            adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
                            items.addAll(tuiHuiTwoBeans);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a network error the list keeps its previous contents; only the
                        // spinner is stopped.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void initViews() {
        findViewById(R.id.img_taimeng).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.textView_taimeng_titleName)).setText("退回列表");
        recyclerView = (RecyclerView) findViewById(R.id.rv_taimengshenqingbiao_tuihui);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_taimengshenqingbiao_tuihui);
        //设置列表显示方式
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        items = new ArrayList<>();
        // items is created once here and handed to the adapter. The fetch methods only clear and
        // add to this same list and never reassign it, so notifyDataSetChanged works on the list
        // the adapter was given.
        adapter = new TaiMengTuiHuiAdapter(R.layout.item_taimeng_shenqingbiao_tuihui, items);
        recyclerView.setAdapter(adapter);
    }
}
