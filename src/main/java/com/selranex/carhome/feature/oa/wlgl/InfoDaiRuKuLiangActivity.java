/*
 * Shows the current user's pending stock-in items for the warehouse in
 * WuliaoGuanliActivity.warehouseId, and lets them stock all eligible items in at one location with
 * one request. The user id and username read through SPUtils are sent with every request. The
 * pending list loads on start and on pull-to-refresh, and the location list is preloaded. A click
 * on the one-click button builds barCodes, opens a location picker, and submits barCodes,
 * locationId and locationName; those fields are set by the click handlers just before
 * submitStockIn reads them. The server's message is shown in a confirm dialog, and a code of "1"
 * reloads the pending list once the user closes it.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.model.DaiRuKuLiangInfo;
import com.selranex.carhome.data.model.KuWeiInfo;
import com.selranex.carhome.data.model.QueRenRuKuInfo;
import com.selranex.carhome.feature.minenew.wuliaoguanli.WuliaoGuanliActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.selranex.carhome.feature.oa.wlgl.adapters.DaiRuKuLiangAdapter;
import com.selranex.carhome.feature.oa.wlgl.adapters.LocationAdapter;

import com.selranex.carhome.dialog.ConfirmDialog;
import com.selranex.carhome.view.ListDialog;


import com.selranex.carhome.api.ApiServiceProvider;

import com.selranex.carhome.http.HttpSubscriber;

import java.util.ArrayList;
import java.util.List;

public class InfoDaiRuKuLiangActivity extends BaseHttpActivity {

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public TextView oneClickStockInText;
    /**
     * The adapter is built over this same list instance, so loads clear and refill it in place
     * rather than replacing it. It stays null until initViews runs.
     */
    public List<DaiRuKuLiangInfo.InfoBean> infoList;
    public DaiRuKuLiangAdapter adapter = null;
    /**
     * locationName, barCodes and locationId hold the last selection. They start empty or 0 and are
     * overwritten on each click before they are submitted.
     */
    public String locationName = "";
    public String barCodes = "";
    public int locationId = 0;
    /**
     * Empty means no locations have loaded yet. The click handler checks this before it opens the
     * picker.
     */
    public List<KuWeiInfo.ListBean> locationList = null;

    /**
     * Shows the refresh spinner and then requests the pending items. On success the list is
     * rebuilt from scratch.
     */
    private void loadPendingList() {
        swipeRefreshLayout.setRefreshing(true);

        ApiServiceProvider.getInstance().create(BGGLAPI.class).getDaiRuKuLiang(SPUtils.getInstance().getInt("Id"), SPUtils.getInstance().getString("username"), WuliaoGuanliActivity.warehouseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                    }
                })
                .subscribe(new HttpSubscriber<DaiRuKuLiangInfo>() {

                    @Override
                    public void onSuccess(DaiRuKuLiangInfo daiRuKuLiangInfo) {
                        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
                        // A null code or null info list throws here and ends as a toast with the
                        // exception message.
                        try {
                            infoList.clear();
                            // Any code other than "1" leaves the list empty, so rows from an
                            // earlier load are not kept.
                            if (daiRuKuLiangInfo.getCode().equals("1")) {
                                infoList.addAll(daiRuKuLiangInfo.getInfo());
                            }
                            if (infoList.size() == 0) {
                                adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
                            }
                            adapter.notifyDataSetChanged();
                            // The button shows only while there are items. The click
                            // listener is set again on every successful load.
                            bindOneClickButton();
                        } catch (Throwable tx) {
                            ToastUtils.showShort(tx.getMessage());
                        }
                    }
                });
    }

    /**
     * Runs without a spinner. A code of "1" replaces the locations, and any other code shows the
     * server message and keeps the previous list.
     */
    private void loadLocationList() {
        ApiServiceProvider.getInstance().create(BGGLAPI.class).getKuWeiInfo(SPUtils.getInstance().getInt("Id"),
                SPUtils.getInstance().getString("username"),
                WuliaoGuanliActivity.warehouseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<KuWeiInfo>() {
                    @Override
                    public void onSuccess(KuWeiInfo kuWeiInfo) {
                        if (kuWeiInfo.getCode().equals("1")) {
                            locationList.clear();
                            locationList.addAll(kuWeiInfo.getInfo());
                        } else {
                            ToastUtils.showShort(kuWeiInfo.getMsg());
                        }
                    }
                });
    }

    private void bindOneClickButton() {
        oneClickStockInText.setVisibility(infoList.size() > 0 ? View.VISIBLE : View.GONE);
        oneClickStockInText.setOnClickListener(new StockInClickListener());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_wlgl_dairukuliang;
    }

    /**
     * Creates both lists and the adapter. The load callbacks and click handlers dereference them,
     * so they must exist before any load finishes.
     */
    @Override
    public void initViews() {
        findViewById(R.id.imageback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("待入库量");
        oneClickStockInText = findViewById(R.id.tv_bar_yijianruku);

        infoList = new ArrayList<>();
        locationList = new ArrayList<>();

        swipeRefreshLayout = findViewById(R.id.swp_oa_bggl_dairukuliang_list);
        recyclerView = findViewById(R.id.rv_oa_bggl_dairukuliang_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DaiRuKuLiangAdapter(R.layout.item_oa_wlgl_dairukuliang, infoList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The two requests run at the same time. Preloading the locations lets the picker open on
        // the first click.
        loadPendingList();
        loadLocationList();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPendingList();
            }
        });
    }

    private class StockInClickListener implements View.OnClickListener {

        /**
         * Reads the shared barCodes, locationId and locationName fields, so callers must set them
         * first. The other text parameters are sent as empty strings. The loading message appears
         * on subscribe and is dismissed on success or error.
         */
        private void submitStockIn() {
            ApiServiceProvider.getInstance().create(BGGLAPI.class).querenRuKu(barCodes, "",
                    SPUtils.getInstance().getInt("Id"),
                    SPUtils.getInstance().getString("username"),
                    "", locationId, locationName, "",
                    WuliaoGuanliActivity.warehouseId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .doOnSubscribe(new ShowSubmittingConsumer())
                    .doFinally(new DismissLoadingAction())
                    .subscribe(new StockInConfirmObserver());
        }

        @Override
        public void onClick(View view) {
            // Resets the codes so a second click does not append to the codes from the first.
            barCodes = "";
            if (infoList.size() > 0) {

                // Join the bar codes of the items without an approval value, comma-separated
                try {
                    // Only items whose approval is null or empty are collected. For items A
                    // (null), B ("x") and C ("") the result is "A,C". The first match is added
                    // without a leading comma.
                    for (int i = 0; i < infoList.size(); i++) {
                        if (TextUtils.isEmpty(infoList.get(i).getApproval())) {
                            if (barCodes.isEmpty()) {
                                barCodes = barCodes + infoList.get(i).getBar_code();
                            }else{
                                barCodes = barCodes+","+infoList.get(i).getBar_code();
                            }
                        }
                    }
                } catch (Throwable tx) {
                    // The toast shows the exception message, and the steps below continue with
                    // whatever barCodes holds at that point.
                    ToastUtils.showShort(tx.getMessage());
                }

                // When every item has an approval value, nothing is submitted.
                if (TextUtils.isEmpty(barCodes)) {
                    ToastUtils.showShort("物料需要行政审核！！！");
                    return;
                }

                // The locations are not loaded yet, so this starts another load and asks the user
                // to retry instead of opening an empty picker.
                if (locationList.size() == 0) {
                    loadLocationList();
                    ToastUtils.showShort("正在初始化库位信息，请稍后重试！！！");
                } else {
                    ListDialog dialog = new ListDialog(InfoDaiRuKuLiangActivity.this);
                    // This local adapter shadows the activity's adapter field and is used only by
                    // the picker dialog.
                    BaseQuickAdapter<KuWeiInfo.ListBean, BaseViewHolder> adapter = new LocationAdapter(R.layout.item_oa_wuliao_info);
                    dialog.setDialogTitle("请选择库位");
                    dialog.setTitleColor(ContextCompat.getColor(InfoDaiRuKuLiangActivity.this, R.color.blue));
                    // The listener receives this handler so a picked location can call
                    // submitStockIn.
                    adapter.setOnItemClickListener(new LocationItemClickListener(this, dialog));
                    dialog.setAdapter(adapter);
                    // The picker shows locationList itself, so a clicked position maps directly to
                    // the same index in that list.
                    adapter.setNewData(locationList);
                    dialog.show();
                }
            } else {
                ToastUtils.showShort("数据异常无法一键入库");
            }
        }

    }

    private class LocationItemClickListener implements BaseQuickAdapter.OnItemClickListener {

        private final StockInClickListener listener;
        private final ListDialog dialog;

        LocationItemClickListener(StockInClickListener listener, ListDialog dialog) {
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes locationList directly, which relies on the picker having been
            // given that list.
            locationId = locationList.get(position).getId();
            locationName = locationList.get(position).getName();
            // The location fields are assigned before the submit because submitStockIn reads them.
            // The dialog closes right after the request starts.
            listener.submitStockIn();
            dialog.dismiss();
        }

    }

    private class DismissLoadingAction implements Action {

        @Override
        public void run() throws Exception {
            // Runs through doFinally, so the loading message is dismissed whether the submit
            // succeeds or fails.
            dismissLoading();
        }
    }

    private class ShowSubmittingConsumer implements Consumer<Disposable> {

        @Override
        public void accept(Disposable disposable) throws Exception {
            // Runs when the submit request is subscribed, before any response arrives.
            showLoadingMessage("提交中");
        }
    }

    private class StockInConfirmObserver extends HttpSubscriber<QueRenRuKuInfo> {

        @Override
        public void onSuccess(QueRenRuKuInfo queRenRuKuInfo) {
            // The server message is shown whatever the result code is. The decision to reload is
            // left to the confirm click.
            ConfirmDialog dialog = new ConfirmDialog(InfoDaiRuKuLiangActivity.this);
            dialog.setTitle("提示");
            dialog.setMessage(queRenRuKuInfo.getMsg());
            dialog.setOnYesClickListener(new DialogConfirmClickListener(dialog, queRenRuKuInfo));
            dialog.show();
        }
    }

    private class DialogConfirmClickListener implements View.OnClickListener {
        private final ConfirmDialog dialog;
        private final QueRenRuKuInfo info;

        DialogConfirmClickListener(ConfirmDialog dialog, QueRenRuKuInfo info) {
            this.dialog = dialog;
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // Only a code of "1" reloads the pending list, so the rows that were stocked in drop
            // out. Any other code just closes the dialog.
            if (info.getCode().equals("1")) {
                loadPendingList();
            }
        }
    }
}
