/*
 * Hub screen for one kind of application, chosen by the boolean "key" extra that start writes:
 * true is the car-wash shop and false is the repair station, and the title text follows this
 * choice. The two option rows pass the same flag on. One opens DianmianShenqingSubmitActivity to
 * submit a new application, and the other opens WodeShenqingActivity to list existing ones. The
 * title bar's return row calls onBackPressed.
 */
package com.selranex.carhome.feature.homenew.dianmian;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.view.TitleBarView;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.utils.ImageLoader;

import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;

public class XichedianShenqingHubActivity extends BaseHttpActivity {

    public static void start(Activity activity, boolean isCarWash) {
        Intent i = new Intent(activity, XichedianShenqingHubActivity.class);
        i.putExtra("key", isCarWash);
        activity.startActivity(i);
    }

    public View statusBarView;
    public TitleBarView titleBar;
    public LinearLayout dianmianOptionLayout;
    public LinearLayout wodeOptionLayout;

    public boolean isCarWash = false;

    @Override
    public void initViews() {
        // Read first because the title text and both option listeners depend on it; a missing
        // extra defaults to false, the repair-station variant.
        isCarWash = getIntent().getBooleanExtra("key", false);
        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils2.getColor(R.color.colorWhite));

        LinearLayout linearLayout = findViewById(R.id.act_title_view_return);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView textView = findViewById(R.id.act_rixing_pm_title);
        textView.setTextColor(AppUtils2.getColor(R.color.textBlack));
        textView.setText(isCarWash ? "洗车店申请" : "维修站申请");
        // The title bar is restyled with a white background, black text and a dark back arrow to
        // match the white status bar set above.
        findViewById(R.id.act_title_view_root2).setBackgroundColor(AppUtils2.getColor(R.color.colorWhite));
        ImageView iv = findViewById(R.id.act_title_view_img);
        ImageLoader.with(getApplicationContext()).load(R.mipmap.icon_arrow_left_black2).into(iv);
        statusBarView = findViewById(R.id.act_immersion_view);
        titleBar = (TitleBarView) findViewById(R.id.titleBar);

        dianmianOptionLayout = (LinearLayout) findViewById(R.id.layout_xichedian_shenqing_p_1);
        wodeOptionLayout = (LinearLayout) findViewById(R.id.layout_xichedian_shenqing_p_2);
        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils2.getColor(R.color.colorWhite));
        dianmianOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners read the isCarWash field at click time, so they see the value
                // taken from the intent at the top of initViews.
                DianmianShenqingSubmitActivity.start(getRxActivity(), isCarWash);
            }
        });
        wodeOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WodeShenqingActivity.start(getRxActivity(), isCarWash);
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_xichedian_shenqing;
    }
}
