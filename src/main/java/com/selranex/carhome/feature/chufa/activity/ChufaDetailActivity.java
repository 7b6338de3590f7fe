package com.selranex.carhome.feature.chufa.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.ChufaApis;
import com.selranex.carhome.data.modelz.ChufaListBean;
import com.selranex.carhome.data.modelz.NoMsgBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import api.ApiServiceProvider;
import callback.HttpSubscriber;
import util.AppUtils2;
import util.StatusBarUtils;

import e9.e_2;

import zc.g_2;

public class ChufaDetailActivity extends BaseHttpActivity {
    public static void start(Activity activity, String str) {
        Intent intent = new Intent(activity, ChufaDetailActivity.class);
        intent.putExtra("bean", str);
        activity.startActivity(intent);
    }

    private void markAsRead(String str) {
        ApiServiceProvider.getInstance().create(ChufaApis.class).chufaInfoRead(str).c(ud.b_2.b()).g(new g_2<wc.b_2>() {
            @Override
            public void accept(wc.b_2 disposable) throws Exception {
                ChufaDetailActivity.this.showLoading();
            }
        }).b(new zc.a_2() {
            @Override
            public void run() throws Exception {
                ChufaDetailActivity.this.showPermissionDialog();
            }
        }).a(uc.a_2.a()).a(bindToLifecycle()).subscribe(new HttpSubscriber<NoMsgBean>() {
            @Override
            public void onSuccess(NoMsgBean noMsgBean) {
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(getRxActivity(), findViewById(R.id.rootView), AppUtils2.getColor(R.color.color_chufa_immersion));
        this.backLayout = (LinearLayout) findViewById(R.id.layout_chufa_back);
        this.titleView = (TextView) findViewById(R.id.title);
        this.itemLayout = (LinearLayout) findViewById(R.id.item_chufa_list_p);
        this.itemTitleView = (TextView) findViewById(R.id.item_chufa_list_title);
        this.itemStatusView = (TextView) findViewById(R.id.item_chufa_list_status);
        this.itemDateView = (TextView) findViewById(R.id.item_chufa_list_riqi);
        this.itemAmountView = (TextView) findViewById(R.id.item_chufa_list_jine);
        this.itemDescView = (TextView) findViewById(R.id.item_chufa_list_desc);
        this.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChufaDetailActivity.this.getRxActivity().finish();
            }
        });
        this.titleView.setText("");
        String stringExtra = getIntent().getStringExtra("bean");
        if (!TextUtils.isEmpty(stringExtra)) {
            ChufaListBean.ChufaListBaseBean chufaListBaseBean = new e_2().a(stringExtra, ChufaListBean.ChufaListBaseBean.class);
            this.itemTitleView.setText(chufaListBaseBean.getPunishTitle());
            this.itemStatusView.setText(chufaListBaseBean.getIsRead() == 0 ? "" : "");
            this.itemDateView.setText(chufaListBaseBean.getCreateTime());
            this.itemAmountView.setText("" + chufaListBaseBean.getFine());
            this.itemDescView.setText(chufaListBaseBean.getNote());
            this.itemStatusView.setTextColor(AppUtils2.getColor(chufaListBaseBean.getIsRead() == 0 ? R.color.color_chufa_listy_unread : R.color.color_chufa_listy_read));
            markAsRead(String.valueOf(chufaListBaseBean.getID()));
            return;
        }
        ToastUtils.showShort("");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_chufa_detail;
    }

    public LinearLayout itemLayout;
    public TextView itemAmountView;
    public TextView itemDateView;
    public TextView itemDescView;
    public TextView itemStatusView;
    public TextView itemTitleView;
    public LinearLayout backLayout;
    public TextView titleView;
}
