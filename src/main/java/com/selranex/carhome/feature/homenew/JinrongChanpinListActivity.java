/*
 * Shows a list of financial products fetched for the stored user id and opens the chosen one in a
 * web view page. initViews sets the title, the back button, the adapter and its click handlers,
 * and initData starts the load with refresh on. A successful load replaces items, and both click
 * handlers read items at click time. Each handler builds the URL from ApiConfig's base URL plus
 * the product's BD URL and uses the product name as the page title.
 */
package com.selranex.carhome.feature.homenew;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.data.BDInfoItem;
import com.selranex.carhome.data.BDListInfo;
import com.selranex.carhome.data.XDSPAPI;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.config.ApiConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.feature.xdsp.BDInfoAdapter;
import com.selranex.carhome.http.HttpSubscriber;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;

public class JinrongChanpinListActivity extends BaseHttpActivity {

    @Override
    public int getLayoutId() {
        return R.layout.layout_jinrong_chanpin_list;
    }

    /**
     * Replaced by each successful load; clicked positions are looked up here.
     */
    public List<BDInfoItem> items = new ArrayList<>();
    public BDInfoAdapter adapter;

    @Override
    public void initViews() {

        ((TextView)findViewById(R.id.xdsp_top_title)).setText("请选择金融产品");
        findViewById(R.id.title_bar_back).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                onBackPressed();
            }
        });

        adapter = new BDInfoAdapter(R.layout.item_xdsp_dialog_form_type_new);
        RecyclerView rcv = (RecyclerView) findViewById(R.id.xdsp_chanpin_rcv);
        // Child-view clicks and whole-item clicks open the same page with the same arguments.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int i) {
                BaseWebViewActivity.Companion.start(getRxActivity(), ApiConfig.getBaseUrl()+items.get(i).getBDUrl(), items.get(i).getName(), false);
            }
        });
        adapter.setOnItemClickListener((baseAdapter, view, i) -> {
            BaseWebViewActivity.Companion.start(getRxActivity(), ApiConfig.getBaseUrl()+items.get(i).getBDUrl(), items.get(i).getName(), false);
        });
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(getRxActivity()));
    }

    @Override
    public void initData() {

        // The only load, with refresh on, so the loading dialog shows and the adapter receives the
        // data.
        loadData(true);
    }

    private void loadData(Boolean refresh){
        ApiServiceProvider.getInstance().create(XDSPAPI.class)
                .getUrl(SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog is shown on subscribe and dismissed in doFinally,
                        // which RxJava runs after success, error or disposal.
                        if(refresh) showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(refresh) dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<BDListInfo>() {
                    @Override
                    public void onSuccess(BDListInfo response) {
                        // items is replaced even when refresh is false, but only a refresh pushes
                        // it to the adapter.
                        items = response.getBdilist();
                        if(refresh)adapter.setNewData(items);
                    }
                });
    }
}
