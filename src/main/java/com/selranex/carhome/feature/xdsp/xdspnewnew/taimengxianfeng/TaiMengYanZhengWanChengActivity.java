/*
 * Shows a paged, pull-to-refresh list from getTaiMengSQBYWCData for the employee Id stored in
 * SPUtils, and opens web forms for individual rows. initViews sets up the views and an adapter
 * over items. initData then loads page 1, attaches the listeners and prepares a fund picker dialog
 * whose list is filled from getTaiMengZiFangList. Row buttons open ShenPiXiangXiNewCropActivity
 * with a URL built from the base URL, the stored Id and Name, the row's fields and
 * CurrentLocation. submitVerify sends one record through tureToTure and then reloads from page 1.
 * Every request runs on the io scheduler and delivers on the main thread, bound to the activity
 * lifecycle.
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
import com.selranex.carhome.data.model.SQBNewTaiMengOneInfo;
import com.selranex.carhome.data.model.SQBNewTaiMengTwoInfo;
import com.selranex.carhome.data.model.SampleInfo;
import com.selranex.carhome.data.model.ZiFangInfo;
import com.selranex.carhome.data.model.ZiFangOtherBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters.ZiFangListAdapter;

import com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters.SQBNewTaiMengAdapter;

import com.selranex.carhome.api.ApiServiceProvider;

import com.selranex.carhome.view.ListDialog;

import com.daltevex.tcraftlib.listener.OnSingleClickListener;

import com.selranex.carhome.http.HttpSubscriber;

import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.config.CurrentLocation;

public class TaiMengYanZhengWanChengActivity extends BaseHttpActivity {


    /**
     * Last page requested: loadFirstPage sets it to 1, loadNextPage raises it by one, and it steps
     * back when that page fails.
     */
    public int pageNum = 1;

    public SwipeRefreshLayout refreshLayout;
    public List<SQBNewTaiMengTwoInfo> items;
    public RecyclerView recyclerView;
    public SQBNewTaiMengAdapter adapter;

    /**
     * 资方选择数据
     */
    public ListDialog fundPicker = null; //资方选择
    /**
     * The three fund fields stay null until initFundPicker runs from initData, and fundAdapter
     * displays the same list instance held in fundList.
     */
    public ZiFangListAdapter fundAdapter = null; //资方adapter
    public List<ZiFangOtherBean> fundList = null; //资方数据

    @Override
    public int getLayoutId() {
        return R.layout.activity_taimeng_daikehushouquan;
    }

    @Override
    public void initData() {
        // These calls use adapter, refreshLayout and recyclerView, which initViews assigns, so
        // they need it to have run first.
        loadFirstPage();
        initListeners();
        // The fund list request is independent of the page load, so the two replies can arrive in
        // either order.
        initFundPicker();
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
        textViewTitle.setText("验证已完成界面");
        /*刷新*/
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout_sqb_taimeng_xiangxi);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue)); //设置刷新进度条颜色
        /*数据区域*/
        items = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_sqb_taimeng_xiangxi);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SQBNewTaiMengAdapter(R.layout.item_sqb_new_taimeng_content, items);
        recyclerView.setAdapter(adapter);
    }
    /*******通过网络刷新数据**************/

    /**
     * 注册上拉加载+下拉刷新的动作
     */
    private void initListeners() {
        // The adapter calls loadNextPage when the user reaches the end of the list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, recyclerView);
        // 监听RecyclerView点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() { //添加条目中的按钮单独点击事件
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // One listener serves both row buttons, and the clicked view's id picks the
                // action. position indexes items, the list the adapter was built over.
                if (view.getId() == R.id.textView_other_sqb_item_CaoZuo) {
                    // The completion form gets the employee Id and Name, the row's ApplyNum and
                    // UniqueMark, and the current province, city and district as query parameters.
                    ShenPiXiangXiNewCropActivity.start(TaiMengYanZhengWanChengActivity.this, ApiConfig.getBaseUrl() + "/MTArea/Apply/TaiMengWanShanForm?EmployeeId=" + SPUtils.getInstance().getInt("Id") + "&ApplyNum=" + items.get(position).getApplyNum() + "&province=" + CurrentLocation.province + "&city=" + CurrentLocation.city + "&district=" + CurrentLocation.district + "&UniqueMark="+items.get(position).getUniqueMark()+"&EmployeeName=" + SPUtils.getInstance().getString("Name"));

                }
                if (view.getId() == R.id.textView_other_sqb_item_zhuandan) { //转单
                    // The transfer form always sends ApplyId=-1, plus the employee Id and only the
                    // row's Name.
                    ShenPiXiangXiNewCropActivity.start(TaiMengYanZhengWanChengActivity.this, ApiConfig.getBaseUrl() + "/MTArea/Apply/OtherApplyForm?ApplyId=-1&EmployeeId=" + SPUtils.getInstance().getInt("Id") + "&CName=" + items.get(position).getName());

                }

            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load more, which loadMoreEnd may have switched off, so paging works
                // again after the reset.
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
        // Incremented before the request, e.g. after page 1 this call asks for page 2.
        pageNum++;
        ApiServiceProvider.getInstance()
                .create(NEWSQBAPI.class)
                .getTaiMengSQBYWCData(pageNum, SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<SQBNewTaiMengOneInfo>() {
                    @Override
                    public void onSuccess(SQBNewTaiMengOneInfo info) {
                        try {
                            if (info != null) {
                                if (info.getCode() == 1) {
                                    Gson gson = new Gson();
                                    Type founderType = new TypeToken<LinkedList<SQBNewTaiMengTwoInfo>>() {
                                    }.getType();
                                    // If the data field is absent Gson returns null, and the size
                                    // check below throws into the catch, which rolls the page
                                    // back.
                                    LinkedList<SQBNewTaiMengTwoInfo> workOrders = gson.fromJson(info.getData(), founderType);

                                    // An empty page calls loadMoreEnd, which stops further paging
                                    // until a refresh.
                                    if (workOrders.size() > 0) {
                                        adapter.loadMoreComplete();
                                        items.addAll(workOrders);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter.loadMoreEnd();
                                    }

                                } else {
                                    // A code other than 1 also ends paging, and pageNum keeps its
                                    // advanced value.
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                ToastUtils.showShort("服务器数据异常");
                                // Rolling back lets the retry from loadMoreFail request the same
                                // page, e.g. a failed page 4 leaves pageNum at 3 and the retry
                                // asks for 4 again.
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
                .getTaiMengSQBYWCData(pageNum, SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<SQBNewTaiMengOneInfo>() {


                    @Override
                    public void onSuccess(SQBNewTaiMengOneInfo info) {
                        // Cleared before parsing, so any failure below leaves an empty list rather
                        // than old rows.
                        items.clear();
                        // Stops the pull-to-refresh spinner whether or not the reply is usable.
                        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
                        try {
                            if (info != null) {
                                if (info.getCode() == 1) {
                                    Gson gson = new Gson();
                                    Type founderType = new TypeToken<LinkedList<SQBNewTaiMengTwoInfo>>() {
                                    }.getType();
                                    LinkedList<SQBNewTaiMengTwoInfo> workOrders = gson.fromJson(info.getData(), founderType);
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


    /**
     * 初始化资方选择数据
     */
    private void initFundPicker() {
        // A new list is created and given to fundAdapter before the request, so the dialog starts
        // empty and is filled in place.
        fundList = new ArrayList<>();

        fundPicker = new ListDialog(this);
        fundPicker.setTitle("请选择资方");
        fundAdapter = new ZiFangListAdapter(R.layout.item_taimeng_zifang_list, fundList);
        fundPicker.setAdapter(fundAdapter);

        ApiServiceProvider.getInstance()
                .create(NEWSQBAPI.class)
                .getTaiMengZiFangList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<ZiFangInfo>() {
                    @Override
                    public void onSuccess(ZiFangInfo info) {

                        // Only code 1 replaces the entries, so any other code leaves the list as
                        // it was, which is empty on the first call. Without an onError override,
                        // failures go to HttpSubscriber's own handling.
                        if (info.getCode() == 1) {
                            fundList.clear();
                            for (int i = 0; i < info.getData().size(); i++) {
                                // Each raw entry of data is wrapped in a ZiFangOtherBean, the type
                                // that fundAdapter displays.
                                ZiFangOtherBean ziFangBean = new ZiFangOtherBean(info.getData().get(i));
                                fundList.add(ziFangBean);
                            }
                            fundAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    /**
     * Sends applynun and unique together with the stored employee Id, then reloads page 1, which
     * resets pageNum and replaces items.
     */
    public void submitVerify(String applynun, String unique) {
        ApiServiceProvider.getInstance()
                .create(NEWSQBAPI.class)
                .tureToTure(applynun,unique, SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<SampleInfo>() {
                    @Override
                    public void onSuccess(final SampleInfo info) {
                        // The server message is shown and the reload follows whatever code the
                        // reply carries, since onSuccess does not check it.
                        ToastUtils.showShort(info.getMsg());

                        //直接刷新所有列表
                        loadFirstPage();

                    }
                });
    }


}
