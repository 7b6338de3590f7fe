package com.selranex.carhome.feature.xdsp.xdspnewnew;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.http.HttpSubscriber;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One tab of a pre-review screen: the rows the back-end lists for the employee, each with its name,
 * date and note.
 */
public abstract class TabListFragment<T> extends RxFragment {
    private BaseQuickAdapter<T, BaseViewHolder> adapter;

    protected abstract Observable<List<T>> load(int employeeId);

    protected abstract void convert(BaseViewHolder helper, T item);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sqb_tab_list, container, false);
        RecyclerView list = root.findViewById(R.id.rv_sqb_tab_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_sqb_tab_row, null) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                TabListFragment.this.convert(helper, item);
            }
        };
        list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.item_recyclerview_empty, list);
        refresh();
        return root;
    }

    protected void refresh() {
        load(SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<List<T>>bindToLifecycle())
                .subscribe(new HttpSubscriber<List<T>>() {
                    @Override
                    public void onSuccess(List<T> rows) {
                        adapter.setNewData(rows);
                    }
                });
    }
}
