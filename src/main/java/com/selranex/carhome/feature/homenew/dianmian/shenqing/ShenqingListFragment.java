/*
 * Pages through the current user's applications, filtered by the fragment's IsAgree and status
 * arguments. The first page loads when the view is created; the list's load-more callback asks for
 * the next page. Responses arrive on the main thread and either replace the rows (refresh) or
 * append to them; an empty page ends load-more. Pending requests are kept in one
 * CompositeDisposable and cleared when the view is destroyed.
 */
package com.selranex.carhome.feature.homenew.dianmian.shenqing;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.data.WdsqAPI;
import com.selranex.carhome.data.modelz.WodeShenqingListBean;
import com.selranex.carhome.feature.homenew.dianmian.DianmianShenqingSubmitActivity;
import com.selranex.carhome.http.HttpSubscriber;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One tab of "my applications": the records of arguments "IsAgree" and "status", paged; a row opens
 * the record in the submit form.
 */
public class ShenqingListFragment extends Fragment {

    /**
     * Holds in-flight requests so that onDestroyView can drop them before their callbacks reach
     * the list.
     */
    private final CompositeDisposable requests = new CompositeDisposable();
    /**
     * Created with the fragment rather than the view, so it survives a view rebuild and is
     * attached again; load(true) then replaces its rows.
     */
    private final ShenqingAdapter adapter = new ShenqingAdapter();
    /**
     * The last page shown; load-more asks for page + 1, and only a non-empty answer advances it.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jiance_baogao, container, false);
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        // Shown whenever the adapter has no rows, for example after a refresh that returns none.
        adapter.setEmptyView(R.layout.item_recyclerview_empty, list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                load(false);
            }
        }, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // A status argument of "0" is passed as true; any other value, or none, is passed
                // as false. The row's ID is sent as text.
                DianmianShenqingSubmitActivity.start(getActivity(), "0".equals(argument("status")),
                        String.valueOf(adapter.getData().get(position).ID));
            }
        });
        load(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        requests.clear();
        super.onDestroyView();
    }

    private String argument(String key) {
        // Missing arguments, or a missing key, give "", which is then sent to the server for
        // IsAgree and status.
        return getArguments() == null ? "" : getArguments().getString(key, "");
    }

    private void load(final boolean refresh) {
        // A refresh always requests page 1 and a load-more requests page + 1; the user id comes
        // from the SP key "Id".
        ApiServiceProvider.getInstance().create(WdsqAPI.class)
                .getList(SPUtils.getInstance().getInt("Id"), argument("IsAgree"), argument("status"), refresh ? 1 : page + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<WodeShenqingListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requests.add(d);
                    }

                    @Override
                    public void onSuccess(WodeShenqingListBean bean) {
                        // A null list is handled as an empty one.
                        List<WodeShenqingListBean.SaListBean> rows = bean.getSaList() == null
                                ? new ArrayList<WodeShenqingListBean.SaListBean>() : bean.getSaList();
                        // Trace: after a refresh, page is 1; a load-more that returns rows for
                        // page 2 sets page to 2, and the next one asks for 3; an empty answer
                        // leaves page where it was.
                        if (refresh) {
                            page = 1;
                            adapter.setNewData(rows);
                        } else if (!rows.isEmpty()) {
                            page++;
                            adapter.addData(rows);
                        }
                        // Any empty answer, whether from a refresh or a load-more, ends load-more
                        // so the list stops asking; a non-empty answer lets it ask again.
                        if (rows.isEmpty()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // page is left unchanged, so a retry after loadMoreFail asks for the same
                        // page again; a failed refresh also lands here.
                        adapter.loadMoreFail();
                    }
                });
    }

    /**
     * Static, so it holds no reference to the fragment; each row shows the shop name, address and
     * creation time.
     */
    private static class ShenqingAdapter extends BaseQuickAdapter<WodeShenqingListBean.SaListBean, BaseViewHolder> {

        ShenqingAdapter() {
            super(R.layout.item_wode_shenqing);
        }

        @Override
        protected void convert(BaseViewHolder helper, WodeShenqingListBean.SaListBean item) {
            helper.setText(R.id.item_wode_shenqing_name, item.ShopName)
                    .setText(R.id.item_wode_shenqing_address, item.ShopAddress)
                    .setText(R.id.item_wode_shenqing_time, item.CreateTime);
        }
    }
}
