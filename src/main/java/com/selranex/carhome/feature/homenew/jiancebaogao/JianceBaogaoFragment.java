package com.selranex.carhome.feature.homenew.jiancebaogao;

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
import com.selranex.carhome.data.CheckListInfo;
import com.selranex.carhome.data.CheckListItem;
import com.selranex.carhome.data.JianCeBaoGaoAPI;
import com.selranex.carhome.http.HttpSubscriber;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One tab of inspection reports: the reports of argument "state" that match the keyword, paged.
 */
public class JianceBaogaoFragment extends Fragment {

    private final CompositeDisposable requests = new CompositeDisposable();
    private final ReportAdapter adapter = new ReportAdapter();
    private String keyword = "";
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jiance_baogao, container, false);
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_recyclerview_empty, list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                load(false);
            }
        }, list);
        load(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        requests.clear();
        super.onDestroyView();
    }

    public void searchKeyword(String keyword) {
        this.keyword = keyword;
        if (getView() != null) {
            load(true);
        }
    }

    private void load(final boolean refresh) {
        String state = getArguments() == null ? "0" : getArguments().getString("state", "0");
        ApiServiceProvider.getInstance().create(JianCeBaoGaoAPI.class)
                .getJianCeBaoGaoList(SPUtils.getInstance().getInt("Id"), state, keyword, refresh ? 1 : page + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<CheckListInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requests.add(d);
                    }

                    @Override
                    public void onSuccess(CheckListInfo info) {
                        ArrayList<CheckListItem> rows = info.getData() == null ? new ArrayList<CheckListItem>() : new ArrayList<>(info.getData());
                        if (refresh) {
                            page = 1;
                            adapter.setNewData(rows);
                        } else if (!rows.isEmpty()) {
                            page++;
                            adapter.addData(rows);
                        }
                        if (rows.isEmpty()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        adapter.loadMoreFail();
                    }
                });
    }

    private static class ReportAdapter extends BaseQuickAdapter<CheckListItem, BaseViewHolder> {

        ReportAdapter() {
            super(R.layout.item_jiance_baogao);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckListItem item) {
            helper.setText(R.id.item_jiance_baogao_vin, item.getVin())
                    .setText(R.id.item_jiance_baogao_part, item.getPartName())
                    .setText(R.id.item_jiance_baogao_shop, item.getCheck_Shop())
                    .setText(R.id.item_jiance_baogao_time, item.getApplyTime());
        }
    }
}
