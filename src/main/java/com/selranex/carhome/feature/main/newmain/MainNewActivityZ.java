package com.selranex.carhome.feature.main.newmain;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.feature.homenew.FragmentMainNewHome2;
import com.selranex.carhome.feature.main.permission.MainPermissionDialogActivity;
import com.selranex.carhome.feature.minenew.FragmentMainNewHomeMine;
import com.selranex.carhome.feature.ordernew.fragment.FragmentMainNewHomeOrder;
import com.selranex.carhome.feature.xiaominew.FragmentMainNewHomeRobot;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

/**
 * The tabbed home: Home, Order, Robot and Mine, switched from the bottom bar. Each tab is added
 * when first shown and then hidden and shown. Layout clicks of the tabs (android:onClick) reach
 * this activity, which hands them to the tab.
 */
public class MainNewActivityZ extends BaseHttpActivity {

    public static final int TAB_HOME = 0;
    public static final int TAB_ORDER = 1;
    public static final int TAB_ROBOT = 2;
    public static final int TAB_MINE = 3;

    public FragmentMainNewHome2 homeFragment;
    public FragmentMainNewHomeOrder orderFragment;
    public FragmentMainNewHomeRobot robotFragment;
    public FragmentMainNewHomeMine mineFragment;
    public Fragment[] tabs;
    public TextView[] tabViews;
    public int currentTab = -1;

    /**
     * Set when the Mine tab is left, so its counts reload when it is shown again.
     */
    public boolean pendingRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.layout_main_new_z;
    }

    @Override
    public void initViews() {
        homeFragment = new FragmentMainNewHome2();
        orderFragment = new FragmentMainNewHomeOrder();
        robotFragment = new FragmentMainNewHomeRobot();
        mineFragment = new FragmentMainNewHomeMine();
        tabs = new Fragment[]{homeFragment, orderFragment, robotFragment, mineFragment};
        tabViews = new TextView[]{findViewById(R.id.layout_main_new_z_tab_home), findViewById(R.id.layout_main_new_z_tab_order),
                findViewById(R.id.layout_main_new_z_tab_robot), findViewById(R.id.layout_main_new_z_tab_mine)};
        for (int i = 0; i < tabViews.length; i++) {
            final int tab = i;
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
        showTab(TAB_HOME);
    }

    @Override
    public void initData() {
    }

    public void showTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        if (currentTab == TAB_MINE) {
            pendingRefresh = true;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
        }
        boolean firstShow = !tabs[tab].isAdded();
        if (firstShow) {
            transaction.add(R.id.layout_main_new_z_content, tabs[tab]);
        } else {
            transaction.show(tabs[tab]);
        }
        transaction.commitNow();
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == tab);
        }
        currentTab = tab;
        if (tab == TAB_ORDER && firstShow) {
            orderFragment.initData();
        }
        if (tab == TAB_MINE) {
            if (pendingRefresh) {
                pendingRefresh = false;
                mineFragment.refreshData();
            }
            mineFragment.getView().post(new Runnable() {
                @Override
                public void run() {
                    mineFragment.maybeShowGuide();
                }
            });
        }
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    /**
     * Runs once the Mine tab's guide is over: asks for the settings the app needs to keep working.
     */
    public void showPermissionChecklist() {
        MainPermissionDialogActivity.launchIfNotVisible(this);
    }

    public void FragmentMainNewZHomeClick(View v) {
        homeFragment.FragmentMainNewZHomeClick(v);
    }

    public void FragmentMineClick(View v) {
        mineFragment.FragmentMineClick(v);
    }
}
