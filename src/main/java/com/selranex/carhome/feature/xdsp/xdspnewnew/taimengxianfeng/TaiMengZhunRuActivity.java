/*
 * Shows a paged, pull-to-refresh list of admission records for the signed-in employee, and opens
 * an audit form when a row's button is tapped. initViews creates the RecyclerView, the
 * SwipeRefreshLayout and a TaiMengAdapter over the items list, so it has to run before initData,
 * which starts the first load and attaches the listeners. refresh reloads page 1 and replaces the
 * list, and fetchNextPage appends the next page. Both call taiMengZhunRu with the stored "Id", the
 * page, an empty string and 2, then parse the response's data field into TaiMengZhunRuTwoBean rows
 * with Gson. The two loaders share the page counter and the items list.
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
import com.selranex.carhome.data.model.TaiMengZhunRuBean;
import com.selranex.carhome.data.model.TaiMengZhunRuTwoBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters.TaiMengAdapter;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.config.ApiConfig;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.http.HttpSubscriber;

public class TaiMengZhunRuActivity extends BaseHttpActivity {

    public RecyclerView recyclerView;


    /**
     * Handed to the adapter in initViews, then changed in place before each notifyDataSetChanged
     * call, so adapter positions index straight into it.
     */
    public List<TaiMengZhunRuTwoBean> items = null;

    public TaiMengAdapter adapter;


    public SwipeRefreshLayout refreshLayout;

    /**
     * One-based number of the last page requested. For example, after a refresh it is 1 and a
     * load-more asks for 2; if that request fails it drops back to 1, so the next attempt asks for
     * 2 again.
     */
    public int page = 1;

    @Override
    public void initData() {
        // The first load starts here, and the listeners are attached after it; all of them rely on
        // adapter and recyclerView from initViews.
        refresh();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns load-more back on, so a list that earlier reached its end through
                // loadMoreEnd can page again after the refresh.
                adapter.setEnableLoadMore(true);
                refresh();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                fetchNextPage();
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.textview_taimeng_zhunru_baodan:
                        // Builds the audit form URL from the base URL, the stored employee Id, a
                        // fixed Id of -1 and the tapped row's vehicle type, apply name and apply
                        // number. The position is used as an index into items.
                        ShenPiXiangXiNewCropActivity.start(TaiMengZhunRuActivity.this, ApiConfig.getBaseUrl() + "/MTArea/Audit/AddExamine?EmployeeId=" + SPUtils.getInstance().getInt("Id") + "&Id=-1&vehicleType=" + items.get(position).getVehicleType() + "&applyName=" + items.get(position).getApplyName() + "&applyNumber=" + items.get(position).getApplyNumber());
                        break;
                }
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_taimeng_zhunru;
    }

    @Override
    public void initViews() {

        findViewById(R.id.iv_bar_left).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                onBackPressed();
            }
        });
        TextView title = findViewById(R.id.tv_bar_title);
        title.setText("准入列表");


        recyclerView = (RecyclerView) findViewById(R.id.rv_taimengshengqingbiao_zhunru);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_taimengshengqingbiao_zhunru);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        items = new ArrayList<>();
        adapter = new TaiMengAdapter(R.layout.item_taimeng_shenqingbiao_zhunru, items);
        recyclerView.setAdapter(adapter);


    }

    // Loads the next page and appends it to the list.
    private void fetchNextPage() {
        // The page number is raised before the request is sent; a failed request and refresh set
        // it back.
        page++;
        ApiServiceProvider.getInstance().create(NEWSQBAPI.class)
                .taiMengZhunRu(SPUtils.getInstance().getInt("Id"), page, "",2)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<TaiMengZhunRuBean>() {
                    @Override
                    public void onSuccess(TaiMengZhunRuBean taimengShenQingBiaoBean) {
                        try {


                            // A code of 1 means the page was returned; any other code shows the
                            // server message and stops further paging.
                            if (taimengShenQingBiaoBean.getCode() == 1) {

                                Gson gsonUtils = new Gson();

                                Type type = new TypeToken<LinkedList<TaiMengZhunRuTwoBean>>() {
                                }.getType();
                                LinkedList<TaiMengZhunRuTwoBean> cities = gsonUtils.fromJson(taimengShenQingBiaoBean.getData(), type);


                                // An empty page is taken as the end of the data, so loadMoreEnd
                                // stops further load requests.
                                if (cities.size() > 0) {

                                    adapter.loadMoreComplete();


                                    items.addAll(cities);
                                    adapter.notifyDataSetChanged();

                                } else {
                                    // No more pages to load
                                    adapter.loadMoreEnd();
                                }


                            } else {
                                ToastUtils.showShort(taimengShenQingBiaoBean.getMsg());
                                adapter.loadMoreEnd();
                            }
                        } catch (Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                            // Parsing or adapter errors land here: the counter is lowered so that
                            // a retry asks for the same page.
                            page--;
                            adapter.loadMoreFail();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport failures follow the same rule as parse failures: the page
                        // number is lowered and loadMoreFail lets the user retry.
                        page--;
                        adapter.loadMoreFail();
                    }


                });
    }

    /**
     * Resets paging to page 1 and replaces the whole list with the first page.
     */
    private void refresh() {
        page = 1;
        ApiServiceProvider.getInstance().create(NEWSQBAPI.class)
                .taiMengZhunRu(SPUtils.getInstance().getInt("Id"), page, "",2)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<TaiMengZhunRuBean>() {
                    @Override
                    public void onSuccess(TaiMengZhunRuBean taimengShenQingBiaoBean) {

                        // The list is cleared before the code is checked, so a response whose code
                        // is not 1 leaves the list empty after the notify below.
                        items.clear();

                        // The spinner is stopped on any successful response, whether the code
                        // means success or not.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }

                        if (taimengShenQingBiaoBean.getCode() == 1) {

                            Gson gsonUtils = new Gson();

                            Type type = new TypeToken<LinkedList<TaiMengZhunRuTwoBean>>() {
                            }.getType();
                            LinkedList<TaiMengZhunRuTwoBean> cities = gsonUtils.fromJson(taimengShenQingBiaoBean.getData(), type);

                            // The empty view is attached only after a successful reply, so an
                            // empty first page shows that layout instead of a blank list.
                            adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
                            items.addAll(cities);
                            adapter.notifyDataSetChanged();


                        } else {
                            ToastUtils.showShort(taimengShenQingBiaoBean.getMsg());
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the old rows stay in place; only the spinner stops, and page
                        // stays at 1.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }


}
