/*
 * Loads the current user's pending approval entries, lists one row per entry and opens a detail
 * screen on tap. loadPendingList fetches with the stored Id and username plus
 * WuliaoGuanliActivity.warehouseId. It keeps the raw entries in infoList and derives display
 * strings into titleList, which the adapter reads. It runs on the first data load, on
 * swipe-to-refresh and in onRestart, so returning from the detail screen shows fresh data. Each
 * successful load re-binds the row click handler, which flattens infoList into a Parcelable list
 * passed as the "shenpidata" extra.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.model.LiuChengShenPiDetailsBean;
import com.selranex.carhome.data.model.XingZhengShenPiInfo;
import com.selranex.carhome.data.model.XingZhengShenPiTitleInfo;
import com.selranex.carhome.feature.minenew.wuliaoguanli.WuliaoGuanliActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import com.selranex.carhome.feature.oa.wlgl.adapter.TitleAdapter;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.http.HttpSubscriber;

public class LiuChengShenPiActivity extends BaseHttpActivity {

    public TextView mTitleTV;
    public RecyclerView mRvList;
    public SwipeRefreshLayout mSwipeRefresh;
    /**
     * Holds titleList by reference, so each load clears and refills that same list rather than
     * replacing it, then notifies the adapter.
     */
    public TitleAdapter mAdapter;
    public List<XingZhengShenPiTitleInfo> titleList;
    /**
     * Raw entries from the last successful response; bindItemClickListener reads them at click
     * time, so a click after a refresh sends the refreshed data.
     */
    public List<XingZhengShenPiInfo.InfoBean> infoList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_liuchengshenpi;
    }

    @Override
    public void initData() {
        // doFinally in this call uses mSwipeRefresh, so initViews must have assigned it before
        // this runs.
        loadPendingList();

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPendingList();
            }
        });
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleTV = findViewById(R.id.tv_title);
        mTitleTV.setText("待审批列表");


        // Both lists must exist before the adapter is built, because the adapter is given
        // titleList itself.
        titleList = new ArrayList<>();
        infoList = new ArrayList<>();

        mRvList = findViewById(R.id.rv_xingzhengshenhe_liebiao);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TitleAdapter(R.layout.item_oa_wlgl_xzsh_list_title,titleList);
        mRvList.setAdapter(mAdapter);
        // Shown whenever titleList is empty, including after a successful response with no
        // entries.
        mAdapter.setEmptyView(R.layout.item_recyclerview_empty, mRvList);

        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.srl_xingzhengshenhe_liebiao);

    }

    private void loadPendingList() {
        BGGLAPI service = ApiServiceProvider.getInstance().create(BGGLAPI.class);
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the lists and adapter are touched.
        service.xingzhengshenpi(SPUtils.getInstance().getInt("Id"), SPUtils.getInstance().getString("username"), WuliaoGuanliActivity.warehouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after success or error, so the spinner started by a pull or by
                        // onRestart never stays on.
                        if(mSwipeRefresh.isRefreshing()){
                            mSwipeRefresh.setRefreshing(false);
                        }
                    }
                })
                .subscribe(new HttpSubscriber<XingZhengShenPiInfo>() {
                    @Override
                    public void onSuccess(XingZhengShenPiInfo main) {
                        // Only code "1" replaces the lists; any other code keeps the previous rows
                        // and shows the server message instead.
                        if(main.getCode().equals("1")){
                            infoList.clear();
                            titleList.clear();
                            infoList.addAll(main.getInfo());
                            for(int m=0;m<infoList.size();m++){
                                // The label is the entry name, four spaces and the material count
                                // in parentheses: name "A" with 3 materials gives "A    (3)".
                                XingZhengShenPiTitleInfo titleInfo = new XingZhengShenPiTitleInfo(infoList.get(m).getName()+"    ("+infoList.get(m).getMateriel_list().size()+")");
                                titleList.add(titleInfo);
                            }
                            mAdapter.notifyDataSetChanged();
                            bindItemClickListener();

                        }else{
                            ToastUtils.showShort(main.getMsg());
                        }

                    }
                });
    }

    /**
     * detailsList is created once per load. Each click clears it and refills it from all of
     * infoList, not only the tapped position, so the detail screen receives every material of
     * every entry.
     */
    private void bindItemClickListener(){
        ArrayList<LiuChengShenPiDetailsBean> detailsList = new ArrayList<LiuChengShenPiDetailsBean>();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(LiuChengShenPiActivity.this,LiuChengShenPiDetailsActivity.class);
                LiuChengShenPiDetailsBean oneBean;
                LiuChengShenPiDetailsBean twoBean;
                detailsList.clear();
                // Flatten every material into a header row followed by one row per code
                for(int i=0;i<infoList.size();i++){
                    for(int m=0;m<infoList.get(i).getMateriel_list().size();m++){
                        // Each material adds one header bean with its name, then one bean per
                        // code; a material with codes c1 and c2 yields three rows: header, c1, c2.
                        oneBean = new LiuChengShenPiDetailsBean(0, infoList.get(i).getMateriel_list().get(m).getName(), "",0);
                        detailsList.add(oneBean);
                        for(int n=0;n<infoList.get(i).getMateriel_list().get(m).getCode_list().size();n++){
                            twoBean = new LiuChengShenPiDetailsBean(1, "", infoList.get(i).getMateriel_list().get(m).getCode_list().get(n),1);
                            detailsList.add(twoBean);
                        }
                    }
                }
                intent.putParcelableArrayListExtra("shenpidata",detailsList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Turns the spinner on by hand because this reload is not started by a pull; doFinally
        // turns it off.
        mSwipeRefresh.setRefreshing(true);
        loadPendingList();
    }
}
