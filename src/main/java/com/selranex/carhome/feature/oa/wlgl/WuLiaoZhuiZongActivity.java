/*
 * Shows a paged list of records from BGGLAPI.getWuLiaoZhuiZong, filtered by the user Id and
 * username stored in SPUtils and by the static WuliaoGuanliActivity.warehouseId. initViews builds
 * the list, adapter and refresh layout that initData then wires up, so initData depends on
 * initViews having run. The items list and pageIndex are the shared state. loadFirstPage replaces
 * the list's contents and resets the page. loadMore appends the next page and steps pageIndex back
 * when that request fails. Opening the screen or pulling to refresh calls loadFirstPage, scrolling
 * to the end calls loadMore, and tapping a row opens WuLiaoZhuiZongListActivity for that row's bar
 * code.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.model.WuLiaoZhuiZongInfo;
import com.selranex.carhome.feature.minenew.wuliaoguanli.WuliaoGuanliActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import io.reactivex.schedulers.Schedulers;

import com.selranex.carhome.feature.oa.wlgl.adapter.WuLiaoZhuiZongAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.http.HttpSubscriber;

/**
 * 物料
 */
public class WuLiaoZhuiZongActivity extends BaseHttpActivity {

    public WuLiaoZhuiZongAdapter adapter = null;
    public RecyclerView recyclerView;

    /**
     * Rows currently shown; the list is handed to the adapter in initViews, and both load methods
     * change it and then notify the adapter.
     */
    public List<WuLiaoZhuiZongInfo.InfoBean.SkmtlistBean> items;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 1-based page number. loadFirstPage resets it to 1, and loadMore increments it
     * before each request.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_wlgl_wuliaozhuizong;
    }

    @Override
    public void initViews() {
        findViewById(R.id.image_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.text_title_infotitile)).setText("物料追踪");

        items = new ArrayList<>();
        swipeRefreshLayout = findViewById(R.id.swp_oa_bggl_wuliaozhuizong_list);
        recyclerView = findViewById(R.id.rv_oa_bggl_wuliaozhuizong_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created over items, so later code fills items instead of building a new
        // list.
        adapter = new WuLiaoZhuiZongAdapter(R.layout.item_oa_wlgl_wuliaozhuizong, items);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        loadFirstPage();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });

        // BaseQuickAdapter calls this when the RecyclerView scrolls to the end; the
        // loadMoreComplete, loadMoreEnd or loadMoreFail call in loadMore decides whether it will
        // ask again.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(WuLiaoZhuiZongActivity.this,WuLiaoZhuiZongListActivity.class);
                // position indexes items directly. The bar code travels under the key "id", which
                // WuLiaoZhuiZongListActivity reads in its initViews.
                intent.putExtra("id",items.get(position).getBar_code());
                startActivity(intent);
            }
        });
    }

    private void loadFirstPage() {
        // The reset runs before the request, so a refresh after several loadMore calls asks for
        // page 1 again.
        pageIndex = 1;
        ApiServiceProvider.getInstance().create(BGGLAPI.class)
                .getWuLiaoZhuiZong(SPUtils.getInstance().getInt("Id"),
                        SPUtils.getInstance().getString("username"), pageIndex, WuliaoGuanliActivity.warehouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingMessage("页面初始化");
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                dismissLoading();
                swipeRefreshLayout.setRefreshing(false);
            }
        }).subscribe(new HttpSubscriber<WuLiaoZhuiZongInfo>() {
            @Override
            public void onSuccess(WuLiaoZhuiZongInfo info) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                try {
                    // Clearing comes before the code check, so a response whose code is not "1"
                    // leaves the list empty apart from the toast.
                    items.clear();
                    if (info.getCode().equals("1")) {
                        items.addAll(info.getInfo().getSkmtlist());
                        // The empty view is set only when the code is "1" and the page has zero
                        // rows.
                        if (items.size() == 0) {
                            adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
                        }

                    } else {
                        ToastUtils.showShort(info.getMsg());
                    }
                    // Runs on both branches so a list cleared by an error response is redrawn;
                    // setNewData also lets paging resume after an earlier loadMoreEnd.
                    adapter.setNewData(items);
                } catch (Throwable throwable) {
                    // If getInfo or getSkmtlist throws, items may already be cleared, so the
                    // adapter is told to redraw.
                    adapter.notifyDataSetChanged();
                    ToastUtils.showShort(throwable.getMessage());
                }

            }
        });
    }

    private void loadMore() {
        // The counter is incremented before the request is built, so after the first page
        // (pageIndex 1) this asks for page 2.
        pageIndex++;
        ApiServiceProvider.getInstance().create(BGGLAPI.class)
                .getWuLiaoZhuiZong(SPUtils.getInstance().getInt("Id"),
                        SPUtils.getInstance().getString("username"), pageIndex, WuliaoGuanliActivity.warehouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Rolling back keeps the counter on the last page that loaded. Example:
                        // the request for page 3 fails, so pageIndex returns to 2, and the next
                        // scroll asks for page 3 again.
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                })
                .subscribe(new HttpSubscriber<WuLiaoZhuiZongInfo>() {
                    @Override
                    public void onSuccess(WuLiaoZhuiZongInfo info) {
                        try {
                            // 不足 10 条即没有更多数据
                            if (info.getInfo().getSkmtlist().size() < 10) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                            // Rows are appended whichever paging state was set above. Example: a
                            // page of 7 rows ends paging, but those 7 rows are still added below
                            // the existing ones.
                            items.addAll(info.getInfo().getSkmtlist());
                            adapter.notifyDataSetChanged();
                        } catch (Throwable throwable) {
                            // This is the same rollback as in doOnError, for a response that
                            // arrives but cannot be read.
                            pageIndex--;
                            adapter.loadMoreFail();
                        }

                    }
                });
    }


}
