/*
 * Looks up the vehicle styles for a VIN passed in the launch intent and lets the user pick one,
 * which is returned to the caller as a result. initData reads the "vin" extra and calls
 * analyzeVin. analyzeVin requests analysisVin off the main thread, shows loading while the request
 * runs, and fills the adapter built in initView with the styles parsed from the response body.
 * Tapping a row packs that style into a result intent and finishes. The styleAdapter field is
 * shared by initView and the network callback, and the callback checks it for null.
 */
package com.selranex.carhome.feature.xdsp;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseObserver;
import com.selranex.carhome.data.AnalysisVinBody;
import com.selranex.carhome.data.AnalysisVinInfo;
import com.selranex.carhome.data.AnalysisVinStyle;
import com.selranex.carhome.data.XDSPAPI;
import com.selranex.carhome.feature.ybjc.adapter.AnalysisVinStyleAdapter;
import com.daltevex.tcraftlib.base.BaseLoadingActivity;
import com.daltevex.tcraftlib.net.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class AnalysisVinActivity extends BaseLoadingActivity {
    /**
     * Created lazily and read only by _$_findCachedViewById, which maps a view id to the view
     * found for it.
     */
    private HashMap _$_findViewCache;
    private BaseQuickAdapter<AnalysisVinStyle, BaseViewHolder> styleAdapter;

    private final void analyzeVin(String vin) {
        // The request runs on the io scheduler and delivers on the main thread. doOnSubscribe
        // shows loading, and doFinally hides it after success, error or disposal alike. The stream
        // also passes through the base class's bindToLifecycle transformer.
        HttpClient.getInstance()
                .createService(XDSPAPI.class)
                .analysisVin(vin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        AnalysisVinActivity.this.showLoading();
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() {
                        AnalysisVinActivity.this.hideLoading();
                    }
                }).compose(this.<AnalysisVinInfo>bindToLifecycle())
                .subscribe(new BaseObserver<AnalysisVinInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(AnalysisVinInfo t) {
                        // Starts as an empty list, so if anything in the try block throws the list
                        // stays empty rather than null. A null body throws at replace and is
                        // caught the same way.
                        List<AnalysisVinStyle> styleBeans = new ArrayList();
                        try {
                            // strip escaped line breaks and backslashes before parsing
                            String json = t.getBody();
                            // The pattern is the literal four characters backslash, r, backslash,
                            // n, not a real line break. The next line removes every remaining
                            // backslash, so {\"styles\":[]} becomes {"styles":[]} before Gson
                            // reads it.
                            json = json.replace("\\r\\n", "");
                            json = json.replace("\\", "");
                            styleBeans = new Gson().fromJson(json, AnalysisVinBody.class).getStyles();
                            LogUtils.e(json);
                        } catch (Exception ignore) {
                            // ignore it
                        }
                        // The list is only made visible when at least one style was parsed;
                        // otherwise its visibility is left as it was.
                        if (!styleBeans.isEmpty()) {
                            ((RecyclerView) AnalysisVinActivity.this._$_findCachedViewById(R.id.rv)).setVisibility(View.VISIBLE);
                            BaseQuickAdapter<AnalysisVinStyle, BaseViewHolder> styleAdapter = AnalysisVinActivity.this.styleAdapter;
                            if (styleAdapter != null) {
                                styleAdapter.setNewData(styleBeans);
                            }
                        }
                    }
                });
    }

    /**
     * Calls findViewById only when the id is not cached. A null result is stored too, but get then
     * returns null again, so that lookup is repeated on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ybjc_select_car;
    }

    @Override
    protected void initView() {
        ((LinearLayout) _$_findCachedViewById(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AnalysisVinActivity.this.onBackPressed();
            }
        });
        TextView tv_bar_title = (TextView) _$_findCachedViewById(R.id.tv_bar_title);
        tv_bar_title.setText("选择汽车型号");
        // 列表展示
        styleAdapter = new AnalysisVinStyleAdapter(R.layout.activity_ybjc_select_car_item);
        ((RecyclerView) _$_findCachedViewById(R.id.rv)).setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<AnalysisVinStyle, BaseViewHolder> styleAdapter = this.styleAdapter;
        if (styleAdapter != null) {
            styleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the tapped row by position. If the adapter or its data is null, item
                    // stays null and every extra below is built from null.
                    List<Object> data;
                    Object selected = null;
                    if (adapter != null && (data = adapter.getData()) != null) {
                        selected = data.get(position);
                    }
                    final AnalysisVinStyle item = (AnalysisVinStyle) selected;
                    Intent intent = new Intent();
                    // The label is make, model, then year followed by 款, then style name. For
                    // example make A, model B, year 2018 and name C give "A B 2018款 C". A null
                    // item gives "null null null款 null".
                    intent.putExtra("selected", (item != null ? item.getMakeName() : null) + " " + (item != null ? item.getModelName() : null) + " " + (item != null ? item.getYear() : null) + "款 " + (item != null ? item.getName() : null));
                    intent.putExtra("id", String.valueOf(item != null ? item.getId() : null));
                    // The vehicle-check forms read the style id as "value", as the car picker returns it.
                    intent.putExtra("value", String.valueOf(item != null ? item.getId() : null));
                    intent.putExtra("name", String.valueOf(item != null ? item.getName() : null));
                    // Unlike the String.valueOf extras, these are put as they are and can be null.
                    intent.putExtra("makeName", item != null ? item.getMakeName() : null);
                    intent.putExtra("makeId", String.valueOf(item != null ? item.getMakeId() : null));
                    intent.putExtra("modelId", String.valueOf(item != null ? item.getModelId() : null));
                    intent.putExtra("modelName", item != null ? item.getModelName() : null);
                    intent.putExtra("guidePrice", item != null ? item.getManufacturerGuidePrice() : null);
                    String json;
                    try {
                        // If serialising fails, json is empty and the styles extra becomes "[]".
                        json = new Gson().toJson(item);
                    } catch (Exception ex) {
                        LogUtils.e(ex);
                        json = "";
                    }
                    // Wraps the single object in brackets so the caller gets a one-element JSON
                    // array, e.g. {"id":7} becomes [{"id":7}].
                    intent.putExtra("styles", "[" + json + "]");
                    // -1 is Activity.RESULT_OK; the caller reads these extras in onActivityResult.
                    setResult(-1, intent);
                    finish();
                }
            });
        }
        ((RecyclerView) _$_findCachedViewById(R.id.rv)).setAdapter(styleAdapter);
    }

    @Override
    protected void initData() {
        String vin = getIntent().getStringExtra("vin");
        analyzeVin(vin);
    }
}
