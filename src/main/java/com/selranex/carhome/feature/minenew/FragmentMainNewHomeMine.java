/*
 * Shows the signed-in user's page inside MainNewActivityZ: a header with name and phone from
 * SPUtils, four count texts filled from MainZApis, and a grid of ten tools whose taps go to
 * ToolLauncher. onViewCreated runs initViews, which binds the views and builds the grid. Each
 * onResume and each pull-to-refresh goes through refreshData to loadCountNums. A highlight guide
 * over the last grid cell is entered through maybeShowGuide, gated by a ConfigStore flag; if the
 * grid cannot yet supply that cell, needsGuide records the request and initTools retries it. The
 * host's showPermissionChecklist runs after the guide is dismissed, or at once if finding the cell
 * throws.
 */
package com.selranex.carhome.feature.minenew;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.MainZApis;
import com.selranex.carhome.data.modelz.MainCountNumsBean;
import com.selranex.carhome.data.modelz.ToolsGridSectionBean;
import com.selranex.carhome.feature.main.newmain.MainNewActivityZ;
import com.selranex.carhome.feature.oa.QingJiaWebViewActivity;
import com.selranex.carhome.feature.zhgl.AccountManageActivity;
import com.gyf.immersionbar.ImmersionBar;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.binioter.guideview.Guide;

import com.selranex.carhome.utils.ImageLoader;

import java.util.ArrayList;

import com.selranex.carhome.base.BaseFragment;

import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.ConfigStore;
import com.selranex.carhome.dialog.SimplePickerDialog;
import com.selranex.carhome.utils.StatusBarUtils;

import com.selranex.carhome.api.ApiServiceProvider;

import com.selranex.carhome.tools.ToolLauncher;

import com.selranex.carhome.feature.homenew.adapter.ToolsAdapter;

import com.selranex.carhome.http.HttpSubscriber;

import com.selranex.carhome.feature.minenew.guide.GuideClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FragmentMainNewHomeMine extends BaseFragment {
    /**
     * Wall-clock milliseconds of the last request refreshData actually started; it stays 0 until
     * the first one.
     */
    public long lastRefreshTime = 0;

    public GridView toolsGrid;
    /**
     * The same list backs the adapter and the click lookup, so the position of a tapped cell is
     * its index here.
     */
    public ArrayList<ToolsGridSectionBean> tools;
    public View statusBarView;
    public ImageView headImage;
    public TextView nameText;
    public TextView phoneText;
    public TextView riBaoText;
    public TextView kaoQinText;
    public TextView baiFangText;
    public TextView cheLiangText;
    public static String KEY_TITLE = "title";
    public static String KEY_IMG_RES = "imgres";
    public SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Needs getView() to be non-null, so it is valid only from onViewCreated onward. It casts the
     * host to MainNewActivityZ, so any other host activity throws ClassCastException.
     */
    private void initViews() {
        ((MainNewActivityZ)getActivity()).setPendingRefresh(false);
        swipeRefreshLayout = getView().findViewById(R.id.swipe_refresh);
        riBaoText = getView().findViewById(R.id.fragment_main_new_home4_byrb);
        kaoQinText = getView().findViewById(R.id.fragment_main_new_home4_bykq);
        baiFangText = getView().findViewById(R.id.fragment_main_new_home4_bybf);
        cheLiangText = getView().findViewById(R.id.fragment_main_new_home4_bycl);
        headImage = (ImageView) getView().findViewById(R.id.frgament_main_new_home4_headimg);
        phoneText = (TextView) getView().findViewById(R.id.fragment_main_new_home4_phone);
        nameText = (TextView) getView().findViewById(R.id.fragment_main_new_home4_name);
        // The header always shows the bundled main_mine_head image.
        ImageLoader.with(getActivity())
                .load(R.mipmap.main_mine_head)
                .into(headImage);
        statusBarView = getView().findViewById(R.id.fragment_main_new_home4_statusbar);
        StatusBarUtils.fitStatusBar(getActivity(), statusBarView);
        // The grid and its adapter are built here; the first counts come with the first resume.
        // That lets a guide request queued earlier be retried inside initTools.
        initTools();
        // Name and phone come from the SPUtils keys "Name" and "username".
        nameText.setText(SPUtils.getInstance().getString("Name"));
        phoneText.setText(SPUtils.getInstance().getString("username"));

        // A pull goes through refreshData, the same path as onResume, so lastRefreshTime updates
        // here too.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * Requests the counts for the user id stored under "Id". The pull-to-refresh spinner is turned
     * off when the request ends, whether it succeeds or fails.
     */
    private void loadCountNums() {
        ApiServiceProvider.getInstance().create(MainZApis.class)
                .getCountNums(SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Requests started from onResume never turned the spinner on, so only a
                        // pull-started spinner is stopped here.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                })
                .subscribe(new HttpSubscriber<MainCountNumsBean>() {
                    @Override
                    public void onSuccess(MainCountNumsBean mainCountNumsBean) {
                        // Concatenating with "" hands setText a String whatever the getter
                        // returns, so a number is never taken as a resource id.
                        riBaoText.setText(mainCountNumsBean.getRiBaoNum() + "");
                        kaoQinText.setText(mainCountNumsBean.getKaoQinNum() + "");
                        baiFangText.setText(mainCountNumsBean.getBaiFangNum() + "");
                        cheLiangText.setText(mainCountNumsBean.getCarNum() + "");
                    }
                });
    }


    /**
     * Set when showGuide cannot reach its target cell. initTools checks it once, right after the
     * adapter is set, and retries through maybeShowGuide, which reads the config flag again.
     */
    public boolean needsGuide = false;

    /**
     * The target is the grid child at index count - 1, which is 9 for the ten tools built in
     * initTools. getChildAt indexes only attached child views, so a grid not yet laid out returns
     * null and the request is parked instead of shown.
     */
    private void showGuide() {
        View lastView;
        try {
            if (toolsGrid == null || toolsGrid.getAdapter() == null) {
                needsGuide = true;
                return;
            }

            int lastIndex = toolsGrid.getAdapter().getCount() - 1;
            lastView = toolsGrid.getChildAt(lastIndex);
            if (lastView == null) {
                needsGuide = true;
                return;
            }
        } catch (Exception e) {
            ((MainNewActivityZ) getActivity()).showPermissionChecklist();
            return;
        }

        // Cleared before the guide is built, so a later initTools does not retry a guide that is
        // already up.
        needsGuide = false;

        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(lastView)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setOverlayTarget(false)
                .setHighTargetPadding(5)
                .setHighTargetGraphStyle(1)
                .addComponent(new GuideClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (guideController != null) {
                            guideController.dismiss();
                        }
                    }
                }));

        // KEY_GUIDE_SHOWN holds true while the guide is still due. maybeShowGuide reads it with a
        // default of true, so writing false here stops any later call from showing it again.
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                // mark the guide as done so it isn't shown again
                ConfigStore.getInstance().put(ConfigStore.KEY_GUIDE_SHOWN, false);
            }

            // After dismissal the host continues with showPermissionChecklist, the same step as
            // the failure path above.
            @Override
            public void onDismiss() {
                ((MainNewActivityZ) getActivity()).showPermissionChecklist();
            }
        });

        // Stored before show so that the component's click listener above can dismiss this
        // instance.
        guideController = builder.createGuide();
        guideController.show(getActivity());
    }

    /**
     * The guide currently built; null until showGuide gets past its target checks.
     */
    public Guide guideController;

    /**
     * The order of the add calls fixes each tool's grid position, and with it the cell the guide
     * highlights, which is the last one, str_mine_versionchange.
     */
    private void initTools() {
        toolsGrid = getView().findViewById(R.id.frg_home4_tools_grid);
        tools = new ArrayList<>();

        tools.add(ToolLauncher.createTool(R.string.str_mine_wdrb));
        tools.add(ToolLauncher.createTool(R.string.str_mine_wdkq));
        tools.add(ToolLauncher.createTool(R.string.str_mine_wdys));
        tools.add(ToolLauncher.createTool(R.string.str_mine_spgl));
        tools.add(ToolLauncher.createTool(R.string.str_mine_wdks));
        tools.add(ToolLauncher.createTool(R.string.str_mine_wdtj));
        tools.add(ToolLauncher.createTool(R.string.str_mine_wdbb));
        tools.add(ToolLauncher.createTool(R.string.str_mine_wdtz));
        tools.add(ToolLauncher.createTool(R.string.str_mine_txl));
        tools.add(ToolLauncher.createTool(R.string.str_mine_versionchange));

        toolsGrid.setAdapter(new ToolsAdapter(getActivity(), tools, R.layout.item_grid_frg_main_new_home4_tools));
        toolsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // ToolLauncher picks the screen from the title of the tool at the tapped position.
                ToolLauncher.launch(getActivity(), tools.get(i).getTitle());
            }
        });
        if (needsGuide) {
            maybeShowGuide();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_new_home4, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume brings the first counts. refreshData does nothing until initViews has
        // set riBaoText.
        refreshData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status bar is made transparent before initViews calls fitStatusBar with
        // statusBarView.
        ImmersionBar.with(this).transparentStatusBar().init();
        initViews();
    }


    /**
     * With no stored value the flag reads as true and the guide is attempted. If reading it
     * throws, shown stays false and nothing happens, not even showPermissionChecklist.
     */
    public void maybeShowGuide() {
        boolean shown = false;
        try {
            shown = ConfigStore.getInstance().flag(ConfigStore.KEY_GUIDE_SHOWN, true);
        } catch (Exception e) {
            // the guide stays hidden if the flag can't be read
        }
        if (shown) {
            showGuide();
        }
    }

    public void refreshData() {
        if (riBaoText != null) {
            // The timestamp is only taken when a request is really sent.
            lastRefreshTime = System.currentTimeMillis();
            loadCountNums();
        }

    }


    /**
     * Dispatches a click by view id. Nothing in this class registers it, so whoever owns these
     * views has to forward the click here.
     */
    public void FragmentMineClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_main_new_home4_wdcl_layout:
                // Three of these entries only show the str_not_open toast.
                ToastUtils.showShort(AppUtils2.getString(R.string.str_not_open));
                break;
            case R.id.fragment_main_new_home4_wdcs_layout:
                ToastUtils.showShort(AppUtils2.getString(R.string.str_not_open));
                break;
            case R.id.fragment_main_new_home4_wdkh_layout:
                ToastUtils.showShort(AppUtils2.getString(R.string.str_not_open));
                break;
            case R.id.fragment_main_new_home4_wdsq_layout:
                // Opens QingJiaWebViewActivity with type 0.
                QingJiaWebViewActivity.startWithType(getActivity(), 0);
                break;
            case R.id.fragment_main_new_home4_wdcl_tips:
                SimplePickerDialog.show(getActivity(), "", AppUtils2.getString(R.string.str_mine_benyuecheliang_hint));
                break;
            case R.id.frgament_main_new_home4_setting:
                // Started from the activity, so result code 9898 reaches the activity's
                // onActivityResult, not this fragment's.
                getActivity().startActivityForResult(new Intent(getActivity(), AccountManageActivity.class), 9898);
                break;
        }
    }
}
