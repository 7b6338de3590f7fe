/*
 * Shows a menu of office functions. initViews makes the status bar transparent, looks up a return
 * row and six menu rows, and gives each one a click handler. The return row finishes this
 * activity. Each menu row opens one fixed target through AppUtils2.startActivity, in order
 * NoticeListActivity, DaKaQianDaActivity, TongxunluActivity, ChufaActivity, EmailMuBanActivity and
 * WuliaoGuanliActivity. Nothing is loaded, so initData stays empty.
 */
package com.selranex.carhome.feature.modules.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selranex.carhome.R;
import com.selranex.carhome.feature.chufa.activity.ChufaActivity;
import com.selranex.carhome.feature.minenew.tongxunlu.TongxunluActivity;
import com.selranex.carhome.feature.minenew.wuliaoguanli.WuliaoGuanliActivity;
import com.selranex.carhome.feature.notice.NoticeListActivity;
import com.selranex.carhome.feature.oa.DaKaQianDaActivity;
import com.selranex.carhome.feature.oa.EmailMuBanActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.utils.AppUtils2;

/**
 * 内勤功能合集
 */
public class OfficalManageActivity extends BaseHttpActivity {

    /**
     * Set in initViews from layout_offical_manage_return; its handler finishes the activity and
     * returns to the previous screen.
     */
    public RelativeLayout returnLayout;

    /**
     * The six menu fields are filled from layout_offical_manage_btn1 to btn6 in initViews, and
     * each is used only to attach its click handler.
     */
    public LinearLayout menuButton1;

    public LinearLayout menuButton2;

    public LinearLayout menuButton3;

    public LinearLayout menuButton4;

    public LinearLayout menuButton5;

    public LinearLayout menuButton6;

    @Override
    public int getLayoutId() {
        return R.layout.layout_offical_manage;
    }

    @Override
    public void initViews() {
        // Alpha 0 together with transparentStatusBar lets the layout draw under a fully
        // see-through status bar.
        ImmersionBar.with(getRxActivity()).statusBarAlpha(0f).transparentStatusBar().init();

        returnLayout = findViewById(R.id.layout_offical_manage_return);

        menuButton1 = findViewById(R.id.layout_offical_manage_btn1);
        menuButton2 = findViewById(R.id.layout_offical_manage_btn2);
        menuButton3 = findViewById(R.id.layout_offical_manage_btn3);
        menuButton4 = findViewById(R.id.layout_offical_manage_btn4);
        menuButton5 = findViewById(R.id.layout_offical_manage_btn5);
        menuButton6 = findViewById(R.id.layout_offical_manage_btn6);

        returnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRxActivity().finish();
            }
        });

        menuButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each menu handler passes this activity as the starting context plus a fixed
                // target class, and the five rows below repeat the same pattern.
                AppUtils2.startActivity(getRxActivity(), NoticeListActivity.class);
            }
        });

        menuButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.startActivity(getRxActivity(), DaKaQianDaActivity.class);
            }
        });
        menuButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.startActivity(getRxActivity(), TongxunluActivity.class);
            }
        });
        menuButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.startActivity(getRxActivity(), ChufaActivity.class);
            }
        });
        menuButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.startActivity(getRxActivity(), EmailMuBanActivity.class);
            }
        });
        menuButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.startActivity(getRxActivity(), WuliaoGuanliActivity.class);
            }
        });

    }

    /**
     * Empty because the menu needs no data; all the work happens in initViews.
     */
    @Override
    public void initData() {

    }
}
