/*
 * Shows a step-by-step flow screen with six step buttons, a pulsing image that leads to a
 * detailed-flow overlay, and a back button. initViews binds the views and starts an endless scale
 * animation on the detail image. PingguJianceClick routes each tap by view id: it shows or hides
 * the flow overlay, finishes the screen, or opens the next screen or tool. Step 1 also sets the
 * shared PingguJianceFlow.flowStarted flag before opening the hub screen, and onDestroy stops the
 * animation.
 */
package com.selranex.carhome.feature.homenew.pinggu;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.tools.ToolLauncher;
import com.selranex.carhome.utils.AppUtils2;

public class PingguJianCeActvity extends BaseHttpActivity {

    public LinearLayout detailLayout;
    public ImageView detailImage;
    public ScaleAnimation pulseAnimation;
    public ImageView backButton;
    public LinearLayout step1Layout;
    public LinearLayout step2Layout;
    public LinearLayout step3Layout;
    public LinearLayout step4Layout;
    public LinearLayout step5Layout;
    public LinearLayout step6Layout;
    /**
     * Overlay with the detailed flow, shown and hidden only through PingguJianceClick.
     */
    public RelativeLayout flowLayout;
    public View flowBackView;
    public ImageView flowCloseButton;

    @Override
    public int getLayoutId() {
        return R.layout.layout_pinggu_jiance_new;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {

        detailLayout = findViewById(R.id.layout_pinggu_jiance_xiangxiliucheng);
        detailImage = findViewById(R.id.layout_pinggu_jiance_xiangxiliucheng_img);
        backButton = findViewById(R.id.layout_pinggu_jiance_return);
        step1Layout = findViewById(R.id.layout_pinggu_jiance_step1);
        step2Layout = findViewById(R.id.layout_pinggu_jiance_step2);
        step3Layout = findViewById(R.id.layout_pinggu_jiance_step3);
        step4Layout = findViewById(R.id.layout_pinggu_jiance_step4);
        step5Layout = findViewById(R.id.layout_pinggu_jiance_step5);
        step6Layout = findViewById(R.id.layout_pinggu_jiance_step6);
        flowLayout = findViewById(R.id.layout_pinggu_jiance_liucheng_parent);
        flowBackView = findViewById(R.id.layout_pinggu_jiance_liucheng_back);
        flowCloseButton = findViewById(R.id.layout_pinggu_jiance_liucheng_close);

        startPulseAnimation();

    }

    private void startPulseAnimation() {

        // Scales from 1x to 1.5x on both axes around the view's centre, with the pivot at 0.5 of
        // its own width and height.
        pulseAnimation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);// 创建一个缩放动画
        pulseAnimation.setDuration(1000);//设置动画时间
        // With REVERSE repeat below, one 1000 ms cycle grows and the next shrinks, so a full pulse
        // takes 2000 ms and goes on until it is cancelled.
        pulseAnimation.setFillAfter(false);
        pulseAnimation.setRepeatCount(Animation.INFINITE);//设置动画重复播放次数
        pulseAnimation.setRepeatMode(Animation.REVERSE);//设置动画的重复模式


        //动画
        detailImage.startAnimation(pulseAnimation);

    }

    /**
     * One click handler for the screen's buttons, chosen by the clicked view's id; ids not listed
     * are ignored.
     */
    public void PingguJianceClick(View view) {
        switch (view.getId()) {
            case R.id.layout_pinggu_jiance_return:

                getRxActivity().finish();

                break;

            case R.id.layout_pinggu_jiance_xiangxiliucheng:

                flowLayout.setVisibility(View.VISIBLE);

                break;

            // Both the overlay background and its close icon hide the overlay.
            case R.id.layout_pinggu_jiance_liucheng_back:
            case R.id.layout_pinggu_jiance_liucheng_close:

                flowLayout.setVisibility(View.GONE);

                break;

            case R.id.layout_pinggu_jiance_step1:

                // Set before the hub opens; the hub also sets it when its views are created.
                PingguJianceFlow.flowStarted = true;

                AppUtils2.startActivity(getRxActivity(), PingguJianceHubNewActivity.class);

                break;
            case R.id.layout_pinggu_jiance_step2:

                // Steps 2 to 6 each open a tool named by a string resource instead of starting an
                // activity directly.
                ToolLauncher.launch(getRxActivity(), AppUtils2.getString(R.string.str_frg_home1_tools_zbsh));

                break;

            case R.id.layout_pinggu_jiance_step3:

                ToolLauncher.launch(getRxActivity(), AppUtils2.getString(R.string.str_frg_home1_tools_cych));

                break;

            case R.id.layout_pinggu_jiance_step4:

                ToolLauncher.launch(getRxActivity(), AppUtils2.getString(R.string.str_frg_home1_tools_jcbg));

                break;

            case R.id.layout_pinggu_jiance_step5:

                ToolLauncher.launch(getRxActivity(), AppUtils2.getString(R.string.str_frg_home1_tools_cysc));

                break;

            case R.id.layout_pinggu_jiance_step6:

                ToolLauncher.launch(getRxActivity(), AppUtils2.getString(R.string.str_frg_home1_tools_ybbl));

                break;


        }
    }


    @Override
    public void onDestroy() {

        // Cancels the endless animation and drops the reference before the base teardown; the null
        // check keeps a second call harmless.
        if (pulseAnimation != null) {
            pulseAnimation.cancel();
            pulseAnimation = null;
        }

        super.onDestroy();
    }
}
