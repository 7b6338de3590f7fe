package com.selranex.carhome.feature.ordernew.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.R;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.base.BaseFragment;
import com.selranex.carhome.data.OrderApis;
import com.selranex.carhome.data.modelz.HomeOrderListBean;
import com.selranex.carhome.feature.ordernew.OrderDetailActivity;
import com.selranex.carhome.feature.ordernew.adapter.HomeOrderAdapter;
import com.selranex.carhome.http.HttpSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * The order tab: the user's orders page by page, newest first; pull to reload, scroll for more,
 * tap a row for its detail. Loading starts with initData, called by the screen that shows it.
 */
public class FragmentMainNewHomeOrder extends BaseFragment {

    public static final int PAGE_SIZE = 10;

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView orderList;
    public HomeOrderAdapter orderAdapter;
    public int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_new_home2, container, false);
        refreshLayout = view.findViewById(R.id.fragment_main_new_home2_refresh);
        orderList = view.findViewById(R.id.fragment_main_new_home2_rv);
        orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        orderAdapter = new HomeOrderAdapter();
        orderAdapter.setEmptyView(inflater.inflate(R.layout.item_recyclerview_empty, orderList, false));
        orderList.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                startActivity(new Intent(getActivity(), OrderDetailActivity.class)
                        .putExtra("ID", String.valueOf(orderAdapter.getData().get(position).getID())));
            }
        });
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPage(page + 1);
            }
        }, orderList);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        return view;
    }

    public void initData() {
        loadPage(1);
    }

    private void loadPage(final int pageToLoad) {
        ApiServiceProvider.getInstance().create(OrderApis.class)
                .getOrderList(SPUtils.getInstance().getInt("Id"), pageToLoad)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<HomeOrderListBean>bindToLifecycle())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                    }
                })
                .subscribe(new HttpSubscriber<HomeOrderListBean>() {
                    @Override
                    public void onSuccess(HomeOrderListBean response) {
                        page = pageToLoad;
                        if (pageToLoad == 1) {
                            orderAdapter.setNewData(response.getData());
                        } else if (response.getData() != null) {
                            orderAdapter.addData(response.getData());
                        }
                        if (response.getData() == null || response.getData().size() < PAGE_SIZE) {
                            orderAdapter.loadMoreEnd();
                        } else {
                            orderAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        orderAdapter.loadMoreFail();
                    }
                });
    }
}
