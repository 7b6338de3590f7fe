/*
 * Shows the detail rows of one batch and lets the user attach a scanned or typed tracking number
 * to that batch. The batch arrives in the "brtch" extra. Both requests send it together with the
 * stored "Id", the "username" and the warehouse id from WuliaoGuanliActivity. Tapping commit opens
 * a ScanInputDialog. Its scan action starts a capture screen with request code 477, and
 * onActivityResult writes the decoded string back into that same dialog. Its confirm action posts
 * the number with alertKuaiDiHao and shows the server's reply in a TipDialog. initViews must run
 * before initData, because initData uses refreshLayout and batchNo. scanHelper must exist before a
 * scan result comes back.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.model.DaiChuKuAlertKuaiDiDanHaoInfo;
import com.selranex.carhome.data.model.DaiChuKuLiangByPiCiInfo;
import com.selranex.carhome.feature.common.CaptureCanFromBenDiActivity;
import com.selranex.carhome.feature.minenew.wuliaoguanli.WuliaoGuanliActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.feature.oa.wlgl.adapters.For_TurnoverRate_Adapter;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import com.selranex.carhome.dialog.TipDialog;
import com.selranex.carhome.dialog.ScanInputDialog;
import com.selranex.carhome.listener.OnDismissListener;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.http.HttpSubscriber;

public class InfoDaiChuKuLiangThirdActivity extends BaseHttpActivity {

    public TextView title;
    public RecyclerView recyclerView;
    public For_TurnoverRate_Adapter adapter;
    /**
     * Backing list for the adapter. It is refilled in place, so the adapter keeps the same
     * reference.
     */
    public List<DaiChuKuLiangByPiCiInfo.InfoBean> infoList = null;
    public TextView commit;
    /**
     * Replaced in initViews by the intent extra; getStringExtra returns null when the extra is
     * absent.
     */
    public String batchNo = "";
    public SwipeRefreshLayout refreshLayout;
    /**
     * Kept as a field so the scan result delivered to onActivityResult can be put into the dialog
     * that is already open.
     */
    public ScanInputDialog scanHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_daichukuliang_third;
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_xui_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read once; the detail load and the tracking-number post both use this value.
        batchNo = getIntent().getStringExtra("brtch");
        title = findViewById(R.id.tv_xui_title);
        title.setText("详细界面");

        infoList = new ArrayList<>();
        commit = findViewById(R.id.tv_bar_xiugai);


        recyclerView = findViewById(R.id.rv_third_daichukuliang_liebiao);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new For_TurnoverRate_Adapter(R.layout.item_oa_wlgl_daichukuliang, infoList);
        recyclerView.setAdapter(adapter);
        // The empty layout shows until rows arrive, and also whenever the batch has none.
        adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
        refreshLayout = findViewById(R.id.srl_third_daichukuliang_liebiao);

    }

    @Override
    public void initData() {
        // Initial load; the refresh listener below calls the same method so a swipe repeats it.
        loadBatchDetails();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadBatchDetails();
            }
        });

        scanHelper = new ScanInputDialog(this);
        scanHelper.setOnScanClickListener(new OnDismissListener() {
            @Override
            public void onDismiss(String str) {
                Intent intent = new Intent(InfoDaiChuKuLiangThirdActivity.this, CaptureCanFromBenDiActivity.class);
                // 477 must match the request code checked in onActivityResult, or the scan result
                // is ignored.
                startActivityForResult(intent, 477);
            }
        });

        scanHelper.setOnConfirmListener(new OnDismissListener() {
            @Override
            public void onDismiss(String kuaiDiNo) {
                // A null or empty number stops here with a toast and sends no request.
                if (TextUtils.isEmpty(kuaiDiNo)) {
                    ToastUtils.showShort("请扫描一个快递单号!!!");
                } else {
                    // The loading dialog is closed in doFinally, so it goes away on success, error
                    // or disposal.
                    showLoading();
                    ApiServiceProvider.getInstance().create(BGGLAPI.class).alertKuaiDiHao(SPUtils.getInstance().getInt("Id"), SPUtils.getInstance().getString("username"),
                            batchNo, kuaiDiNo, WuliaoGuanliActivity.warehouseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            dismissLoading();
                        }
                    }).subscribe(new HttpSubscriber<DaiChuKuAlertKuaiDiDanHaoInfo>() {
                        @Override
                        public void onSuccess(DaiChuKuAlertKuaiDiDanHaoInfo daiChuKuAlertKuaiDiDanHaoInfo) {
                            // Shows the server's msg whatever its code is, so the user reads the
                            // server's own wording for any reply.
                            TipDialog dialog = new TipDialog(InfoDaiChuKuLiangThirdActivity.this);
                            dialog.setTitle("提示");
                            dialog.setMessage(daiChuKuAlertKuaiDiDanHaoInfo.getMsg());
                            dialog.setOnConfirmClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick() {
                                    // The dialog is only dismissed here; the batch list is not
                                    // reloaded after the post.
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    });
                }
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the scan/input dialog created in initData, which must already have run.
                scanHelper.show();
            }
        });
    }


    private void loadBatchDetails() {
        // Shows the spinner for the first load; on a swipe it is already showing.
        refreshLayout.setRefreshing(true);
        ApiServiceProvider.getInstance().create(BGGLAPI.class).getPiCiDetailsByDaiChuKuLiang(SPUtils.getInstance().getInt("Id"), SPUtils.getInstance().getString("username"),
                batchNo, WuliaoGuanliActivity.warehouseId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // Runs on success, error or disposal, so the spinner never stays on.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        }).subscribe(new HttpSubscriber<DaiChuKuLiangByPiCiInfo>() {
            @Override
            public void onSuccess(DaiChuKuLiangByPiCiInfo daiChuKuLiangByPiCiInfo) {
                // Only code "1" replaces the rows; otherwise the old rows stay and the message is
                // toasted.
                if (daiChuKuLiangByPiCiInfo.getCode().equals("1")) {
                    infoList.clear();
                    infoList.addAll(daiChuKuLiangByPiCiInfo.getInfo());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(daiChuKuLiangByPiCiInfo.getMsg());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the 477 request that came back with RESULT_OK; all others stop
        // after the super call.
        if (requestCode == 477 & resultCode == RESULT_OK) {
            //处理扫描结果（在界面上显示）
            Bundle bundle = data.getExtras();
            // A missing extras bundle ends handling with a toast, so the result keys are never
            // read.
            if (bundle == null) {
                ToastUtils.showShort("识别失败，请联系技术支持人员!!!");
                return;
            }
            // Only result_type 1 is read as a string result; any other value gets the retry toast.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showShort("未成功扫描到二维码");
                } else {
                    // Fills the open dialog so the user can check the number and then confirm it,
                    // which triggers the post above.
                    scanHelper.setContent(result);
                }
            } else {
                ToastUtils.showShort("识别出错，请重试!");
            }
        }
    }
}
