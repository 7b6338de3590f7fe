/*
 * Shows the detail rows for one listing. The caller passes an id and a title through start.
 * initView wires the back button and gives a RecyclerView a ListingDetailAdapter. initData reads
 * both extras, sets the title and calls loadDetail, which requests OrderXiang for listingId off
 * the main thread and, on success, replaces the adapter's rows with the response's getPl list.
 * listingId and adapter are shared between these steps, so loadDetail relies on the id already
 * being stored and on the adapter already existing.
 */
package com.selranex.carhome.feature.gpfw;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseModel;
import com.selranex.carhome.base.BaseObserver;
import com.selranex.carhome.data.GPFWAPI;
import com.selranex.carhome.data.ListDetailInfo;
import com.selranex.carhome.data.ListDetailItem;
import com.daltevex.tcraftlib.base.BaseLoadingActivity;
import com.daltevex.tcraftlib.net.HttpClient;

import java.util.HashMap;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ListingDetailActivity extends BaseLoadingActivity {
    /**
     * Stays -1 until initData reads the "id" extra, and stays -1 when that extra is absent, since
     * -1 is the default passed to getIntExtra.
     */
    private int listingId = -1;
    private BaseQuickAdapter<ListDetailItem, BaseViewHolder> adapter;
    /**
     * Created lazily by findCachedViewById; it maps Integer view ids to views.
     */
    private HashMap viewCache;
    public static final ListingDetailActivity.Companion Companion = new ListingDetailActivity.Companion((DefaultConstructorMarker) null);

    private final void loadDetail() {
        HttpClient.getInstance().createService(GPFWAPI.class).OrderXiang(this.listingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Consumer) (new Consumer() {
                    @Override
                    public void accept(Object disposable) {
                        showLoading();
                    }
                })).doFinally((Action) (new Action() {
                    @Override
                    public final void run() {
                        hideLoading();
                    }
                })).compose((ObservableTransformer) this.bindToLifecycle()).subscribe((Observer) (new BaseObserver() {
                    // A null getPl list leaves the current rows in place; if adapter has not been
                    // created yet, the data is dropped.
                    public void onSuccess(ListDetailInfo t) {
                        Intrinsics.checkParameterIsNotNull(t, "t");
                        if (t.getPl() != null) {
                            if (adapter != null) {
                                adapter.setNewData(t.getPl());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseModel data) {
                        this.onSuccess((ListDetailInfo) data);
                    }
                }));
    }

    /**
     * Looks the id up in viewCache first and falls back to findViewById only on a miss. A stored
     * null also counts as a miss, so a view that is not in the layout is searched for again on
     * every call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gpfw_listing_detail;
    }

    @Override
    protected void initView() {
        ((LinearLayout) this.findCachedViewById(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ListingDetailActivity.this.onBackPressed();
            }
        });
        this.adapter = new ListingDetailAdapter(R.layout.item_gpfw_listing_detail);
        RecyclerView layoutTarget = (RecyclerView) this.findCachedViewById(R.id.rv);
        // checkExpressionValueIsNotNull throws IllegalStateException if the layout has no rv view.
        Intrinsics.checkExpressionValueIsNotNull(layoutTarget, "rv");
        layoutTarget.setLayoutManager(new LinearLayoutManager((Context) this));
        RecyclerView adapterTarget = (RecyclerView) this.findCachedViewById(R.id.rv);
        Intrinsics.checkExpressionValueIsNotNull(adapterTarget, "rv");
        adapterTarget.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The id must be stored before loadDetail runs, because the request is built from
        // listingId.
        this.listingId = this.getIntent().getIntExtra("id", -1);
        TextView titleView = (TextView) this.findCachedViewById(R.id.tv_bar_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_bar_title");
        titleView.setText((CharSequence) this.getIntent().getStringExtra("title"));
        this.loadDetail();
    }

    public ListingDetailActivity() {
    }

    public static void start(Context context, int id, String title) {
        Companion.start(context, id, title);
    }

    public static final class Companion {
        /**
         * Throws if context or title is null; the id and title become the "id" and "title" extras
         * that initData reads back.
         */
        public final void start(Context context, int id, String title) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intent intent = new Intent(context, ListingDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
