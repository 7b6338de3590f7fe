/*
 * Lists special-application entries. The first row opens QingJiaWebViewActivity through
 * startWithType with type 4 and the second with type 5, and the back image finishes the activity.
 * Nothing is loaded, so initData is empty.
 */
package com.selranex.carhome.feature.modules.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selranex.carhome.R;
import com.selranex.carhome.feature.oa.QingJiaWebViewActivity;
import com.daltevex.tcraftlib.app.AppContext;
import com.daltevex.tcraftlib.base.BaseActivity;

/**
 * 特殊申请入口，各条目按类型打开对应网页
 */
public class TeshuShenqingHubActivity extends BaseActivity {

    public RelativeLayout dsbdsqLayout;

    public RelativeLayout eightWLayout;

    public ImageView backButton;

    @Override
    public int getLayoutId() {
        return R.layout.layout_teshu_shenqing;
    }

    @Override
    public void initViews() {
        dsbdsqLayout = findViewById(R.id.layout_teshu_shenqing_dsbdsq);
        eightWLayout = findViewById(R.id.layout_teshu_shenqing_8w);
        backButton = findViewById(R.id.layout_teshu_shenqing_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dsbdsqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the application context from AppContext rather than this activity,
                // together with this row's type number; the row below does the same with its own
                // number.
                QingJiaWebViewActivity.startWithType(AppContext.getApp(),4);
            }
        });
        eightWLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QingJiaWebViewActivity.startWithType(AppContext.getApp(),5);
            }
        });
    }

    @Override
    public void initData() {

    }
}
