package com.selranex.carhome.feature.oa;

import android.view.View;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

/**
 * 每日签到: opened from the home head buttons and the office hub. The first commit has no page for
 * it, so it shows its title and that it is not open yet.
 */
public class DaKaQianDaActivity extends BaseHttpActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_not_open;
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_oa_not_open_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_oa_not_open_title)).setText("每日签到");
    }

    @Override
    public void initData() {
    }
}
