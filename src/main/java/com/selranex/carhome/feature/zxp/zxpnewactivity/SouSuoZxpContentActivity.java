/*
 * Searches bills by the keyword typed into the search box and lists them, tagging each result with
 * an item type taken from its basic status. A non-empty keyword calls searchOrders, which replaces
 * resultList with the mapped results. An empty keyword clears the list so the empty view appears.
 * Tapping a result opens the detail screen for types 0 and 2, or BuQuanZiLiaoForZXPActivity for
 * type 1 with request code 666. A RESULT_OK return reruns the search with the stored keyword.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.ZXPAPI;
import com.selranex.carhome.data.model.ZxpSouSuoInfo;
import com.selranex.carhome.data.model.ZxpSouSuoWaiCengInfo;
import com.selranex.carhome.feature.zxp.ZXPTongGuoXiangXiActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.feature.zxp.zxpnewactivity.adapter.SearchResultAdapter;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.config.NewURLConfig;
import com.selranex.carhome.http.HttpSubscriber;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class SouSuoZxpContentActivity extends BaseHttpActivity {
    private EditText searchEditText;
    private TextView searchButton;
    private LinearLayout backLayout;
    private RecyclerView resultRecyclerView;
    private TextView titleView ;

    private SearchResultAdapter resultAdapter = null;
    /**
     * Wrappers pairing each result with its item type; the click listener reads the type to choose
     * the target screen.
     */
    private List<ZxpSouSuoWaiCengInfo> resultList = null;
    /**
     * The last submitted keyword, kept so searchOrders can run again after returning from 补全资料.
     */
    private String keyword = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_zxp_sousuo;
    }

    @Override
    public void initViews() {
        resultRecyclerView = findViewById(R.id.rv_zxp_sousuo);
        searchEditText = findViewById(R.id.et_zxp_sousuo);
        searchButton = findViewById(R.id.tv_zxp_sousuo);
        backLayout = findViewById(R.id.v_header_back_btn);
        titleView = findViewById(R.id.tv_header_title);
        titleView.setText("搜索");
        backLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                onBackPressed();
            }
        });

        resultList = new ArrayList<>();
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(SouSuoZxpContentActivity.this));
        resultAdapter = new SearchResultAdapter(resultList);
        resultRecyclerView.setAdapter(resultAdapter);
        // The empty layout shows whenever resultList is empty, for example after a blank search.
        resultAdapter.setEmptyView(R.layout.item_recyclerview_empty_two,resultRecyclerView);
    }

    @Override
    public void initData() {
        searchButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // The keyword is trimmed, so input made only of whitespace counts as empty.
                keyword = searchEditText.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showShort("请输入相应的订单号");
                    // Resets the keyword and clears the results so stale rows from an earlier
                    // search do not remain.
                    keyword = "";
                    resultList.clear();
                    resultAdapter.notifyDataSetChanged();
                }else {
                    searchOrders();
                }
            }
        });

        resultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter itemAdapter, View view, int position) {
                // Types 0 and 2 open the detail screen with status "1" and "2"; type 1 opens
                // 补全资料 for that result.
                if (resultList.get(position).getItemType() == 0) {
                    Intent intent = new Intent(SouSuoZxpContentActivity.this, ZXPTongGuoXiangXiActivity.class);
                    intent.putExtra("BillNo", resultList.get(position).getDataBean().getBillNo());
                    intent.putExtra("status","1");
                    startActivity(intent);
                }else if(resultList.get(position).getItemType() == 1){
                    Intent intent = new Intent(SouSuoZxpContentActivity.this,BuQuanZiLiaoForZXPActivity.class);
                    intent.putExtra("billno", resultList.get(position).getDataBean().getBillNo());
                    // 666 is the request code onActivityResult checks before refreshing.
                    startActivityForResult(intent,666);
                }else if (resultList.get(position).getItemType() == 2) {
                    Intent intent = new Intent(SouSuoZxpContentActivity.this, ZXPTongGuoXiangXiActivity.class);
                    intent.putExtra("BillNo", resultList.get(position).getDataBean().getBillNo());
                    intent.putExtra("status","2");
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from 补全资料 triggers a refresh.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            searchOrders();
        }
    }

    // 按订单号搜索
    public void searchOrders() {
        showLoading();
        // Sends the stored user "Id", the trimmed keyword and the chosen platform; the numeric
        // arguments are fixed values.
        ApiServiceProvider.getInstance().create(ZXPAPI.class).getPingGuZhongData_SouSuo(SPUtils.getInstance().getInt("Id"), "android", keyword, 0, 1, 10, NewURLConfig.ZXP_STATUS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<ZxpSouSuoInfo>() {
                    @Override
                    public void onSuccess(ZxpSouSuoInfo zxpSouSuoInfo) {
                        // The list is cleared only on success, so a failed request leaves the
                        // previous results on screen.
                        resultList.clear();
                        //数据初始化
                        for (int i = 0; i < zxpSouSuoInfo.getData().size(); i ++) {
                            ZxpSouSuoWaiCengInfo info = null;
                            // Basic statuses 0, 1 and 2 map to item types 0, 1 and 2. Any other
                            // status leaves info null and is dropped, so a status of 3 never
                            // appears.
                            if (zxpSouSuoInfo.getData().get(i).getBasicStatus() == 0) {
                                info = new ZxpSouSuoWaiCengInfo(zxpSouSuoInfo.getData().get(i),0);

                            }else if (zxpSouSuoInfo.getData().get(i).getBasicStatus() == 1) {
                                info = new ZxpSouSuoWaiCengInfo(zxpSouSuoInfo.getData().get(i),1);

                            }else if (zxpSouSuoInfo.getData().get(i).getBasicStatus() == 2) {
                                info = new ZxpSouSuoWaiCengInfo(zxpSouSuoInfo.getData().get(i),2);

                            }
                            if (info != null) {
                                resultList.add(info);
                            }
                        }
                        // A single full refresh after the loop redraws the rebuilt list, or the
                        // empty view when no result matched.
                        resultAdapter.notifyDataSetChanged();
                    }
                });
    }
}
