/*
 * Shows one penalty record passed in as JSON and tells the server that record has been read. start
 * puts the JSON in the "bean" extra; initViews parses it with Gson, fills the title, status, date,
 * amount and note views, then calls markAsRead with the record ID. A missing or empty extra shows
 * an error toast and leaves the views empty.
 */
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

import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.http.HttpSubscriber;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChufaDetailActivity extends BaseHttpActivity {
    /**
     * The string must be a record in JSON; initViews parses it as a ChufaListBaseBean.
     */
    public static void start(Activity activity, String str) {
        Intent intent = new Intent(activity, ChufaDetailActivity.class);
        intent.putExtra("bean", str);
        activity.startActivity(intent);
    }

    /**
     * Sends the record ID to the read endpoint with a loading indicator; the response body is not
     * used.
     */
    private void markAsRead(String str) {
        ApiServiceProvider.getInstance().create(ChufaApis.class).chufaInfoRead(str).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                ChufaDetailActivity.this.showLoading();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                ChufaDetailActivity.this.dismissLoading();
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new HttpSubscriber<NoMsgBean>() {
            @Override
            public void onSuccess(NoMsgBean noMsgBean) {
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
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
        this.titleView.setText("处罚详情");
        // The extra set by start is the only data source; this screen makes no request to load the
        // record.
        String stringExtra = getIntent().getStringExtra("bean");
        if (!TextUtils.isEmpty(stringExtra)) {
            ChufaListBean.ChufaListBaseBean chufaListBaseBean = new Gson().fromJson(stringExtra, ChufaListBean.ChufaListBaseBean.class);
            this.itemTitleView.setText(chufaListBaseBean.getPunishTitle());
            // IsRead 0 shows the unread label and color, any other value the read ones, taken from
            // the record as it was passed in.
            this.itemStatusView.setText(chufaListBaseBean.getIsRead() == 0 ? "未读" : "已读");
            this.itemDateView.setText(chufaListBaseBean.getCreateTime());
            this.itemAmountView.setText("" + chufaListBaseBean.getFine());
            this.itemDescView.setText(chufaListBaseBean.getNote());
            this.itemStatusView.setTextColor(AppUtils2.getColor(chufaListBaseBean.getIsRead() == 0 ? R.color.color_chufa_listy_unread : R.color.color_chufa_listy_read));
            // The status shown stays as passed in; marking as read here does not update the view.
            markAsRead(String.valueOf(chufaListBaseBean.getID()));
            return;
        }
        // Reached when the extra is missing or empty.
        ToastUtils.showShort("数据错误");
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
