/*
 * Entry screen for dealer management that only routes to other screens. It binds its views, sets
 * the title bar and a white status bar, then attaches three click handlers. Adding goes first
 * through the hint page. Visit search and visit history open their screens directly. No data is
 * requested here, despite the HTTP-capable base class, and initData is empty.
 */
package com.selranex.carhome.feature.csgl.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseHttpActivity;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;

/**
 * 车商管理Hub
 */

public class CheshangGuanliNewHubActivity extends BaseHttpActivity {

    public LinearLayout rootLayout;
    public ImageView topImage;
    public ImageView hubImage;
    public TextView addButton;
    public TextView visitButton;
    public LinearLayout historyLayout;

    @Override
    public int getLayoutId() {
        return R.layout.layout_csgl_new_hub;
    }

    /**
     * 初始化布局控件
     */
    @Override
    public void initViews() {
        // rootLayout must be bound before the status-bar call below, which receives it as an
        // argument.
        rootLayout = findViewById(R.id.rootView);
        topImage = findViewById(R.id.layout_csgl_new_hub_top);
        hubImage = findViewById(R.id.layout_csgl_new_hub);
        addButton = findViewById(R.id.layout_csgl_new_hub_add);
        visitButton = findViewById(R.id.layout_csgl_new_hub_baifang);
        historyLayout = findViewById(R.id.layout_csgl_new_hub_wdbfjl);
        // 导航栏
        AppUtils2.setTitle(getRxActivity(), "车商管理");
        // 状态栏
        StatusBarUtils.setStatusBarColor(getRxActivity(), false, rootLayout, AppUtils2.getColor(R.color.colorWhite));

        // 添加摆访终端
        addButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // 跳转到“摆访终端提示页”
                AppUtils2.startActivity(getRxActivity(), CheshangGuanliHintDialogActivity.class);
            }
        });

        // 摆访查询
        visitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // 跳转到“摆访查询页”
                AppUtils2.startActivity(getRxActivity(), CarDealerVisitNewActivity.class);
            }
        });

        // 我的摆访记录
        historyLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // 跳转到“摆访记录页”
                AppUtils2.startActivity(getRxActivity(), CarDealeHistoryNewActivity.class);
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }
}
