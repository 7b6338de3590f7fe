/*
 * Records a visit to a car dealer from the current location. Location fixes arrive through
 * handleLocation, which fills the longitude and latitude boxes the first time and keeps the newest
 * fix in fields for the refresh button. The user picks a nearby dealer, fetched by those
 * coordinates, and a visit reason from a fixed list, both through showItemPicker. saveVisit then
 * checks the choices held in dealerId, dealerName and issueId and posts them with the coordinate
 * text and remark.
 */
package com.selranex.carhome.feature.csgl;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseLocationActivity;
import com.selranex.carhome.base.BaseObserver;
import com.selranex.carhome.data.CSGLAPI;
import com.selranex.carhome.data.DealerListInfo;
import com.selranex.carhome.data.DealerListItem;
import com.selranex.carhome.data.SimpleInfo;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.feature.csgl.adapter.DealerAreaAdapter;
import com.selranex.carhome.view.ListDialog;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import com.daltevex.tcraftlib.net.HttpClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description 经销商走访
 */

public final class CarDealerVisitActivity extends BaseLocationActivity {

    /**
     * Stays -1 until a dealer row is picked; saveVisit rejects the submission while it is -1 or
     * dealerName is empty.
     */
    private int dealerId = -1;
    private String dealerName = "";
    /**
     * Stays -1 until a reason is picked, after which it holds one of the fixed ids 1 to 4 set up
     * in initViews.
     */
    private int issueId = -1;
    /**
     * Newest location fix as text, overwritten by every handleLocation call; the refresh button
     * copies these into the boxes, so before the first fix it writes empty strings.
     */
    private String longitude = "";
    private String latitude = "";

    /**
     * Called from showItemPicker's row click handler with the tapped item, just before the dialog
     * is dismissed.
     */
    interface ItemPickListener {
        void onItemSelected(SimpleItem item);
    }

    /**
     * 获取附近经销商
     */
    private void requestNearbyDealers(String longitude, String latitude) {

        // The query takes the coordinates passed in plus the saved "AgentName" preference. The
        // loading indicator appears on subscribe and is hidden in doFinally, which runs after
        // success, error or disposal by the lifecycle binding.
        HttpClient.getInstance().createService(CSGLAPI.class)
                .getDealerListJson(longitude, latitude, SPUtils.getInstance().getString("AgentName"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((ObservableTransformer) bindToLifecycle())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object disposable) {
                        showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                })
                .subscribe(new BaseObserver<DealerListInfo>() {
                    @Override
                    public void onSuccess(DealerListInfo t) {
                        // Dealers whose JingUserName is empty are skipped, and null data gives an
                        // empty list, so the picker still opens. Example: three dealers with one
                        // blank name give a two-row picker.
                        List<SimpleItem> items = new ArrayList<>();
                        if (t.getData() != null) {
                            for (DealerListItem item : t.getData()) {
                                if (!TextUtils.isEmpty(item.getJingUserName())) {
                                    items.add(new SimpleItem(item.getUserID(), item.getJingUserName(), item.getTel()));
                                }
                            }
                        }
                        //显示选择经销商弹窗
                        showItemPicker("选择经销商", items, new ItemPickListener() {
                            @Override
                            public void onItemSelected(SimpleItem item) {
                                // A null name is stored as "", which makes saveVisit refuse the
                                // dealer even though dealerId is set.
                                dealerId = item.getId();
                                dealerName = item.getName() == null ? "" : item.getName();
                                ((TextView) findViewById(R.id.tv_dealer)).setText(item.getName());
                            }
                        });
                    }
                });
    }

    /**
     * 显示条目选择弹窗
     *
     * @param title    弹窗标题
     * @param items    条目数据
     * @param listener 条目选择监听
     */
    private void showItemPicker(String title, List<SimpleItem> items, ItemPickListener listener) {
        // 创建并设置条目选择弹窗
        ListDialog dialog = new ListDialog(this);
        dialog.setDialogTitle(title);
        dialog.setTitleColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimary));
        // Each row uses the item_csgl_select_dialog layout; the same picker serves both the dealer
        // list and the reason list.
        DealerAreaAdapter adapter = new DealerAreaAdapter(R.layout.item_csgl_select_dialog);
        // The position indexes the same items list passed to adapter.setNewData below. The dialog closes
        // whether or not a listener was given.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null) {
                listener.onItemSelected(items.get(position));
            }
            dialog.dismiss();
        });
        dialog.setAdapter(adapter);
        // 在适配器中设置数据源
        adapter.setNewData(items);
        // 显示弹窗
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_csgl_visit;
    }

    @Override
    public void initData() {
    }


    @Override
    public void initViews() {
        findViewById(R.id.ll_back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tv_bar_title)).setText(getString(R.string.csgl_bt_visit));
        // 点击选择经销商
        findViewById(R.id.tv_dealer).setOnClickListener(v -> {
            // Reads the text boxes, not the longitude and latitude fields, so the query uses
            // whatever the boxes currently show.
            String lon = ((EditText) findViewById(R.id.et_lon)).getText().toString();
            String lat = ((EditText) findViewById(R.id.et_lat)).getText().toString();
            // The boxes stay empty until handleLocation fills them or the refresh button is
            // tapped, so tapping the dealer row before then only shows the toast.
            if (TextUtils.isEmpty(lon) || TextUtils.isEmpty(lat)) {
                ToastUtils.showLong("尚未获取坐标信息，请稍候");
                return;
            }
            requestNearbyDealers(lon, lat);
        });
        // 点击选择事由
        findViewById(R.id.tv_issue).setOnClickListener(v -> {
            // These ids are what saveVisit sends as issueId; the names fill the tv_issue label.
            List<SimpleItem> items = Arrays.asList(
                    new SimpleItem(1, "拜访", ""),
                    new SimpleItem(2, "业务", ""),
                    new SimpleItem(3, "处理问题", ""),
                    new SimpleItem(4, "其他", ""));
            showItemPicker("选择事由", items, new ItemPickListener() {
                @Override
                public void onItemSelected(SimpleItem item) {
                    issueId = item.getId();
                    ((TextView) findViewById(R.id.tv_issue)).setText(item.getName());
                }
            });
        });
        // 点击确定提交
        findViewById(R.id.bt_confirm).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // saveVisit also disables this button while a request is pending.
                saveVisit();
            }
        });
        // 点击刷新定位
        findViewById(R.id.iv_refresh).setOnClickListener(new OnSingleClickListener() {
            // Overwrites both boxes with the newest fix, replacing anything already in them.
            @Override
            public void onSingleClick() {
                ((EditText) findViewById(R.id.et_lat)).setText(latitude);
                ((EditText) findViewById(R.id.et_lon)).setText(longitude);
            }
        });
    }

    /**
     * 提交保存
     */
    private void saveVisit() {
        //校验选择了经销商
        if (dealerId == -1 || TextUtils.isEmpty(dealerName)) {
            ToastUtils.showShort("请选择经销商");
            return;
        }
        //校验选择了事由
        if (issueId == -1) {
            ToastUtils.showShort("请选择事由");
            return;
        }
        // Disabled to block duplicate submissions. onError and a rejected status turn it back on.
        findViewById(R.id.bt_confirm).setEnabled(false);
        // x is the longitude box and y the latitude box; they are sent together with the saved
        // "Id" preference.
        String x = ((EditText) findViewById(R.id.et_lon)).getText().toString();
        String y = ((EditText) findViewById(R.id.et_lat)).getText().toString();
        String remark = ((EditText) findViewById(R.id.ed_remark)).getText().toString();
        HttpClient.getInstance().createService(CSGLAPI.class)
                .SaveVisit(x, y, remark, dealerId, dealerName, issueId, SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose((ObservableTransformer) bindToLifecycle())
                .doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object disposable) {
                        showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        dismissLoading();
                    }
                })
                .subscribe(new BaseObserver<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo t) {
                        // A status of 0 counts as rejected: the raw status is shown and the button
                        // is enabled again. Any other status takes the success path.
                        if (t.getStatus() == 0) {
                            ToastUtils.showShort("status: " + t.getStatus());
                            findViewById(R.id.bt_confirm).setEnabled(true);
                            return;
                        }
                        // The screen closes after a 1000 ms delay posted on the title view. The
                        // confirm button stays disabled during that time, so the visit cannot be
                        // sent again.
                        findViewById(R.id.tv_bar_title).postDelayed(() -> {
                            setResult(RESULT_OK);
                            ToastUtils.showShort("提交成功");
                            CarDealerVisitActivity.this.finish();
                        }, 1000);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base observer handles the error, the button is enabled again
                        // so the user can retry.
                        super.onError(e);
                        findViewById(R.id.bt_confirm).setEnabled(true);
                    }
                });
    }

    @Override
    public void handleLocation(AMapLocation location) {
        // Stored on every fix, including ones that do not change the boxes below.
        longitude = String.valueOf(location.getLongitude());
        latitude = String.valueOf(location.getLatitude());
        EditText etLat = (EditText) findViewById(R.id.et_lat);
        EditText etLon = (EditText) findViewById(R.id.et_lon);
        // The boxes are filled only while both are empty, so later fixes never replace a shown
        // position; the refresh button applies them instead.
        if (TextUtils.isEmpty(etLat.getText()) && TextUtils.isEmpty(etLon.getText())) {
            if (!TextUtils.isEmpty(longitude + latitude)) {
                etLat.setText(latitude);
                etLon.setText(longitude);
            }
        }
    }
}
