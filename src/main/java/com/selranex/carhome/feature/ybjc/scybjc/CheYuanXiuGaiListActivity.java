/*
 * Lists vehicle entries fetched with getXiuGaiCheYuanList for the username stored in SPUtils, page
 * by page, and opens CheYuanXiuGaiActivity for a tapped entry. initViews must run before initData,
 * because it creates the adapter that initData attaches the load-more and item-click listeners to.
 * Each onResume reloads page 1 through getFirstData, which replaces the list. Reaching the end of
 * the list calls getMoreData, which appends the next page. Both requests share the page counter
 * and the list, and each change to the list is followed by notifyDataSetChanged.
 */
package com.selranex.carhome.feature.ybjc.scybjc;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.R;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.data.YBJCAPI;
import com.selranex.carhome.data.model.CheYuanXiuGaiLieBiaoBean;
import com.selranex.carhome.feature.ybjc.adapter.CheYuanXiuGaiAdapter;
import com.selranex.carhome.http.HttpSubscriber;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CheYuanXiuGaiListActivity extends BaseHttpActivity {
    /**
     * Passed to the adapter at construction; both requests change this same instance in place and
     * then notify the adapter.
     */
    public List<CheYuanXiuGaiLieBiaoBean.CarListBean> list = new ArrayList<>();
    public CheYuanXiuGaiAdapter cheyuanXiuGaiAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cheyuan_xiugai_list;
    }

    @Override
    public void initData() {

        // The adapter is non-null only after initViews has run; if initData ran first, neither
        // listener would be attached.
        if (cheyuanXiuGaiAdapter != null) {
            cheyuanXiuGaiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public final void onLoadMoreRequested() {
                    getMoreData();
                }
            }, (RecyclerView) findViewById(R.id.rv_cheyuan_xiugai));
        }

        if (cheyuanXiuGaiAdapter != null) {
            cheyuanXiuGaiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(CheYuanXiuGaiListActivity.this, CheYuanXiuGaiActivity.class);
                    // TextUtils.isEmpty is true for both null and an empty string, so each reason
                    // and image field reaches CheYuanXiuGaiActivity as a non-null string, empty
                    // when the entry has none. position indexes list directly, which relies on
                    // list matching what the adapter shows.
                    if (TextUtils.isEmpty(list.get(position).getXiaJiaReason())) {
                        intent.putExtra("reason", "");
                    } else {
                        intent.putExtra("reason", list.get(position).getXiaJiaReason());
                    }

                    if (TextUtils.isEmpty(list.get(position).getIndexImg())) {
                        intent.putExtra("index", "");
                    } else {
                        intent.putExtra("index", list.get(position).getIndexImg());
                    }

                    if (TextUtils.isEmpty(list.get(position).getQianImg())) {
                        intent.putExtra("qian", "");
                    } else {
                        intent.putExtra("qian", list.get(position).getQianImg());
                    }

                    if (TextUtils.isEmpty(list.get(position).getZuoCeImg())) {
                        intent.putExtra("zuoce", "");
                    } else {
                        intent.putExtra("zuoce", list.get(position).getZuoCeImg());
                    }

                    if (TextUtils.isEmpty(list.get(position).getWeiImg())) {
                        intent.putExtra("wei", "");
                    } else {
                        intent.putExtra("wei", list.get(position).getWeiImg());
                    }

                    if (TextUtils.isEmpty(list.get(position).getNeiImg())) {
                        intent.putExtra("nei", "");
                    } else {
                        intent.putExtra("nei", list.get(position).getNeiImg());
                    }

                    if (TextUtils.isEmpty(list.get(position).getHouImg())) {
                        intent.putExtra("hou", "");
                    } else {
                        intent.putExtra("hou", list.get(position).getHouImg());
                    }

                    if (TextUtils.isEmpty(list.get(position).getZuoQianLight())) {
                        intent.putExtra("zuoqianlight", "");
                    } else {
                        intent.putExtra("zuoqianlight", list.get(position).getZuoQianLight());
                    }

                    if (TextUtils.isEmpty(list.get(position).getJiaShiShiZuoYi())) {
                        intent.putExtra("jiashishizuoyi", "");
                    } else {
                        intent.putExtra("jiashishizuoyi", list.get(position).getJiaShiShiZuoYi());
                    }

                    intent.putExtra("cardid", list.get(position).getCarID());
                    startActivity(intent);
                }
            });
        }

    }

    @Override
    public void initViews() {

        findViewById(R.id.ll_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        onBackPressed();
                    }
                });

        TextView tv_bar_title = findViewById(R.id.tv_bar_title);
        tv_bar_title.setText("车源重传");

        RecyclerView rvCheYuan = (RecyclerView) findViewById(R.id.rv_cheyuan_xiugai);
        rvCheYuan.setLayoutManager(new LinearLayoutManager(this));
        cheyuanXiuGaiAdapter = new CheYuanXiuGaiAdapter(R.layout.item_cheyuan_xiugai_list, list);
        RecyclerView rvCheYuanAdapter = (RecyclerView) findViewById(R.id.rv_cheyuan_xiugai);
        rvCheYuanAdapter.setAdapter(cheyuanXiuGaiAdapter);
        //空视图
        if (cheyuanXiuGaiAdapter != null) {
            // This view is shown in the RecyclerView while the adapter has no items, for example
            // before the first response arrives or when page 1 comes back empty.
            cheyuanXiuGaiAdapter.setEmptyView(R.layout.item_recyclerview_empty, ((RecyclerView) findViewById(R.id.rv_cheyuan_xiugai)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from CheYuanXiuGaiActivity refreshes the
        // list from page 1 and drops any pages loaded through getMoreData.
        getFirstData();
    }

    /**
     * Last requested page number, shared by both requests: getFirstData resets it to 1 and
     * getMoreData advances it, so after two load-more calls it is 3.
     */
    public int page = 1;

    public final void getFirstData() {
        // Resetting the page here lets the next getMoreData request page 2, even if earlier
        // load-more calls had gone further.
        page = 1;
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // list and the adapter are only changed there; the stream is composed with the activity's
        // bindToLifecycle.
        ApiServiceProvider.getInstance()
                .create(YBJCAPI.class)
                .getXiuGaiCheYuanList(SPUtils.getInstance().getString("username"), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CheYuanXiuGaiLieBiaoBean>bindToLifecycle())
                .subscribe(new HttpSubscriber<CheYuanXiuGaiLieBiaoBean>() {
                    @Override
                    public void onSuccess(CheYuanXiuGaiLieBiaoBean t) {
                        try {
                            // The list is cleared before the new items are added. If getCarList
                            // returns null, addAll throws, the catch shows the exception message,
                            // and the list stays empty.
                            list.clear();
                            list.addAll(t.getCarList());
                            if (cheyuanXiuGaiAdapter != null) {
                                cheyuanXiuGaiAdapter.notifyDataSetChanged();
                            }
                        } catch (Throwable tt) {
                            tt.printStackTrace();
                            ToastUtils.showShort(tt.getMessage());
                        }
                    }
                });
    }

    public final void getMoreData() {
        // The page is advanced before the request and moved back if the request fails.
        page++;
        ApiServiceProvider.getInstance()
                .create(YBJCAPI.class)
                .getXiuGaiCheYuanList(SPUtils.getInstance().getString("username"), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CheYuanXiuGaiLieBiaoBean>bindToLifecycle())
                .subscribe(new HttpSubscriber<CheYuanXiuGaiLieBiaoBean>() {
                    @Override
                    public void onSuccess(CheYuanXiuGaiLieBiaoBean t) {
                        try {
                            // A getYu value of zero or below ends paging: loadMoreEnd is called
                            // and the cars in this response are not added. For example, Yu 0 marks
                            // the end, while Yu 5 marks this load complete and appends the
                            // returned cars.
                            if (t.getYu() <= 0) {
                                if (cheyuanXiuGaiAdapter != null) {
                                    cheyuanXiuGaiAdapter.loadMoreEnd();
                                }
                            } else {
                                if (cheyuanXiuGaiAdapter != null) {
                                    cheyuanXiuGaiAdapter.loadMoreComplete();
                                }
                                // The cars are appended rather than replacing the list, so earlier
                                // pages stay in it.
                                list.addAll(t.getCarList());
                            }
                            if (cheyuanXiuGaiAdapter != null) {
                                cheyuanXiuGaiAdapter.notifyDataSetChanged();
                            }
                        } catch (Throwable tt) {
                            // An exception while handling the response marks this load-more
                            // attempt as failed and shows its message.
                            if (cheyuanXiuGaiAdapter != null) {
                                cheyuanXiuGaiAdapter.loadMoreFail();
                            }
                            ToastUtils.showShort(tt.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A later load-more call therefore asks for the same page again: a failure
                        // at page 3 leaves page at 2, and the next call requests 3 again.
                        page--;
                        if (cheyuanXiuGaiAdapter != null) {
                            cheyuanXiuGaiAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
