/*
 * Entry screen for the storefront application flow, with two option rows that both open
 * XichedianShenqingHubActivity. The first row passes isCarWash true and the second passes false,
 * so one hub screen serves both kinds of application. The status bar is made translucent, and a
 * spacer view is resized to the status bar's height so the content starts below it. The return row
 * finishes the activity.
 */
package com.selranex.carhome.feature.homenew.dianmian;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.gyf.immersionbar.ImmersionBar;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

public class DianmianShenqingHubActivity extends BaseHttpActivity {


    public View mImmersion;
    public LinearLayout mReturn;
    public TextView mCangkumingcheng;
    public RelativeLayout mDmsq_1_p;
    public RelativeLayout mDmsq_2_p;


    @Override
    public void initViews() {
        mImmersion = (View) findViewById(R.id.layout_wuliao_guanli_immersion);
        mReturn = (LinearLayout) findViewById(R.id.layout_wuliao_guanli_return);
        mCangkumingcheng = (TextView) findViewById(R.id.layout_wuliao_guanli_cangkumingcheng);
        mDmsq_1_p = (RelativeLayout) findViewById(R.id.layout_dmsq_1_p);
        mDmsq_2_p = (RelativeLayout) findViewById(R.id.layout_dmsq_2_p);


        ImmersionBar.with(getRxActivity())//透明状态栏
                .statusBarAlpha(0.3f).transparentStatusBar().init();
        // The translucent bar overlaps the layout, so the spacer takes the bar's measured height
        // in pixels; without this the header would sit under the status bar.
        int height = ImmersionBar.getStatusBarHeight(getRxActivity());
        ViewGroup.LayoutParams layoutParams = mImmersion.getLayoutParams();
        layoutParams.height = height;
        mImmersion.setLayoutParams(layoutParams);

        mDmsq_1_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true selects the car-wash variant; the hub reads it back from the "key" extra.
                XichedianShenqingHubActivity.start(getRxActivity(), true);
            }
        });

        mDmsq_2_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XichedianShenqingHubActivity.start(getRxActivity(), false);
            }
        });


        //返回
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRxActivity().finish();
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dianmian_shenqing;
    }

}
