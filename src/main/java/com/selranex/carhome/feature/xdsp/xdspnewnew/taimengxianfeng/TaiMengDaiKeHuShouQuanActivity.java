/*
 * Lists SQBNewTaiMengDaiKeHuTiJiaoTwoInfo rows from getTaiMengDKHTJData in a paged,
 * pull-to-refresh RecyclerView. Tapping a row opens its detail page, and the row's operation
 * button sends an authorization SMS after a confirm dialog. initViews creates the views, the
 * shared items list and the adapter. initData then loads page 1 and calls initListeners, which
 * needs that adapter and RecyclerView to exist. fetchFirstPage resets page and replaces items,
 * while fetchNextPage advances page and appends; both parse the response data with Gson into a
 * LinkedList. sendAuthorizationSms fetches page 1 again once the server answers.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng;

import com.chad.library.adapter.base.BaseQuickAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.NEWSQBAPI;
import com.selranex.carhome.data.model.SQBNewSendDuanXinInfo;
import com.selranex.carhome.data.model.SQBNewTaiMengDaiKeHuTiJiaoOneInfo;
import com.selranex.carhome.data.model.SQBNewTaiMengDaiKeHuTiJiaoTwoInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.dialog.SqbDialog;
import com.selranex.carhome.http.HttpSubscriber;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters.TaiMengDaiKeHuAdapter;

public class TaiMengDaiKeHuShouQuanActivity extends BaseHttpActivity {
    private RecyclerView recyclerView;
    private TaiMengDaiKeHuAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<SQBNewTaiMengDaiKeHuTiJiaoTwoInfo> items;
    /**
     * Kept in a field so the dialog's own cancel and confirm listeners can dismiss it; each tap on
     * the operation button replaces it with a new dialog.
     */
    private SqbDialog dialog2;
    private View dialogView;
    /**
     * Page most recently requested. fetchNextPage increments it first and decrements it on every
     * failure path except a response code other than 1.
     */
    private int page = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_taimeng_daikehushouquan;
    }

    @Override
    public void initData() {
        fetchFirstPage();
        initListeners();
    }

    private void initListeners() {
        // Called by the adapter when the user reaches the end of the list; loads and appends the
        // following page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                fetchNextPage();
            }
        }, recyclerView);
        //设置监听刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is re-enabled because an earlier loadMoreEnd may have stopped it.
                // setRefreshing(true) keeps the spinner showing until fetchFirstPage's response
                // turns it off. sendAuthorizationSms repeats the same three steps.
                adapter.setEnableLoadMore(true);
                swipeRefreshLayout.setRefreshing(true);
                fetchFirstPage();
            }
        });
        //设置item监听事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's operation button is handled; any other child view id does nothing
                // here.
                switch (view.getId()) {
                    case R.id.textView_taimeng_sqb_dakehutijiao_item_CaoZuo:
                        try {
                            dialog2 = new SqbDialog(TaiMengDaiKeHuShouQuanActivity.this);
                            // A fresh dialog and content view are inflated on each tap, so nothing
                            // carries over from an earlier dialog.
                            dialogView = getLayoutInflater().inflate(R.layout.content_dialog_sqb_new_kehushouquan, null, false);
                            TextView textView = (TextView) dialogView.findViewById(R.id.dialog_tv_taimeng_sqz_shouquan);
                            textView.setText("是否发送授权短信至客户？");
                            dialog2.setContent(dialogView);
                            dialog2.setTitleText("客户授权");
                            dialog2.setOnCancelClickListener(new SqbDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick(View v) {
                                    dialog2.dismiss();
                                }
                            });
                            dialog2.setOnConfirmClickListener(new SqbDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirmClick(View v) {
                                    dialog2.dismiss();
                                    // position is looked up in items when confirm is tapped, so it
                                    // takes whichever row sits at that index at that moment.
                                    sendAuthorizationSms(items.get(position).getUniqueMark());
                                }
                            });
                            dialog2.show();
                        } catch (Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail activity on a page built from ApiConfig's base URL. The query
                // carries the stored employee Id and the row's unique mark as keyValue.
                ShenPiXiangXiNewCropActivity.start(TaiMengDaiKeHuShouQuanActivity.this,
                        ApiConfig.getBaseUrl() + "/MTArea/Apply/TaiMengApplyFrom?EmployeeId=" + SPUtils.getInstance().getInt("Id")
                                + "&keyValue=" + items.get(position).getUniqueMark() );
            }
        });
    }

    private void fetchFirstPage() {
        page = 1;
        ApiServiceProvider.getInstance().create(NEWSQBAPI.class)
                .getTaiMengDKHTJData(page, SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<SQBNewTaiMengDaiKeHuTiJiaoOneInfo>() {
                    @Override
                    public void onSuccess(SQBNewTaiMengDaiKeHuTiJiaoOneInfo info) {
                        // Cleared before any check, so a null response, a code other than 1 or a
                        // parse error all leave the list empty.
                        items.clear();
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        try {
                            // A null response shows a fixed error toast, while a code other than 1
                            // shows nothing and leaves the list empty.
                            if (info != null) {
                                if (info.getCode() == 1) {
                                    Gson gson = new Gson();
                                    Type type = new TypeToken<LinkedList<SQBNewTaiMengDaiKeHuTiJiaoTwoInfo>>() {
                                    }.getType();
                                    // If the data cannot be parsed, or parses to null so that
                                    // addAll throws, the catch shows the exception message and the
                                    // list stays empty.
                                    LinkedList<SQBNewTaiMengDaiKeHuTiJiaoTwoInfo> twoInfos = gson.fromJson(info.getData(), type);
                                    items.addAll(twoInfos);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                ToastUtils.showShort("服务器数据异常");
                            }
                        } catch (Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                        // Set after the try on every successful response, so each case above that
                        // leaves items empty shows the empty layout.
                        adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a network error the previous rows stay on screen; only the spinner is
                        // stopped.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    private void fetchNextPage() {
        // Advanced before the call. For example, after page 3 loads this asks for page 4, and a
        // failure returns it to 3 so the next load-more asks for page 4 again.
        page ++;
        ApiServiceProvider.getInstance().create(NEWSQBAPI.class)
                .getTaiMengDKHTJData(page, SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<SQBNewTaiMengDaiKeHuTiJiaoOneInfo>() {
                    @Override
                    public void onSuccess(SQBNewTaiMengDaiKeHuTiJiaoOneInfo info) {
                        try {
                            if (info != null) {
                                if (info.getCode() == 1) {
                                    Gson gson = new Gson();
                                    Type type = new TypeToken<LinkedList<SQBNewTaiMengDaiKeHuTiJiaoTwoInfo>>() {
                                    }.getType();
                                    LinkedList<SQBNewTaiMengDaiKeHuTiJiaoTwoInfo> twoInfos = gson.fromJson(info.getData(), type);
                                    // Zero rows marks the end of the data, so load-more stops
                                    // instead of appending.
                                    if (twoInfos.size() > 0) {
                                        adapter.loadMoreComplete();
                                        items.addAll(twoInfos);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    // A code other than 1 also ends load-more, but page stays at
                                    // its incremented value.
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                ToastUtils.showShort("服务器数据异常");
                                // A null response counts as a failed load: page is rolled back and
                                // the adapter is told the load failed.
                                page --;
                                adapter.loadMoreFail();
                            }
                        } catch (Throwable e) {
                            ToastUtils.showShort(e.getMessage());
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

    @Override
    public void initViews() {
        findViewById(R.id.img_taimeng).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.textView_taimeng_titleName)).setText("待客户授权界面");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout_sqb_taimeng_xiangxi);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue));
        // items is created once here and passed to the adapter. The fetch methods only clear and
        // add to this list and never reassign it.
        items = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_sqb_taimeng_xiangxi);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaiMengDaiKeHuAdapter(R.layout.item_sqb_new_taimeng_daikehutijiao_content, items);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Asks the server to send the authorization SMS for the row identified by cId, together with
     * the stored employee Id.
     */
    public void sendAuthorizationSms(String cId) {
        ApiServiceProvider.getInstance().create(NEWSQBAPI.class)
                .sendDuanXinData(SPUtils.getInstance().getInt("Id"), cId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<SQBNewSendDuanXinInfo>() {
                    @Override
                    public void onSuccess(SQBNewSendDuanXinInfo info) {
                        try {
                            if (info != null) {
                                // The server message is shown only when it is non-empty; a null
                                // response shows a fixed failure toast instead.
                                if (!TextUtils.isEmpty(info.getMsg())) {
                                    ToastUtils.showShort(info.getMsg());
                                }
                            } else {
                                ToastUtils.showShort("短信发送失败!");
                            }
                            // Whether or not the response was null, every response reaching
                            // onSuccess reloads the list from page 1, with the spinner shown and
                            // load-more re-enabled, the same way a pull-to-refresh does.
                            adapter.setEnableLoadMore(true);
                            swipeRefreshLayout.setRefreshing(true);
                            fetchFirstPage();
                        } catch (Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shows the exception message after the base handling; no reload happens
                        // on this path.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
