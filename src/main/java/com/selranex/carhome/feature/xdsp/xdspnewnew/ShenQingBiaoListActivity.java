/*
 * Shows a screen of four tappable images, each of which opens a different application screen.
 * initViews binds the four ImageView fields and has Glide load a bundled mipmap resource into each
 * one. initData then attaches the click handlers and sets the bar title. initData dereferences the
 * image fields, so it needs initViews to have run first. Three images start native activities; the
 * fourth opens a web page through BaseWebViewActivity.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.ShenQingBiaoXianFengActivity;
import com.selranex.carhome.feature.xdsp.xdspnewnew.zhongguogongshang.ShenQingBiaoZhongGuoGongShangActivity;
import com.selranex.carhome.feature.xdsp.xdspnewnew.zhongyuanhaiyun.ZongHeYuShenActivity;
import com.daltevex.tcraftlib.base.BaseActivity;

import com.selranex.carhome.config.ApiConfig;

import com.daltevex.tcraftlib.listener.OnSingleClickListener;

public class ShenQingBiaoListActivity extends BaseActivity {

    /**
     * Assigned in initViews and read in initData. Each image works as the button for one
     * destination.
     */
    public ImageView xianFengImage;
    public ImageView zhongYuanImage;
    public ImageView gongShangImage;
    public ImageView suMengImage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_xdsp_new_shenqingbiao;
    }

    @Override
    public void initViews() {
        xianFengImage = findViewById(R.id.iv_sqb_xianfeng);
        zhongYuanImage = findViewById(R.id.iv_sqb_zhongyuan);
        gongShangImage = findViewById(R.id.iv_sqb_gongshang);
        suMengImage = findViewById(R.id.iv_sqb_sumeng);

        // The drawable resource id is boxed as an Integer so that Glide treats it as a resource,
        // not a URL or file path.
        Glide.with(this).load(Integer.valueOf(R.mipmap.icon_sqb_xianfeng)).into(xianFengImage);
        Glide.with(this).load(Integer.valueOf(R.mipmap.icon_sqb_zhongyuan)).into(zhongYuanImage);
        Glide.with(this).load(Integer.valueOf(R.mipmap.icon_sqb_gongshang)).into(gongShangImage);
        Glide.with(this).load(Integer.valueOf(R.mipmap.icon_jinanzhihang)).into(suMengImage);
    }

    @Override
    public void initData() {
        xianFengImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Starts the target activity with a bare Intent that carries no extras.
                Intent intent = new Intent(ShenQingBiaoListActivity.this, ShenQingBiaoXianFengActivity.class);
                startActivity(intent);
            }
        });

        zhongYuanImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                Intent intent = new Intent(ShenQingBiaoListActivity.this, ZongHeYuShenActivity.class);
                startActivity(intent);
            }
        });


        gongShangImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShenQingBiaoListActivity.this, ShenQingBiaoZhongGuoGongShangActivity.class);
                startActivity(intent);
            }
        });

        suMengImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is built at tap time from the configured base URL and the employee id
                // stored under "Id". That way it reflects the id saved when the user taps, not
                // when the screen opened.
                BaseWebViewActivity.Companion.start(ShenQingBiaoListActivity.this,
                        ApiConfig.getBaseUrl() + "/MTArea/Apply/GongHangLinrunApplyListView?EmployeeId=" + SPUtils.getInstance().getInt("Id"),
                        "预审", false);
            }
        });

        // Routes the toolbar back button through onBackPressed, so it behaves like the system back
        // key.
        findViewById(R.id.ll_back).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                onBackPressed();
            }
        });

        TextView tvTitle = findViewById(R.id.tv_bar_title);
        tvTitle.setText("预审批列表");
    }


}
