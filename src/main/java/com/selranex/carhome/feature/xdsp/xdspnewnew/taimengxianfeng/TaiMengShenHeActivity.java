package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.NEWSQBAPI;
import com.selranex.carhome.data.model.TaiMengShenHeBean;
import com.selranex.carhome.data.model.TaiMengShenHeTwoBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import adapters.TaiMengShenHeAdapter;
import api.ApiServiceProvider;
import e9.e_2;
import listener.OnSingleClickListener;
import subscriber.HttpSubscriber;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TaiMengShenHeActivity extends BaseHttpActivity {

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TaiMengShenHeAdapter adapter;
    public List<TaiMengShenHeTwoBean> dataList = null;
    public int pageIndex = 1;


    @Override
    public void initViews() {
        findViewById(R.id.iv_title_back).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("审批中列表");
        recyclerView = findViewById(R.id.rv_taimengshengqingbiao_shenhe);
        refreshLayout=findViewById(R.id.srl_taimengshengqingbiao_shenhe);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataList = new ArrayList<>();
        adapter = new TaiMengShenHeAdapter(R.layout.item_taimeng_shenqingbiao_shenhe, dataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        fetchFirstPage();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchFirstPage();
            }
        });
        adapter.a(new n4.c_2.m_2() {
            @Override
            public void a() {
                registerNetworkReceiver();
            }
        }, recyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_taimeng_shenhe;
    }


    /**
     * 加载更多
     */
    private void registerNetworkReceiver() {
        pageIndex++;

        ApiServiceProvider.getInstance().create(NEWSQBAPI.class).taiMengShenHeZhong(SPUtils.getInstance().getInt("Id"), pageIndex, "", 4)
                .c(ud.b_2.b())
                .a(uc.a_2.a())
                .a(a()).subscribe(new HttpSubscriber<TaiMengShenHeBean>() {

            @Override
            public void onSuccess(TaiMengShenHeBean newDatas) {
                try {
                    if (newDatas.getCode() == 1) {
                        e_2 gson = new e_2();
                        // 1、获取类型
                        Type type = new j9.a_2<LinkedList<TaiMengShenHeTwoBean>>() {
                        }.b();
                        // 2、填写参数
                        LinkedList<TaiMengShenHeTwoBean> list = gson.a(newDatas.getData(), type);
                        if (list.size() > 0) {
                            adapter.E();
                            dataList.addAll(list);
                            adapter.d(); //数据更新时调用，更新界面
                        } else {
                            adapter.F();
                        }
                    } else {
                        ToastUtils.showShort(newDatas.getMsg());
                        adapter.F();
                    }
                } catch (Throwable throwable) {
                    ToastUtils.showShort(throwable.getMessage());
                    adapter.G();
                }
            }
        });
    }

    /**
     * 第一次加载数据
     */
    private void fetchFirstPage() {
        pageIndex = 1;

        ApiServiceProvider.getInstance().create(NEWSQBAPI.class).taiMengShenHeZhong(SPUtils.getInstance().getInt("Id"), pageIndex, "", 4)
                .c(ud.b_2.b())
                .a(uc.a_2.a())
                .a(a()).subscribe(new HttpSubscriber<TaiMengShenHeBean>() {
            @Override
            public void onSuccess(TaiMengShenHeBean newDatas) {
                dataList.clear();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                if (newDatas.getCode() == 1) {
                    e_2 gson = new e_2();
                    // 1、获取类型
                    Type type = new j9.a_2<LinkedList<TaiMengShenHeTwoBean>>() {
                    }.b();
                    // 2、填写参数
                    LinkedList<TaiMengShenHeTwoBean> list = gson.a(newDatas.getData(), type);
                    adapter.b(R.layout.item_recyclerview_empty, recyclerView);
                    dataList.addAll(list);
                    adapter.d(); //数据更新时调用，更新界面
                } else {
                    ToastUtils.showShort(newDatas.getMsg());
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
