/*
 * Business-handling screen with six tiles: four open other screens, one opens a loan-interest
 * calculator web page, and one only shows a notice. The calculator link is built from the
 * configured base URL and the area string stored under User_Area. A loader fetches financial
 * product links for the stored integer Id and keeps them in bdInfoItems. When asked to show
 * progress, it presents them in a dialog where a row's child click opens that product's web page
 * and closes the dialog.
 */
package com.selranex.carhome.feature.homenew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.data.BDInfoItem;
import com.selranex.carhome.data.BDListInfo;
import com.selranex.carhome.data.XDSPAPI;
import com.selranex.carhome.feature.bggl.ContractManagementActivity;
import com.selranex.carhome.feature.xdsp.xdspnewnew.ShenQingBiaoListActivity;
import com.selranex.carhome.feature.xdsp.xjcs.XinJinCheShangActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.feature.xdsp.BDInfoAdapter;

import com.selranex.carhome.config.ApiConfig;

import com.selranex.carhome.utils.AppUtils2;

import io.reactivex.functions.Consumer;
import com.selranex.carhome.view.ListDialog;
import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;
import com.selranex.carhome.http.HttpSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.selranex.carhome.api.ApiServiceProvider;

/**
 * 业务办理界面
 */
public class YewuBanliActivity extends BaseHttpActivity {
    public ImageView returnButton;
    public RelativeLayout xinjinLayout;
    public RelativeLayout shenqingLayout;
    public RelativeLayout jinrongLayout;
    public RelativeLayout contractLayout;
    public LinearLayout chedaiCalcLayout;
    public LinearLayout gpsLayout;

    /**
     * Product list from the most recent successful load; each success replaces the whole list.
     */
    public List<BDInfoItem> bdInfoItems = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.layout_yewubanli;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Sets the status bar alpha to 0.3 for this screen.
        ImmersionBar.with(getRxActivity()).statusBarAlpha(0.3f).init();
        returnButton = (ImageView) findViewById(R.id.layout_yewubanli_return);
        xinjinLayout = (RelativeLayout) findViewById(R.id.layout_yewubanli_1_p);
        shenqingLayout = (RelativeLayout) findViewById(R.id.layout_yewubanli_2_p);
        jinrongLayout = (RelativeLayout) findViewById(R.id.layout_yewubanli_3_p);
        contractLayout = (RelativeLayout) findViewById(R.id.layout_yewubanli_4_p);
        chedaiCalcLayout = (LinearLayout) findViewById(R.id.layout_yewubanli_chedaishisuan);
        gpsLayout = (LinearLayout) findViewById(R.id.layout_yewubanli_gps);


        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRxActivity().finish();
            }
        });

        xinjinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the first four tiles only launches its screen and passes no extras.
                AppUtils2.startActivity(getRxActivity(), XinJinCheShangActivity.class);
            }
        });

        shenqingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.startActivity(getRxActivity(), ShenQingBiaoListActivity.class);

            }

        });

        jinrongLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.startActivity(getRxActivity(), JinrongChanpinListActivity.class);
            }
        });

        contractLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.startActivity(getRxActivity(), ContractManagementActivity.class);
            }
        });

        chedaiCalcLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked example: with User_Area stored as Beijing, the page loaded is the base
                // URL followed by /Home/Calculater?Area=Beijing, with the area appended exactly as
                // stored.
                BaseWebViewActivity.Companion.start(getRxActivity(), ApiConfig.getBaseUrl() + "/Home/Calculater?Area=" + SPUtils.getInstance().getString("User_Area"), "车贷利息计算器", false);

            }
        });

        gpsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The GPS tile sends no request and opens nothing; it only shows a short toast.
                ToastUtils.showShort("敬请期待");
            }
        });

    }

    /**
     * showProgress is unboxed in three checks, so it must not be null; with false, the call only
     * refreshes bdInfoItems and shows neither the loader nor the dialog.
     */
    private void loadBdList(Boolean showProgress) {
        // Sends the stored integer Id; the network call runs on the io scheduler, and success is
        // handled on the main thread.
        ApiServiceProvider.getInstance().create(XDSPAPI.class).getUrl(SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (showProgress) {
                            showLoading();
                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // This check is paired with the one in doOnSubscribe, so the loader is
                        // dismissed only if it was shown; doFinally runs after success, error or
                        // disposal.
                        if (showProgress) {
                            dismissLoading();
                        }
                    }
                })
                .subscribe(new HttpSubscriber<BDListInfo>() {
                    @Override
                    public void onSuccess(BDListInfo item) {
                        // The returned list is stored by reference, and the same list feeds the
                        // dialog.
                        bdInfoItems = item.getBdilist();
                        if (showProgress) {
                            showFinanceProductDialog(bdInfoItems);
                        }
                    }
                });
    }


    /**
     * There is no setCancelable call here, so the dialog keeps whatever cancel behaviour
     * ListDialog sets by default.
     */
    private void showFinanceProductDialog(final List<BDInfoItem> items) {
        final ListDialog dialog = new ListDialog(getRxActivity());
        dialog.setTitle("请选择金融产品");
        BDInfoAdapter adapter = new BDInfoAdapter(R.layout.item_xdsp_dialog_form_type);
        dialog.setAdapter(adapter);
        adapter.setNewData(items);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the captured items list, which is the list the adapter
                // displays; the link is the base URL plus that item's BDUrl, and its name becomes
                // the page title.
                String url = ApiConfig.getBaseUrl() + items.get(position).getBDUrl();
                BaseWebViewActivity.Companion.start(getRxActivity(), url, items.get(position).getName(), false);
                // The dialog is dismissed after the web page is started, so it is gone when the
                // user comes back.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
