/*
 * Shows an entry screen with three tiles: one opens the financial product list, one opens the
 * application form list, and one opens a picker of assessment platforms. Picking the first or
 * second platform writes a status code into the static NewURLConfig.ZXP_STATUS. It then asks the
 * server whether the stored Id is bound to that platform, and opens the assessment list only when
 * the reply code is 1. The requesting flag stops a second tap from starting an overlapping check.
 * A separate loader fetches financial product links for the stored Id, keeps them in bdInfoItems,
 * and can show them in a dialog whose rows open a web page.
 */
package com.selranex.carhome.feature.homenew;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.data.BDInfoItem;
import com.selranex.carhome.data.BDListInfo;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.data.XDSPAPI;
import com.selranex.carhome.data.ZXPAPI;
import com.selranex.carhome.data.ZXPSimpleResp;
import com.selranex.carhome.feature.xdsp.xdspnewnew.ShenQingBiaoListActivity;
import com.selranex.carhome.feature.zxp.AssessListActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.feature.xdsp.BDInfoAdapter;

import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.config.NewURLConfig;

import com.selranex.carhome.view.ListDialog;
import com.selranex.carhome.utils.AppUtils2;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import com.selranex.carhome.http.HttpSubscriber;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.dialog.SimplePickerDialog;

public class LuruMainActivity extends BaseHttpActivity {
    public LinearLayout bdLayout;

    /**
     * Guards openAssessIfBound: it is set to true before the check is sent and cleared in
     * doFinally, so taps made while a check is in flight are ignored.
     */
    public boolean requesting = false;

    /**
     * Platform choices for the picker, filled by initData; the click handler branches on the row
     * position, not on the SimpleItem id.
     */
    public ArrayList<SimpleItem> simpleItems = new ArrayList();

    public LinearLayout ysLayout;

    public LinearLayout pgLayout;

    public ImageView closeButton;

    /**
     * Product list from the most recent successful loadBdList; each success replaces the whole
     * list.
     */
    public List<BDInfoItem> bdInfoItems = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.layout_luru_main;
    }

    @Override
    public void initData() {
        ArrayList<SimpleItem> arrayList = this.simpleItems;
        // A list that already has entries is replaced, so running initData again still yields
        // exactly three items; an empty list is reused.
        if (arrayList == null || arrayList.size() > 0) {
            this.simpleItems = new ArrayList();
        }
        // Row order matters: positions 0, 1 and 2 are what the picker switch handles, and the ids
        // 1, 3 and 2 are not read by that switch.
        this.simpleItems.add(new SimpleItem(1, "太盟至信评", ""));
        this.simpleItems.add(new SimpleItem(3, "中远至信评", ""));
        this.simpleItems.add(new SimpleItem(2, "车置宝", ""));
    }

    @Override
    public void initViews() {
        bdLayout = (LinearLayout) findViewById(R.id.layout_luru_main_bd);
        ysLayout = (LinearLayout) findViewById(R.id.layout_luru_main_ys);
        pgLayout = (LinearLayout) findViewById(R.id.layout_luru_main_pg);
        closeButton = (ImageView) findViewById(R.id.layout_luru_main_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        bdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.startActivity(getRxActivity(), JinrongChanpinListActivity.class);
            }
        });

        ysLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LuruMainActivity.this, ShenQingBiaoListActivity.class));
            }
        });

        pgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimplePickerDialog.show(LuruMainActivity.this, "请选择", simpleItems, new ListDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(ListDialog dialog, BaseQuickAdapter adapter, View view, int position) {
                        dialog.dismiss();
                        // The tapped row position picks the branch; for example, tapping the
                        // second row gives position 1, which sets ZXP_STATUS to "2" before the
                        // check.
                        switch (position) {
                            case 0:
                                // userType must be set before the call below, because the binding
                                // request reads NewURLConfig.ZXP_STATUS.
                                NewURLConfig.ZXP_STATUS = "1";
                                openAssessIfBound();
                                break;
                            case 1:
                                NewURLConfig.ZXP_STATUS = "2";
                                openAssessIfBound();
                                break;
                            case 2:
                                // The third platform only shows a notice and sends no request.
                                ToastUtils.showShort("正在开发中！");
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens the assessment list only when the account is bound to the selected platform.
     */
    private void openAssessIfBound() {
        // If a check is already running, this tap is dropped rather than queued.
        if (requesting) {
            return;
        }
        requesting = true;
        // Sends the stored integer Id with the status code chosen in the picker; the network call
        // runs on the io scheduler and the result is handled on the main thread.
        ApiServiceProvider.getInstance().create(ZXPAPI.class).IsAccountBounded(SPUtils.getInstance().getInt("Id"), NewURLConfig.ZXP_STATUS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, error or disposal, so the loader is hidden
                        // and requesting is reset in every outcome; without the reset the pg tile
                        // would stop reacting.
                        dismissLoading();
                        requesting = false;
                    }
                })
                .subscribe(new HttpSubscriber<ZXPSimpleResp>() {
                    @Override
                    public void onSuccess(ZXPSimpleResp resp) {
                        // Only code 1 counts as bound; any other code shows the not-bound message
                        // and stays on this screen.
                        if (resp.getCode() == 1) {
                            startActivity(new Intent(LuruMainActivity.this, AssessListActivity.class));
                        } else {
                            ToastUtils.showLong("您未绑定至信平账号，无法进入!");
                        }
                    }
                });
    }

    /**
     * showProgress is unboxed in three checks, so it must not be null; true shows the loader and
     * then the product dialog, while false only refreshes bdInfoItems.
     */
    private void loadBdList(Boolean showProgress) {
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
                        if (showProgress) {
                            dismissLoading();
                        }
                    }
                })
                .subscribe(new HttpSubscriber<BDListInfo>() {
                    @Override
                    public void onSuccess(BDListInfo item) {
                        // The returned list is kept by reference, and that same object is what the
                        // dialog displays.
                        bdInfoItems = item.getBdilist();
                        if (showProgress) {
                            showFinanceProductDialog(bdInfoItems);
                        }
                    }
                });
    }

    private void showFinanceProductDialog(final List<BDInfoItem> items) {
        final ListDialog dialog = new ListDialog(getRxActivity());
        dialog.setCancelable(true);
        dialog.setTitle("请选择金融产品");
        BDInfoAdapter adapter = new BDInfoAdapter(R.layout.item_xdsp_dialog_form_type);
        dialog.setAdapter(adapter);
        adapter.setNewData(items);
        // The child-click listener fires for child views the adapter registers, not for a tap on
        // the row as a whole.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the captured items list, which is the list the adapter shows,
                // so each row maps to its own product; the link is the configured base URL
                // followed by that item's BDUrl, and the item's name becomes the page title.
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
