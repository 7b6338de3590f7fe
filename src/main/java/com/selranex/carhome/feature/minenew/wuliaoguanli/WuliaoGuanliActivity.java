/*
 * Shows a material-management screen for the logged-in user, whose id and username are read from
 * SPUtils. Setup binds the views, sizes a placeholder status bar, builds a three-column grid of
 * operation entries and requests the user's warehouse list. A warehouse is then chosen
 * automatically or through a picker. Choosing one stores its id in the static warehouseId and
 * fetches permission info, which applyPermissions turns into counter values, row visibility and
 * the entry list from buildOperationItems. Entry taps dispatch on the entry name to native screens
 * or web pages, and counter taps open web pages keyed by warehouseId and an a_key number.
 */
package com.selranex.carhome.feature.minenew.wuliaoguanli;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.data.model.CanCaoZuoWuLiaoInfo;
import com.selranex.carhome.data.model.CangkuListBean;
import com.selranex.carhome.data.modelz.WuliaoGuanliNewBean;
import com.selranex.carhome.feature.oa.wlgl.ChuKuGuanliActivity;
import com.selranex.carhome.feature.oa.wlgl.KuWeiYiDongActivity;
import com.selranex.carhome.feature.oa.wlgl.KuaiJieLiuChengActivity;
import com.selranex.carhome.feature.oa.wlgl.LiuChengShenPiActivity;
import com.selranex.carhome.feature.oa.wlgl.RuKuGuanLiActivity;
import com.selranex.carhome.feature.oa.wlgl.WaiGouRuKuActivity;
import com.selranex.carhome.feature.oa.wlgl.WuLiaoYanShouActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.selranex.carhome.feature.minenew.wuliaoguanli.adapter.OperationAdapter;

import com.selranex.carhome.api.ApiServiceProvider;

import com.selranex.carhome.config.ApiConfig;

import com.selranex.carhome.view.ListDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.selranex.carhome.http.HttpSubscriber;

import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.dialog.SimplePickerDialog;

/**
 * 物料管理
 */

public class WuliaoGuanliActivity extends BaseHttpActivity {


    public TextView warehouseNameView;
    public LinearLayout returnLayout;
    public LinearLayout infoTitleLayout;
    public TextView inboundView;
    public TextView outboundView;
    public TextView stockTotalView;
    public LinearLayout inboundLayout;
    public LinearLayout outboundLayout;
    public LinearLayout stockTotalLayout;
    public LinearLayout pendingAuditLayout;
    public TextView usedView;
    public LinearLayout usedLayout;
    /**
     * Grid of operation entries whose data is replaced wholesale by setNewData each time
     * permissions are applied or the warehouse list comes back empty.
     */
    public RecyclerView mRecyclerView;
    /**
     * Looked up with the same id as mRecyclerView, so both fields reference the same RecyclerView.
     */
    public RecyclerView secondaryRecycler;
    public OperationAdapter operationAdapter;
    /**
     * Static, so the value is shared by every instance and survives after this screen closes. "-1"
     * marks that no warehouse is selected; it is embedded as whId in counter URLs and checked in
     * onResume before refreshing.
     */
    public static String warehouseId = "-1";
    public TextView pendingAuditView;
    /**
     * immersionView is a placeholder resized to the status bar height; pendingAuditSpace is shown
     * and hidden together with pendingAuditLayout.
     */
    public View immersionView, pendingAuditSpace;

    @Override
    public int getLayoutId() {
        // The layout must contain every id looked up in initViews, otherwise the findViewById
        // calls return null and later setters throw.
        return R.layout.layout_wuliao_guanli;
    }

    @Override
    public void initViews() {
        //效果颜色 = （输入透明颜色）+（1-透明颜色alpha..BarAlpha） * （输入栏颜色）。
        ImmersionBar.with(getRxActivity()).statusBarAlpha(0.3f).init();

        // Counter, row and title views bound here are later filled or toggled by applyPermissions,
        // so they must be assigned before any warehouse response arrives.
        returnLayout = findViewById(R.id.layout_wuliao_guanli_return);

        infoTitleLayout = findViewById(R.id.layout_wuliao_guanli_info_title);
        warehouseNameView = findViewById(R.id.layout_wuliao_guanli_cangkumingcheng);
        inboundView = findViewById(R.id.layout_wuliao_guanli_dairuku);
        outboundView = findViewById(R.id.layout_wuliao_guanli_daichuku);
        stockTotalView = findViewById(R.id.layout_wuliao_guanli_kucun);
        inboundLayout = findViewById(R.id.layout_wuliao_guanli_dairuku_p);
        outboundLayout = findViewById(R.id.layout_wuliao_guanli_daichuku_p);
        stockTotalLayout = findViewById(R.id.layout_wuliao_guanli_kucunzongliang_p);
        pendingAuditLayout = findViewById(R.id.layout_wuliao_guanli_daishenhe_p);
        pendingAuditView = findViewById(R.id.layout_wuliao_guanli_daishenhe);
        pendingAuditSpace = findViewById(R.id.layout_wuliao_guanli_daishenhe_space);


        //虚拟的假的状态栏
        immersionView = findViewById(R.id.layout_wuliao_guanli_immersion);
        // The real status bar is made translucent above, so content would slide under it; giving
        // the placeholder view exactly the status bar height keeps the layout below it.
        int height = ImmersionBar.getStatusBarHeight(getRxActivity());
        ViewGroup.LayoutParams layoutParams = immersionView.getLayoutParams();
        layoutParams.height = height;
        immersionView.setLayoutParams(layoutParams);


        returnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRxActivity().finish();
            }
        });

        mRecyclerView = findViewById(R.id.item_wuliao_guanli_p);
        // Three columns, so eight entries lay out as rows of 3, 3 and 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getRxActivity(), 3));

        operationAdapter = new OperationAdapter();
        mRecyclerView.setAdapter(operationAdapter);
        operationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                // Only taps on the child view with this id react. The target is chosen by
                // comparing the entry's name with the same literals buildOperationItems uses, so a
                // name changed in one place but not the other makes the tap do nothing.
                if (view.getId() == R.id.item_wuliao_guanli_new_p) {
                    WuliaoGuanliNewBean bean = (WuliaoGuanliNewBean) operationAdapter.getData().get(pos);
                    if ("\u6211\u8981\u5165\u5e93".equals(bean.getName())) {
                        AppUtils2.startActivity(getRxActivity(), RuKuGuanLiActivity.class);
                    } else if ("\u6211\u8981\u51fa\u5e93".equals(bean.getName())) {
                        AppUtils2.startActivity(getRxActivity(), ChuKuGuanliActivity.class);
                    } else if ("\u6211\u8981\u4f7f\u7528".equals(bean.getName())) {
                        AppUtils2.startActivity(getRxActivity(), WuLiaoYanShouActivity.class);
                    } else if ("\u5916\u8d2d\u5165\u5e93".equals(bean.getName())) {
                        AppUtils2.startActivity(getRxActivity(), WaiGouRuKuActivity.class);
                    } else if ("\u5e93\u4f4d\u79fb\u52a8".equals(bean.getName())) {
                        AppUtils2.startActivity(getRxActivity(), KuWeiYiDongActivity.class);
                    } else if ("\u5916\u8d2d\u7533\u8bf7".equals(bean.getName())) {
                        AppUtils2.startActivity(getRxActivity(), KuaiJieLiuChengActivity.class);
                    } else if ("\u6d41\u7a0b\u5ba1\u6279".equals(bean.getName())) {
                        AppUtils2.startActivity(getRxActivity(), LiuChengShenPiActivity.class);
                    } else if ("\u79bb\u804c\u4eba\u5458".equals(bean.getName())) {
                        // Web entries append the stored user id as empid to the base URL; unlike
                        // the counter pages they carry no warehouse id.
                        BaseWebViewActivity.Companion.start(getRxActivity(), ApiConfig.getBaseUrl()+"/Stock/ReplaceUser?empid=" + SPUtils.getInstance().getInt("Id"), "\u79bb\u804c\u4eba\u5458\u64cd\u4f5c", false);
                    } else if ("\u5165\u5e93\u7ba1\u7406".equals(bean.getName())) {
                        BaseWebViewActivity.Companion.start(getRxActivity(), ApiConfig.getBaseUrl() + "/Stock/StockInListH5?empid=" + SPUtils.getInstance().getInt("Id"), "\u5165\u5e93\u7ba1\u7406", false);
                    } else if ("\u51fa\u5e93\u7ba1\u7406".equals(bean.getName())) {
                        BaseWebViewActivity.Companion.start(getRxActivity(), ApiConfig.getBaseUrl()+"/Stock/StockOutListH5?empid=" + SPUtils.getInstance().getInt("Id"), "\u51fa\u5e93\u7ba1\u7406", false);
                    }
                }
            }
        });

        // Starts the warehouse request right after setup; tapping the warehouse name runs it
        // again, so the user can switch warehouse.
        loadWarehouses();

        warehouseNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadWarehouses();
            }
        });

        usedLayout = findViewById(R.id.layout_wuliao_guanli_yishiyong_p);
        usedView = findViewById(R.id.layout_wuliao_guanli_yishiyong);

        // Found after the click wiring but not used for any further setup in this class.
        secondaryRecycler = findViewById(R.id.item_wuliao_guanli_p);

        inboundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four counter rows open the same StockIndex page and differ only in a_key and
                // title: 1 for inbound, 2 for outbound, 0 for stock total and 3 for used. If no
                // warehouse was chosen, whId is sent as -1.
                String url = ApiConfig.getBaseUrl()+"/Stock/StockIndex?empId=" + SPUtils.getInstance().getInt("Id") +
                        "&phone=" + SPUtils.getInstance().getString("username") +
                        "&whId=" + warehouseId +
                        "&a_key=" + 1;
                BaseWebViewActivity.Companion.start(getRxActivity(), url, "\u5f85\u5165\u5e93", false);
            }
        });

        outboundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = ApiConfig.getBaseUrl() + "/Stock/StockIndex?empId=" + SPUtils.getInstance().getInt("Id") +
                        "&phone=" + SPUtils.getInstance().getString("username") +
                        "&whId=" + warehouseId +
                        "&a_key=" + 2;
                BaseWebViewActivity.Companion.start(getRxActivity(), url, "\u5f85\u51fa\u5e93", false);
            }
        });

        stockTotalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = ApiConfig.getBaseUrl() + "/Stock/StockIndex?empId=" + SPUtils.getInstance().getInt("Id") +
                        "&phone=" + SPUtils.getInstance().getString("username") +
                        "&whId=" + warehouseId +
                        "&a_key=" + 0;
                BaseWebViewActivity.Companion.start(getRxActivity(), url, "\u5e93\u5b58\u603b\u91cf", false);
            }
        });

        pendingAuditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same native screen as the matching grid entry instead of a web page.
                AppUtils2.startActivity(getRxActivity(), LiuChengShenPiActivity.class);
            }
        });


        usedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = ApiConfig.getBaseUrl() + "/Stock/StockIndex?empId=" + SPUtils.getInstance().getInt("Id") +
                        "&phone=" + SPUtils.getInstance().getString("username") +
                        "&whId=" + warehouseId +
                        "&a_key=" + 3;
                BaseWebViewActivity.Companion.start(getRxActivity(), url, "\u5df2\u4f7f\u7528\u91cf", false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips the refresh until initViews has bound the views. Because
        // warehouseId is static, an id left from an earlier visit also triggers a refresh here
        // while loadWarehouses may be picking a warehouse.
        if (pendingAuditLayout != null) {
            //刷新仓库待处理数据
            if (!TextUtils.isEmpty(warehouseId) && !"-1".equals(warehouseId)) {
                selectWarehouse(warehouseId);
            }
        }
    }

    /**
     * Fetches the warehouses the user may operate on and decides how the current one is chosen.
     * The loading indicator is shown on subscribe and dismissed in doFinally, whether the request
     * succeeds or fails. bindToLifecycle ties the subscription to the activity's lifecycle.
     */
    public void loadWarehouses() {
        ApiServiceProvider.getInstance().create(BGGLAPI.class)
                .cangkuList(SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .compose(getRxActivity().bindToLifecycle())
                .subscribe(new HttpSubscriber<CangkuListBean>() {
                    @Override
                    public void onSuccess(CangkuListBean bean) {
                        // A null response or null data list is treated as having no warehouse at
                        // all: a toast is shown and the screen closes. An empty list keeps the
                        // screen open instead.
                        if (bean != null && bean.getData() != null) {
                            //判断是否有仓库
                            if (bean.getData().size() == 0) {
                                // No warehouse is available, so warehouseId is reset to "-1" and
                                // the counter views keep their current text.
                                warehouseId = "-1";
                                // Only the third flag is true, so the grid shows the single
                                // always-available entry and nothing else.
                                operationAdapter.setNewData(buildOperationItems(false, false, true, false, false, false, false, false));
                            } else {
                                //仓库只有1个且选择第一个仓库进行操作
                                if (bean.getData().size() == 1) {
                                    // With exactly one warehouse no picker is shown; its id is
                                    // selected straight away.
                                    selectWarehouse("" + bean.getData().get(0).getId());
                                } else {
                                    // Each picker row carries the warehouse id and name with an
                                    // empty third field; items is final so the click listener can
                                    // index it later.
                                    final List<SimpleItem> items = new ArrayList<>();
                                    for (CangkuListBean.DataBean dataBean : bean.getData()) {
                                        SimpleItem item = new SimpleItem(dataBean.getId(),
                                                dataBean.getName(),
                                                "");
                                        items.add(item);
                                    }

                                    SimplePickerDialog.show(getRxActivity(),
                                            "\u8bf7\u9009\u62e9\u4ed3\u5e93",
                                            items,
                                            new ListDialog.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(ListDialog dialog, BaseQuickAdapter adapter, View view, int position) {
                                                    dialog.dismiss();
                                                    // position indexes the same list passed to the
                                                    // picker, so row 2 selects the id of the third
                                                    // warehouse in the response.
                                                    selectWarehouse("" + items.get(position).getId());
                                                }
                                            });
                                }
                            }
                        } else {
                            ToastUtils.showShort("\u60a8\u6ca1\u6709\u53ef\u64cd\u4f5c\u7684\u4ed3\u5e93!");
                            getRxActivity().finish();
                        }
                    }
                });

    }

    /**
     * Stores the id before the request is sent, so warehouseId always holds the most recent choice
     * even while an older request is still running.
     */
    public void selectWarehouse(String id) {
        warehouseId = id;
        ApiServiceProvider.getInstance().create(BGGLAPI.class)
                .canCaoZUO(SPUtils.getInstance().getInt("Id"),
                        SPUtils.getInstance().getString("username"),
                        id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .compose(getRxActivity().bindToLifecycle())
                .subscribe(new HttpSubscriber<CanCaoZuoWuLiaoInfo>() {
                    @Override
                    public void onSuccess(CanCaoZuoWuLiaoInfo info) {
                        // Drops stale responses: if warehouse 5 is chosen and then 7, warehouseId
                        // becomes "7", so a late reply for 5 fails this check and cannot overwrite
                        // the screen for 7.
                        if (id.equals(warehouseId)) {
                            applyPermissions(info);
                        }
                    }
                });
    }

    /**
     * Turns the permission flags, each compared against the string "1", into visibility of the
     * counter rows and the set of grid entries. Any value other than "1", including null, counts
     * as not permitted.
     */
    private void applyPermissions(CanCaoZuoWuLiaoInfo info) {
        boolean isShowWaigouRuku;
        boolean isShowKuweiyidong;
        // General permission enables both isShowWaigouRuku and isShowKuweiyidong; the code
        // branches below may still clear isShowWaigouRuku but never isShowKuweiyidong.
        if ("1".equals(info.getGeneral())) {
            isShowWaigouRuku = true;
            isShowKuweiyidong = true;
        } else {
            isShowWaigouRuku = false;
            isShowKuweiyidong = false;
        }
        // Concatenating with "" gives a string whether getWorkflow returns a number or a string; a
        // null becomes "null" and so yields false.
        boolean isShowWaigoushenqing = "1".equals(info.getWorkflow() + "");

        if ("1".equals(info.getSpecial())) {
            pendingAuditLayout.setVisibility(View.VISIBLE);
            pendingAuditSpace.setVisibility(View.VISIBLE);
        } else {
            pendingAuditLayout.setVisibility(View.GONE);
            pendingAuditSpace.setVisibility(View.GONE);
        }

        // Special permission also decides isShowLiuchengshenpi, and the pending-audit row ends up
        // with the visibility set in this block.
        boolean isShowLiuchengshenpi;
        if ("1".equals(info.getSpecial())) {
            pendingAuditLayout.setVisibility(View.VISIBLE);
            pendingAuditSpace.setVisibility(View.VISIBLE);
            isShowLiuchengshenpi = true;
        } else {
            pendingAuditLayout.setVisibility(View.GONE);
            pendingAuditSpace.setVisibility(View.GONE);
            isShowLiuchengshenpi = false;
        }

        //实物仓
        boolean isShowWoyaochuku;
        boolean isShowWoyaoruku;
        // Code "1" shows the used count and the title block. mywh is split on commas and must give
        // exactly five parts: name, stock total, inbound, outbound and pending audit. For example
        // "A,10,2,3,1" shows A, 10, 2, 3 and 1. split drops trailing empty parts, so "A,10,2,3,"
        // gives four parts and everything resets to an empty name and zeros.
        if ("1".equals(info.getCode())) {
            usedLayout.setVisibility(View.VISIBLE);
            usedView.setText("" + info.getUse_quantity());
            List<String> list = new ArrayList<>();
            list.addAll(Arrays.asList(info.getMywh().split(",")));
            if (list.size() == 5) {
                warehouseNameView.setText(list.get(0));
                stockTotalView.setText(list.get(1));
                inboundView.setText(list.get(2));
                outboundView.setText(list.get(3));
                pendingAuditView.setText(list.get(4));
            } else {
                warehouseNameView.setText("");
                stockTotalView.setText("0");
                inboundView.setText("0");
                outboundView.setText("0");
                pendingAuditView.setText("0");
            }
            infoTitleLayout.setVisibility(View.VISIBLE);
            isShowWoyaochuku = true;
            isShowWoyaoruku = true;
        } else if ("0".equals(info.getCode())) {
            infoTitleLayout.setVisibility(View.GONE);
            usedLayout.setVisibility(View.GONE);
            isShowWoyaochuku = false;
            isShowWoyaoruku = false;
            isShowWaigouRuku = false;
        } else {
            // Any other code, including null, also clears isShowWaigoushenqing and
            // isShowLiuchengshenpi. Only the always-true third entry, isShowKuweiyidong and
            // isShowLizhirenyuan can still produce entries.
            infoTitleLayout.setVisibility(View.GONE);
            usedLayout.setVisibility(View.GONE);
            isShowWoyaochuku = false;
            isShowWoyaoruku = false;
            isShowWaigouRuku = false;
            isShowWaigoushenqing = false;
            isShowLiuchengshenpi = false;
        }


        // This single flag controls three entries appended at the end of the list.
        boolean isShowLizhirenyuan = "1".equals(info.getReplaceUser());
        // The third argument is always true, so the grid is never empty after permissions are
        // applied.
        operationAdapter.setNewData(buildOperationItems(isShowWoyaoruku, isShowWoyaochuku, true, isShowWaigouRuku,
                isShowKuweiyidong, isShowWaigoushenqing, isShowLiuchengshenpi, isShowLizhirenyuan));
    }

    /**
     * Appends entries in fixed parameter order, so grid position follows this order and not server
     * order. With only isShowWoyaoshiyong and isShowLizhirenyuan true, the result has four items:
     * the third entry followed by the last three. Names added here must match the literals
     * compared in the click handler in initViews.
     */
    private List<WuliaoGuanliNewBean> buildOperationItems(boolean isShowWoyaoruku, boolean isShowWoyaochuku,
                                                          boolean isShowWoyaoshiyong, boolean isShowWaigouRuku, boolean isShowKuweiyidong,
                                                          boolean isShowWaigoushenqing, boolean isShowLiuchengshenpi, boolean isShowLizhirenyuan) {
        List<WuliaoGuanliNewBean> items = new ArrayList<>();
        if (isShowWoyaoruku) {
            items.add(new WuliaoGuanliNewBean(R.mipmap.icon_wuliao_guanli_woyaoruku2,
                    "\u6211\u8981\u5165\u5e93"));
        }

        if (isShowWoyaochuku) {
            items.add(new WuliaoGuanliNewBean(R.mipmap.icon_wuliao_guanli_woyaochuku2,
                    "\u6211\u8981\u51fa\u5e93"));
        }

        if (isShowWoyaoshiyong) {
            items.add(new WuliaoGuanliNewBean(R.mipmap.icon_wuliao_guanli_woyaoshiyong2,
                    "\u6211\u8981\u4f7f\u7528"));
        }

        if (isShowWaigouRuku) {
            items.add(new WuliaoGuanliNewBean(R.mipmap.icon_wuliao_guanli_waigouruku,
                    "\u5916\u8d2d\u5165\u5e93"));
        }

        if (isShowKuweiyidong) {
            items.add(new WuliaoGuanliNewBean(R.mipmap.icon_wuliao_guanli_kuweiyidong,
                    "\u5e93\u4f4d\u79fb\u52a8"));
        }

        if (isShowWaigoushenqing) {
            items.add(new WuliaoGuanliNewBean(R.mipmap.icon_wuliao_guanli_waigoushenqing,
                    "\u5916\u8d2d\u7533\u8bf7"));
        }

        if (isShowLiuchengshenpi) {
            items.add(new WuliaoGuanliNewBean(R.mipmap.icon_wuliao_guanli_liuchengshenpi,
                    "\u6d41\u7a0b\u5ba1\u6279"));
        }

        if (isShowLizhirenyuan) {
            items.add(new WuliaoGuanliNewBean(R.mipmap.icon_wuliao_guanli_lizhirenyuan,
                    "\u79bb\u804c\u4eba\u5458"));
        }

        // isShowLizhirenyuan is reused here and below, so these two web entries always appear or
        // disappear together with the preceding one.
        if (isShowLizhirenyuan) {
            items.add(new WuliaoGuanliNewBean(R.mipmap.icon_rukuguanli,
                    "\u5165\u5e93\u7ba1\u7406"));
        }

        if (isShowLizhirenyuan) {
            items.add(new WuliaoGuanliNewBean(R.mipmap.icon_chukuguanli,
                    "\u51fa\u5e93\u7ba1\u7406"));
        }
        return items;
    }


    /**
     * Left empty; all loading starts from initViews and onResume.
     */
    @Override
    public void initData() {

    }
}
