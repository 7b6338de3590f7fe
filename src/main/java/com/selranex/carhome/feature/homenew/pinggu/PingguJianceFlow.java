package com.selranex.carhome.feature.homenew.pinggu;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.config.NewURLConfig;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.data.ZXPAPI;
import com.selranex.carhome.data.ZXPSimpleResp;
import com.selranex.carhome.dialog.SimplePickerDialog;
import com.selranex.carhome.feature.zxp.AssessListActivity;
import com.selranex.carhome.http.HttpSubscriber;
import com.selranex.carhome.view.ListDialog;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The evaluation flow: the user picks the assessment platform, the server confirms that the
 * account is bound to it, and the assessment list opens.
 */
public class PingguJianceFlow {

    public static final int PLATFORM_TAIMENG = 1;
    public static final int PLATFORM_ZHONGYUAN = 2;
    public static final int PLATFORM_CHEZHIBAO = 3;

    /**
     * True while the user goes through the evaluation-and-inspection hub; the entries that start
     * a plain evaluation clear it.
     */
    public static boolean flowStarted = false;

    public static void startFlow(BaseHttpActivity activity) {
        startFlowWithOptions(activity, true, true, true);
    }

    /**
     * Offers the platforms whose flags are set.
     */
    public static void startFlowWithOptions(final BaseHttpActivity activity, boolean taimeng, boolean zhongyuan,
                                            boolean cheZhiBao) {
        final List<SimpleItem> items = new ArrayList<>();
        if (taimeng) items.add(new SimpleItem(PLATFORM_TAIMENG, "太盟至信评", ""));
        if (zhongyuan) items.add(new SimpleItem(PLATFORM_ZHONGYUAN, "中远至信评", ""));
        if (cheZhiBao) items.add(new SimpleItem(PLATFORM_CHEZHIBAO, "车置宝", ""));
        SimplePickerDialog.show(activity, "请选择", items, new ListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(ListDialog dialog, BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
                dialog.dismiss();
                int platform = items.get(position).getId();
                if (platform == PLATFORM_CHEZHIBAO) {
                    ToastUtils.showShort("正在开发中！");
                } else {
                    openAssessList(activity, String.valueOf(platform));
                }
            }
        });
    }

    /**
     * Opens the assessment list only when the account is bound to the chosen platform.
     */
    private static void openAssessList(final BaseHttpActivity activity, String userType) {
        NewURLConfig.ZXP_STATUS = userType;
        ApiServiceProvider.getInstance().create(ZXPAPI.class)
                .IsAccountBounded(SPUtils.getInstance().getInt("Id"), userType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<ZXPSimpleResp>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        activity.showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        activity.dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<ZXPSimpleResp>() {
                    @Override
                    public void onSuccess(ZXPSimpleResp resp) {
                        if (resp.getCode() == 1) {
                            activity.startActivity(new Intent(activity, AssessListActivity.class));
                        } else {
                            ToastUtils.showLong("您未绑定至信平账号，无法进入!");
                        }
                    }
                });
    }
}
