/*
 * Shows a paged, pull-to-refresh list of records from getTaiMengSQBSHZData for the employee Id
 * stored in SPUtils. initViews builds the refresh layout, the RecyclerView and an adapter over the
 * items list. initData then loads page 1 and registers the listeners, so it relies on those views
 * already existing. loadFirstPage resets pageNum to 1 and replaces items, while loadNextPage,
 * fired by the adapter's load-more callback, advances pageNum and appends. Both run the request on
 * the io scheduler, handle the reply on the main thread bound to the activity lifecycle, and parse
 * its data field with Gson into row objects.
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
import com.selranex.carhome.data.model.SQBNewTaiMengShenHeZhongOneInfo;
import com.selranex.carhome.data.model.SQBNewTaiMengShenHeZhongTwoInfo;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters.SQBNewTaiMengShenHeZhongAdapter;

import com.selranex.carhome.api.ApiServiceProvider;

import com.daltevex.tcraftlib.listener.OnSingleClickListener;

import com.selranex.carhome.http.HttpSubscriber;

public class TaiMengYanZhenShenPiActivity extends BaseHttpActivity {

    /**
     * Last page requested: loadFirstPage sets it to 1, loadNextPage raises it by one, and it steps
     * back when that page fails.
     */
    public int pageNum = 1;
    public SwipeRefreshLayout refreshLayout;
    /**
     * The same list instance is handed to the adapter, so the loaders change it in place and then
     * notify the adapter.
     */
    public List<SQBNewTaiMengShenHeZhongTwoInfo> items;
    public RecyclerView recyclerView;
    public SQBNewTaiMengShenHeZhongAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_taimeng_daikehushouquan;
    }

    @Override
    public void initData() {
        // Both calls use adapter, refreshLayout and recyclerView, which initViews assigns, so they
        // fail with a null reference if run before it.
        loadFirstPage();
        initListeners();
    }

    @Override
    public void initViews() {
        //關閉窗口
        findViewById(R.id.img_taimeng).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                onBackPressed();
            }
        });
        //標題設置
        TextView textViewTitle = (TextView) findViewById(R.id.textView_taimeng_titleName);
        textViewTitle.setText("验证审批中界面");
        /*刷新*/
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout_sqb_taimeng_xiangxi);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue)); //设置刷新进度条颜色
        /*数据区域*/
        items = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_sqb_taimeng_xiangxi);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SQBNewTaiMengShenHeZhongAdapter(R.layout.item_sqb_new_taimeng_shenhezhong_content, items);
        recyclerView.setAdapter(adapter);
    }
    /*******通过网络刷新数据**************/

    /**
     * 注册上拉加载+下拉刷新的动作
     */
    private void initListeners() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, recyclerView);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load more, which loadMoreEnd may have switched off on the previous
                // list, so paging works again after the reset.
                adapter.setEnableLoadMore(true);
                refreshLayout.setRefreshing(true);
                loadFirstPage();
            }
        });
    }

    /**
     * 滑动到底部（上拉）的数据操作
     */
    private void loadNextPage() {
        // Incremented before the request so the call asks for the following page, e.g. after page
        // 1 this requests page 2.
        pageNum++;
        ApiServiceProvider.getInstance()
                .create(NEWSQBAPI.class)
                .getTaiMengSQBSHZData(pageNum, SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<SQBNewTaiMengShenHeZhongOneInfo>() {

                    @Override
                    public void onSuccess(SQBNewTaiMengShenHeZhongOneInfo info) {
                        try {
                            if (info != null) {
                                if (info.getCode() == 1) {
                                    Gson gson = new Gson();
                                    Type founderType = new TypeToken<LinkedList<SQBNewTaiMengShenHeZhongTwoInfo>>() {
                                    }.getType();
                                    // If the data field is absent Gson returns null, the size
                                    // check below then throws, and the catch treats it as a failed
                                    // page.
                                    LinkedList<SQBNewTaiMengShenHeZhongTwoInfo> workOrders = gson.fromJson(info.getData(), founderType);
                                    // An empty page means no more data: loadMoreEnd stops further
                                    // load-more calls until a refresh re-enables them.
                                    if (workOrders.size() > 0) {

                                        adapter.loadMoreComplete();
                                        items.addAll(workOrders);

                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter.loadMoreEnd();
                                    }

                                } else {
                                    // A code other than 1 is also taken as the end of the list,
                                    // and pageNum keeps its advanced value here.
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                ToastUtils.showShort("服务器数据异常");
                                // Rolling back means the retry offered by loadMoreFail asks for
                                // the same page again, e.g. a failed page 3 leaves pageNum at 2
                                // and the next call requests 3.
                                pageNum--;
                                adapter.loadMoreFail();
                            }
                        } catch (Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                            pageNum--;
                            adapter.loadMoreFail();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pageNum--;
                        adapter.loadMoreFail();
                    }
                });
    }

    /**
     * 首次进入或刷新的数据加载程序
     */
    private void loadFirstPage() {
        pageNum = 1;
        ApiServiceProvider.getInstance()
                .create(NEWSQBAPI.class)
                .getTaiMengSQBSHZData(pageNum, SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<SQBNewTaiMengShenHeZhongOneInfo>() {

                    @Override
                    public void onSuccess(SQBNewTaiMengShenHeZhongOneInfo info) {
                        // Clearing first means a bad code, null reply or parse error leaves the
                        // list empty rather than showing old rows.
                        items.clear();
                        // Stops the pull-to-refresh spinner whether or not the reply turns out
                        // usable.
                        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
                        try {
                            if (info != null) {
                                if (info.getCode() == 1) {
                                    Gson gson = new Gson();
                                    Type founderType = new TypeToken<LinkedList<SQBNewTaiMengShenHeZhongTwoInfo>>() {
                                    }.getType();
                                    LinkedList<SQBNewTaiMengShenHeZhongTwoInfo> workOrders = gson.fromJson(info.getData(), founderType);
                                    items.addAll(workOrders);
                                    adapter.notifyDataSetChanged();

                                } else {
                                    ToastUtils.showShort(info.getMsg());
                                }

                            } else {
                                ToastUtils.showShort("服务器数据异常");
                            }
                        } catch (Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                        adapter.notifyDataSetChanged();
                        // Set after every load so the empty layout appears whenever items ended up
                        // empty.
                        adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a failed request items keep their old contents and only the spinner
                        // is stopped.
                        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
                    }
                });
    }
}
