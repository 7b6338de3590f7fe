/*
 * Lets the user pick team groups (type 0) or the salespeople of given groups (type 1), then
 * returns the checked rows to the caller as comma-separated names and ids. start launches the
 * screen for a result with the type and id extras. initViews reads those extras, builds only the
 * adapter that matches the type, and fires the matching load; each load puts a 全部 row first in any
 * non-empty server list. Tapping 完成 runs buildSelection on whichever adapter was built and puts
 * key_name, key_id and type on the launching intent as the result. The selectType field decides
 * which adapter exists, so every later branch must test it the same way.
 */
package com.selranex.carhome.feature.minenew.teammanage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.TeamApis;
import com.selranex.carhome.data.modelz.TeamGroupListBean;
import com.selranex.carhome.data.modelz.TeamGroupUserListBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.utils.ImageLoader;
import com.selranex.carhome.api.ApiServiceProvider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;
import com.selranex.carhome.feature.minenew.teammanage.teamadapters.GroupChooseAdapter;
import com.selranex.carhome.feature.minenew.teammanage.teamadapters.UserChooseAdapter;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import com.selranex.carhome.http.HttpSubscriber;

import java.util.List;

/**
 * 选择
 */

public class TeamManageChooseActivity extends BaseHttpActivity {

    /**
     * Read once in initViews. Value 0 creates only groupAdapter and value 1 creates only
     * userAdapter, so any code that touches an adapter must branch on this value first or it meets
     * a null field.
     */
    public int selectType = 0;//0  分组区域选择  1 业务人员选择
    /**
     * For type 1 this is the group id string from the caller. It is wrapped in square brackets for
     * the user request, so "3,5" is sent as "[3,5]".
     */
    public String teamId;

    public GroupChooseAdapter groupAdapter;
    public UserChooseAdapter userAdapter;
    public RecyclerView recyclerView;

    /**
     * Uses request code 10101, so the caller's onActivityResult must check that code and read
     * key_name, key_id and type from the returned intent.
     */
    public static void start(Activity activity, int type, String id) {
        Intent intent = new Intent(activity, TeamManageChooseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        AppUtils2.log("type is " + type + " , id is " + id);
        activity.startActivityForResult(intent, 10101);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_team_manage_choose;
    }

    @Override
    public void initViews() {
        // An intent without a type extra falls back to 0, the group picker.
        selectType = getIntent().getIntExtra("type", 0);
        teamId = getIntent().getStringExtra("id");
        // The salesperson picker cannot load without a group id, so it closes before any view
        // setup or request. The return also keeps the rest of initViews from running on a
        // finishing activity.
        if (selectType == 1 && TextUtils.isEmpty(teamId)) {
            ToastUtils.showShort("请先选择区域（群组）!");
            getRxActivity().finish();
            return;
        }
        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils2.getColor(R.color.colorWhite));
        LinearLayout layoutBack = findViewById(R.id.layout_bar_left);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView tvTitle = findViewById(R.id.tv_bar_title);
        tvTitle.setTextColor(AppUtils2.getColor(R.color.textBlack));
        tvTitle.setText(selectType == 0 ? "选择区域(群组)" : "选择业务员");
        findViewById(R.id.act_title_view_root2).setBackgroundColor(AppUtils2.getColor(R.color.colorWhite));
        ImageView imgBack = findViewById(R.id.iv_bar_left);
        ImageLoader.with(getApplicationContext()).load(R.mipmap.icon_arrow_left_black2).into(imgBack);
        TextView tvFinish = findViewById(R.id.tv_bar_right);
        tvFinish.setTextColor(AppUtils2.getColor(R.color.textBlack));
        tvFinish.setText("完成");
        tvFinish.setVisibility(View.VISIBLE);

        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ///获取选中的

                AppUtils2.log("you clicked id is " + getSelected(TeamManageChooseActivity.this, false) + "\n" + "you clicked name is " + getSelected(TeamManageChooseActivity.this, true));
                // The result reuses the launching intent, so its original id extra travels back
                // too, and type is rewritten with the same value. buildSelection runs once for
                // names and once for ids, and both passes walk the rows in the same order, so the
                // nth name matches the nth id.
                setResult(RESULT_OK, getIntent().putExtra("key_name", getSelected(TeamManageChooseActivity.this, true)).putExtra("key_id", getSelected(TeamManageChooseActivity.this, false)).putExtra("type", selectType));

                getRxActivity().finish();
            }
        });


        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getRxActivity()));
        if (selectType == 0) {
            groupAdapter = new GroupChooseAdapter();
            groupAdapter.setUseEmpty(false);
            groupAdapter.setEmptyView(AppUtils2.createEmptyView(getRxActivity(), "暂无数据"));
            recyclerView.setAdapter(groupAdapter);
        } else {
            userAdapter = new UserChooseAdapter();
            userAdapter.setUseEmpty(false);
            userAdapter.setEmptyView(AppUtils2.createEmptyView(getRxActivity(), "暂无数据"));
            recyclerView.setAdapter(userAdapter);
        }
        // The load is chosen by the same test as the adapter, so each request fills the adapter
        // that was just built.
        if (selectType == 0) {
            loadTeamGroups();
        } else {
            loadTeamUsers();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 拿到选中的项，逗号分隔 (true为名字，false为id)
     */
    public static String getSelected(TeamManageChooseActivity activity, boolean isName) {
        return activity.buildSelection(isName);
    }


    /**
     * Joins the names or ids of the checked rows with commas, in adapter order, and never includes
     * the 全部 row itself. When the first row is 全部 and checked, every other row counts as checked
     * whatever its own flag. Example: 全部 checked, A (id 3), B (id 5) gives "A,B" and "3,5". With
     * 全部 unchecked and only B checked, it gives "B" and "5". A null or empty list, or no checked
     * row, gives an empty string.
     */
    private String buildSelection(boolean isName) {
        String res = "";
        // 首项“全部”选中时，其余各项都算选中
        boolean alreadyAll = false;
        if (selectType == 0) {//分组区域的选择
            List<TeamGroupListBean.DataBean> list = groupAdapter.getData();
            if (list == null || list.size() == 0) return "";
            if (list.get(0).getTeamName().equals("全部")) {
                if (list.get(0).isChecked()) {
                    alreadyAll = true;
                }
            }
            for (TeamGroupListBean.DataBean bean : list) {
                if ((bean.isChecked() || alreadyAll) && !"全部".equals(bean.getTeamName())) {
                    // A comma is added only once something is already in res, so the result has no
                    // leading comma.
                    String sym = TextUtils.isEmpty(res) ? "" : ",";
                    res += sym + (isName ? bean.getTeamName() : bean.getTeamId());
                }
            }
        } else {//业务员的选择
            List<TeamGroupUserListBean.DataBean> list = userAdapter.getData();
            if (list == null || list.size() == 0) return "";
            if (list.get(0).getEmployeeName().equals("全部")) {
                if (list.get(0).isChecked()) {
                    alreadyAll = true;
                }
            }

            for (TeamGroupUserListBean.DataBean bean : list) {
                if ((bean.isChecked() || alreadyAll) && !"全部".equals(bean.getEmployeeName())) {
                    String sym = TextUtils.isEmpty(res) ? "" : ",";
                    res += sym + (isName ? bean.getEmployeeName() : bean.getEmployeeId());
                }
            }
        }
        return res;
    }

    /**
     * 分组查询
     */
    private void loadTeamGroups() {
        // Asks for the groups of the number stored under "Id" in SPUtils, sent as a string. The
        // result is handled on the main thread and bound to the activity lifecycle. The loading
        // message appears on subscribe, and doFinally dismisses it after success, error or
        // disposal.
        ApiServiceProvider.getInstance().create(TeamApis.class)
                .getTeamManage(SPUtils.getInstance().getInt("Id") + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingMessage("页面初始化");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<TeamGroupListBean>() {
                    @Override
                    public void onSuccess(TeamGroupListBean teamGroupListBean) {
                        // Any exception while preparing or setting the list is swallowed, which
                        // leaves the adapter's current rows in place.
                        try {
                            List<TeamGroupListBean.DataBean> list = teamGroupListBean.getData();
                            if (list != null && list.size() > 0) {
                                AppUtils2.log("network2GetTeam size is " + list.size());
                                // The 全部 row goes in at index 0, which is where buildSelection
                                // looks for it, and only when the server returned at least one
                                // group. An empty list gets no 全部 row.
                                list.add(0, new TeamGroupListBean.DataBean(-1, -1, -1, "全部"));
                            }
                            groupAdapter.setNewData(teamGroupListBean.getData());
                        } catch (Throwable tr) {
                        }
                    }
                });
    }

    /**
     * Follows the same request and loading pattern as loadTeamGroups, but asks for the salespeople
     * of the bracketed teamId list and fills userAdapter.
     */
    private void loadTeamUsers() {
        ApiServiceProvider.getInstance().create(TeamApis.class)
                .getTeamManageUser("[" + teamId + "]")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingMessage("页面初始化");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<TeamGroupUserListBean>() {
                    @Override
                    public void onSuccess(TeamGroupUserListBean teamGroupListBean) {
                        try {
                            List<TeamGroupUserListBean.DataBean> list = teamGroupListBean.getData();
                            if (list != null && list.size() > 0) {
                                AppUtils2.log("network2GetUser size is " + list.size());
                                // Same index-0 rule as the group list: the 全部 row is created
                                // unchecked and added only to a non-empty list.
                                list.add(0, new TeamGroupUserListBean.DataBean(-1, "全部", false));
                            }
                            userAdapter.setNewData(list);
                        } catch (Throwable tr) {
                        }
                    }
                });
    }
}
