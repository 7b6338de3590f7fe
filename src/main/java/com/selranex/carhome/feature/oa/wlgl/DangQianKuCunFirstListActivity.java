/*
 * Shows current stock grouped either by time or by material type, one row per group labelled with
 * its name and summed quantity. loadGroups picks the request from the mode field, rebuilds the
 * matching info list and title list, and hands the title list to the adapter. bindListeners wires
 * pull-to-refresh, the mode switch and row clicks; each of these either goes back through
 * loadGroups or reads the lists it filled. The info lists stay parallel by index to their title
 * lists. A row click turns the clicked group's bom entries into parcelable send items for
 * DangQianKuCunListActivity.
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
import com.selranex.carhome.data.model.DangQianKuCunFirstDataByType;
import com.selranex.carhome.data.model.DangQianKuCunFisrtDataByTime;
import com.selranex.carhome.data.model.DangQianKuCunTitleInfo;
import com.selranex.carhome.data.model.DangQianKunCunSendInfo;
import com.selranex.carhome.feature.minenew.wuliaoguanli.WuliaoGuanliActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import com.selranex.carhome.feature.oa.wlgl.adapter.DangQianKuCunTitleAdapter;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.http.HttpSubscriber;

import java.util.ArrayList;
import java.util.List;

public class DangQianKuCunFirstListActivity extends BaseHttpActivity {
    /**
     * Built without data; it shows whichever title list loadGroups last passed to setNewData.
     */
    private DangQianKuCunTitleAdapter adapter = null;
    private RecyclerView recyclerView;
    private TextView titleView, switchTextView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Each title list is rebuilt from the info list of the same mode, so entry i of a title list
     * describes entry i of that info list.
     */
    private List<DangQianKuCunTitleInfo> typeTitleList, timeTitleList;
    private List<DangQianKuCunFirstDataByType.InfoBean> typeInfoList;
    private List<DangQianKuCunFisrtDataByTime.InfoBean> timeInfoList;
    /**
     * Created in bindListeners and reused for every click: cleared, refilled and put into the
     * intent.
     */
    private  ArrayList<DangQianKunCunSendInfo> sendInfoList = null;
    private String mode = "time"; //初次判断，后续点击切换  time：按照时间显示，type：按照类型显示

    @Override
    public void initViews() {
        findViewById(2131232022).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = findViewById(2131232816);
        titleView.setText("当前库存");
        typeTitleList = new ArrayList<>();
        timeTitleList = new ArrayList<>();
        typeInfoList = new ArrayList<>();
        timeInfoList = new ArrayList<>();
        // Tapping this view toggles mode and reloads.
        switchTextView = findViewById(R.id.tv_bar_yijianqiehuan);
        recyclerView = findViewById(R.id.rv_dangqiankucun_liebiao);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DangQianKuCunTitleAdapter(R.layout.item_oa_wlgl_dqkc_list_title);
        recyclerView.setAdapter(adapter);
        // Shown whenever the title list handed over is empty, which includes a failed response
        // because both lists are cleared first.
        adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
        refreshLayout = findViewById(R.id.srl_frist_dangqiankucun_liebiao);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_first_dangqiankucun;
    }

    @Override
    public void initData() {
        // The answer to loadGroups is delivered on the main thread, so it cannot run before
        // bindListeners finishes and sendInfoList exists by the time a row can be clicked.
        loadGroups();
        bindListeners();
    }

    private void bindListeners() {
        sendInfoList = new ArrayList<>();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                Intent intent = new Intent(DangQianKuCunFirstListActivity.this, DangQianKuCunListActivity.class);
                sendInfoList.clear();
                // The position indexes the info list whose titles the adapter shows; after a mode
                // switch that stays the other mode's list until the new answer arrives.
                if (adapter.getData() == timeTitleList){
                    // Each bom entry of the clicked group becomes one send item carrying its id,
                    // num and name, in the same order.
                    for (int i = 0; i < timeInfoList.get(position).getBomlist().size(); i++){
                        DangQianKunCunSendInfo dangQianKunCunSendInfo = new DangQianKunCunSendInfo(timeInfoList.get(position).getBomlist().get(i).getId(),timeInfoList.get(position).getBomlist().get(i).getNum(),timeInfoList.get(position).getBomlist().get(i).getName());
                        sendInfoList.add(dangQianKunCunSendInfo);
                    }
                }else if (adapter.getData() == typeTitleList){
                    for (int i = 0; i < typeInfoList.get(position).getBomlist().size(); i++){
                        DangQianKunCunSendInfo dangQianKunCunSendInfo = new DangQianKunCunSendInfo(typeInfoList.get(position).getBomlist().get(i).getId(),typeInfoList.get(position).getBomlist().get(i).getNum(),typeInfoList.get(position).getBomlist().get(i).getName());
                        sendInfoList.add(dangQianKunCunSendInfo);
                    }
                }
                // The next screen reads this list under the same "sendkucun" key.
                intent.putParcelableArrayListExtra("sendkucun", sendInfoList);
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the current mode.
                loadGroups();
            }
        });
        switchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode flips before the request is sent, and each branch reloads through the
                // same method.
                if (mode.equals("time")){
                    mode = "type";
                    ToastUtils.showShort("当前物料类别区分");
                    loadGroups();
                }else if (mode.equals("type")){
                    mode = "time";
                    ToastUtils.showShort("当前时间区分");
                    loadGroups();
                }
            }
        });
    }


    @Override
    public void onRestart() {
        // Reloads each time the activity restarts, such as on returning from
        // DangQianKuCunListActivity.
        super.onRestart();
        loadGroups();
    }


    private void loadGroups() {
        // The spinner is set for both programmatic loads and user pulls; doFinally clears it when
        // the request ends.
        refreshLayout.setRefreshing(true);
        if (mode.equals("time")) {
            // Reads the user id and name from SPUtils and the warehouse from the static
            // WuliaoGuanliActivity.warehouseId at call time; the boolean argument is true here and
            // false in the type request.
            ApiServiceProvider.getInstance().create(BGGLAPI.class).getDangQianKuCunNewForTime(SPUtils.getInstance().getInt("Id"), SPUtils.getInstance().getString("username"), true, WuliaoGuanliActivity.warehouseId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            // doFinally runs after success, error or disposal, so the spinner is
                            // cleared on every ending.
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    }).subscribe(new HttpSubscriber<DangQianKuCunFisrtDataByTime>() {
                @Override
                public void onSuccess(DangQianKuCunFisrtDataByTime dangQianKuCunFisrtDataByTime) {
                    // Both lists are cleared before the code check, so a response with a code
                    // other than "1" leaves the screen empty and toasts the message.
                    timeTitleList.clear();
                    timeInfoList.clear();
                    if (dangQianKuCunFisrtDataByTime.getCode().equals("1")) {
                        timeInfoList.addAll(dangQianKuCunFisrtDataByTime.getInfo());
                    } else {
                        ToastUtils.showShort("获取当前类型下:" + dangQianKuCunFisrtDataByTime.getMsg());
                    }
                    for (int i = 0; i < timeInfoList.size(); i++) {
                        // The title is the name plus the summed bom quantities: a group "A" with
                        // bom nums 3 and 5 gives "A(8)", and an empty bomlist gives "A(0)".
                        String title = timeInfoList.get(i).getName() + "(";
                        int value = 0;
                        for (int j = 0; j < timeInfoList.get(i).getBomlist().size(); j++) {
                            value += timeInfoList.get(i).getBomlist().get(j).getNum();
                        }
                        title = title + value + ")";
                        DangQianKuCunTitleInfo dangQianKuCunTitleInfo = new DangQianKuCunTitleInfo(title);
                        timeTitleList.add(dangQianKuCunTitleInfo);
                    }
                    // Passes the list itself, which the click handler's reference check depends
                    // on.
                    adapter.setNewData(timeTitleList);
                }
            });
        } else if (mode.equals("type")) {
            ApiServiceProvider.getInstance().create(BGGLAPI.class).getDangQianKuCunNewForType(SPUtils.getInstance().getInt("Id"), SPUtils.getInstance().getString("username"), false, WuliaoGuanliActivity.warehouseId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    })
                    .subscribe(new HttpSubscriber<DangQianKuCunFirstDataByType>() {
                        @Override
                        public void onSuccess(DangQianKuCunFirstDataByType dangQianKuCunFirstDataByType) {
                            // Same steps as the time branch, writing into the type lists instead.
                            typeTitleList.clear();
                            typeInfoList.clear();
                            if (dangQianKuCunFirstDataByType.getCode().equals("1")) {
                                typeInfoList.addAll(dangQianKuCunFirstDataByType.getInfo());
                            } else {
                                ToastUtils.showShort("获取当前类型下:" + dangQianKuCunFirstDataByType.getMsg());
                            }
                            for (int i = 0; i < typeInfoList.size(); i++) {
                                String title = typeInfoList.get(i).getName() + "(";
                                int value = 0;
                                for (int j = 0; j < typeInfoList.get(i).getBomlist().size(); j++) {
                                    value += typeInfoList.get(i).getBomlist().get(j).getNum();
                                }
                                title = title + value + ")";
                                DangQianKuCunTitleInfo dangQianKuCunTitleInfo = new DangQianKuCunTitleInfo(title);
                                typeTitleList.add(dangQianKuCunTitleInfo);
                            }
                            // Once the adapter holds typeTitleList, the click handler reads
                            // typeInfoList.
                            adapter.setNewData(typeTitleList);
                        }
                    });
        }
    }
}
