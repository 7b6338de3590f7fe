/*
 * Collects a new dealer's name, phone, area and map coordinates in a two-step form and submits
 * them to the server. The first panel holds name, phone and area. The confirm button then swaps to
 * the coordinate panel, and a second press validates the form and calls SaveDealer. Location
 * callbacks from the base class keep mLon and mLat current and prefill the coordinate fields. The
 * area picker fills mShop_AreaID and mShop_Area, which both save paths send, and if saving returns
 * a status other than 1 the user can send the same data as a coordinate update instead.
 */
package com.selranex.carhome.feature.csgl.news;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseLocationActivity;
import com.selranex.carhome.data.AreaListInfo;
import com.selranex.carhome.data.AreaListItem;
import com.selranex.carhome.data.CSGLAPI;
import com.selranex.carhome.data.SimpleInfo;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.data.SimpleRes;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltevex.tcraftlib.listener.OnSingleClickListener;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.dialog.ConfirmDialog;
import com.selranex.carhome.view.ListDialog;
import com.selranex.carhome.feature.csgl.adapter.DealerAreaAdapter;
import com.selranex.carhome.http.HttpSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CarDealerAddNewActivity extends BaseLocationActivity {

    /**
     * Latest location fix stored as text, and empty until the first callback arrives. It reaches
     * the form only through the prefill in handleLocation or through the refresh icon.
     */
    public String mLon = "";
    public String mLat = "";
    /**
     * -1 means no area has been picked, and onConfirm refuses to save while it holds that value.
     * The area dialog sets it together with mShop_Area.
     */
    public int mShop_AreaID = -1;
    public String mShop_Area = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_csgl_add_new;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        findViewById(R.id.ll_back).setOnClickListener(v -> onBackPressed());
        TextView mTvTitle = findViewById(R.id.tv_bar_title);
        mTvTitle.setText(getString(R.string.csgl_bt_add));

        ImageView mIvBack = findViewById(R.id.ll_back_img);
        mIvBack.setBackground(null);
        Glide.with(getRxActivity()).load(Integer.valueOf(R.mipmap.icon_left_arrow_red)).into(mIvBack);

        addRedStar((TextView) findViewById(R.id.tv_name_title));
        addRedStar((TextView) findViewById(R.id.tv_tel_title));
        addRedStar((TextView) findViewById(R.id.tv_area_title));

        findViewById(R.id.tv_area).setOnClickListener(v -> queryAreaList());

        // The same button drives both steps. While the first panel is visible, a press only
        // switches to the coordinate panel and relabels the button "更新坐标并保存". Only a press on the
        // second panel validates and submits.
        findViewById(R.id.bt_confirm).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                LinearLayout activity_csgl_add_new_content = findViewById(R.id.activity_csgl_add_new_content);
                if (activity_csgl_add_new_content.getVisibility() == View.VISIBLE) {
                    activity_csgl_add_new_content.setVisibility(View.GONE);
                    findViewById(R.id.activity_csgl_add_new_content2).setVisibility(View.VISIBLE);
                    ((Button) findViewById(R.id.bt_confirm)).setText("更新坐标并保存");
                } else {
                    onConfirm();
                }

            }
        });
        // Refresh overwrites whatever the user typed with the latest fix, even when that fix is
        // still empty because no callback has arrived yet.
        findViewById(R.id.iv_refresh).setOnClickListener(v -> {
            ((EditText) findViewById(R.id.et_lat)).setText(mLat);
            ((EditText) findViewById(R.id.et_lon)).setText(mLon);
        });
    }

    /**
     * Back steps from the coordinate panel to the first panel and restores the "下一步" label. It
     * leaves the screen only when the first panel is already showing.
     */
    @Override
    public void onBackPressed() {
        LinearLayout activity_csgl_add_new_content = findViewById(R.id.activity_csgl_add_new_content);
        if (activity_csgl_add_new_content.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            findViewById(R.id.activity_csgl_add_new_content).setVisibility(View.VISIBLE);
            findViewById(R.id.activity_csgl_add_new_content2).setVisibility(View.GONE);
            ((Button) findViewById(R.id.bt_confirm)).setText("下一步");
        }
    }


    @Override
    public void handleLocation(AMapLocation location) {
        mLon = String.valueOf(location.getLongitude());
        mLat = String.valueOf(location.getLatitude());
        EditText et_lat = findViewById(R.id.et_lat);
        // The fields are filled only while both are empty, so later fixes never replace
        // coordinates the user typed or that an earlier fix supplied. After that, only the refresh
        // icon updates them.
        if (TextUtils.isEmpty(et_lat.getText()) && TextUtils.isEmpty(((EditText) findViewById(R.id.et_lon)).getText()) && !TextUtils.isEmpty(mLon + mLat)) {
            et_lat.setText(mLat);
            ((EditText) findViewById(R.id.et_lon)).setText(mLon);
        }
    }

    private void queryAreaList() {
        // Areas are fetched for the agent name and Id stored in preferences. bindToLifecycle ties
        // the request to this activity. The loading indicator shows on subscribe and hides when
        // the stream ends, whether it succeeds or fails.
        ApiServiceProvider.getInstance().create(CSGLAPI.class)
                .GetAreaListJson(SPUtils.getInstance().getString("AgentName"), SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::dismissLoading)
                .subscribe(new HttpSubscriber<AreaListInfo>() {
                    @Override
                    public void onSuccess(AreaListInfo areaListInfo) {
                        List<SimpleItem> viewTypes = new ArrayList<>();
                        // A null area list produces an empty selection dialog rather than an
                        // error.
                        if (areaListInfo.getArea() != null) {
                            for (AreaListItem area : areaListInfo.getArea()) {
                                SimpleItem simpleItem = new SimpleItem(area.getID(), area.getArea(), "");
                                viewTypes.add(simpleItem);
                            }
                        }
                        showSelectDialog("选择区域", viewTypes, new OnSelectListener() {
                            @Override
                            public void onItemSelected(SimpleItem item) {
                                mShop_AreaID = item.getId();
                                // A null name is stored as "" so the later equals check cannot
                                // throw. The text view still receives the raw name.
                                mShop_Area = item.getName() == null ? "" : item.getName();
                                TextView tv_area = findViewById(R.id.tv_area);
                                tv_area.setText(item.getName());
                            }
                        });
                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name, then phone, then area.
     * Coordinates are sent as typed, without any check, and may be empty.
     */
    private void onConfirm() {
        String nickName = ((EditText) findViewById(R.id.et_name)).getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showShort("请输入经销商名称");
            return;
        }
        String tel = ((EditText) findViewById(R.id.et_tel)).getText().toString();
        // The phone must be "1" followed by exactly ten digits, eleven characters in all.
        // "10000000000" passes. "1000000000" (ten digits) fails, as does any number containing
        // spaces or a "+".
        if (!Pattern.matches("^[1]\\d{10}$", tel)) {
            ToastUtils.showShort("电话输入有误");
            return;
        }

        if (mShop_AreaID == -1 || mShop_Area.equals("请选择")) {
            ToastUtils.showShort("请选择区域");
            return;
        }

        Button bt_confirm = findViewById(R.id.bt_confirm);
        // Disabled so that another press cannot submit again while the request is pending. It is
        // re-enabled only on error or on a non-1 status; after a success it stays disabled until
        // the screen closes.
        bt_confirm.setEnabled(false);

        ApiServiceProvider.getInstance().create(CSGLAPI.class)
                .SaveDealer(tel,
                        ((EditText) findViewById(R.id.et_lon)).getText().toString(),
                        ((EditText) findViewById(R.id.et_lat)).getText().toString(),
                        nickName,
                        mShop_AreaID,
                        mShop_Area,
                        SPUtils.getInstance().getString("username"),
                        SPUtils.getInstance().getString("AgentName"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::dismissLoading)
                .subscribe(new HttpSubscriber<SimpleInfo>() {
                    @Override
                    public void onSuccess(SimpleInfo simpleInfo) {
                        // Status 1 counts as success. The screen then closes one second later,
                        // using a delayed post on the title view.
                        if (simpleInfo.getStatus() == 1) {
                            ToastUtils.showShort("添加成功");
                            findViewById(R.id.tv_bar_title).postDelayed(() -> finish(), 1000);
                        } else {
                            // Any other status re-enables the button and asks whether to update
                            // the dealer's coordinates. Confirming runs updateDealerLocation with
                            // the current field values.
                            bt_confirm.setEnabled(true);
                            ConfirmDialog dialog = new ConfirmDialog(CarDealerAddNewActivity.this);
                            dialog.setMessage("更新经销商坐标？");
                            dialog.setOnYesClickListener(v -> {
                                updateDealerLocation();
                                dialog.dismiss();
                            });
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        bt_confirm.setEnabled(true);
                    }
                });
    }

    /**
     * Re-checks name and phone but not area, then sends the current fields along with mShop_AreaID
     * and mShop_Area. A res of 1 closes the screen after one second. Any other value shows a toast
     * and logs the code. This path never touches the confirm button's enabled state.
     */
    private void updateDealerLocation() {
        String nickName = ((EditText) findViewById(R.id.et_name)).getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showShort("请输入经销商名称");
            return;
        }
        String tel = ((EditText) findViewById(R.id.et_tel)).getText().toString();
        if (!Pattern.matches("^[1]\\d{10}$", tel)) {
            ToastUtils.showShort("电话输入有误");
            return;
        }
        ApiServiceProvider.getInstance().create(CSGLAPI.class)
                .UpdateDealerLocation(
                        nickName,
                        tel,
                        ((EditText) findViewById(R.id.et_lon)).getText().toString(),
                        ((EditText) findViewById(R.id.et_lat)).getText().toString(),
                        SPUtils.getInstance().getString("AgentName"),
                        mShop_AreaID,
                        mShop_Area
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(disposable -> showLoading())
                .doFinally(this::dismissLoading)
                .subscribe(new HttpSubscriber<SimpleRes>() {
                    @Override
                    public void onSuccess(SimpleRes simpleInfo) {
                        if (simpleInfo.getRes() == 1) {
                            ToastUtils.showShort("更新成功");
                            findViewById(R.id.tv_bar_title).postDelayed(() -> finish(), 1000);
                        } else {
                            ToastUtils.showShort("更新失败");
                            LogUtils.e(simpleInfo.getRes());
                        }
                    }
                });
    }

    private void addRedStar(TextView tv) {
        int length = tv.getText().length();
        // Appends a star and colours only that character. For "Name" (length 4), the text becomes
        // "Name*" and the red span covers index 4 to 5.
        SpannableStringBuilder ss = new SpannableStringBuilder(tv.getText() + "*");
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);/*创建color对象，色彩为红色*/
        ss.setSpan(fcs, length, length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);/*利用setSpan方法进行设置*/
        tv.setText(ss);
    }

    public interface OnSelectListener {
        void onItemSelected(SimpleItem item);
    }

    private void showSelectDialog(String title, List<SimpleItem> items, OnSelectListener listener) {
        ListDialog dialog = new ListDialog(this);
        dialog.setDialogTitle(title);
        BaseQuickAdapter<SimpleItem, BaseViewHolder> adapter = new DealerAreaAdapter(R.layout.item_csgl_select_dialog);
        // The handler indexes into the same list that is passed to setNewData, so click positions
        // match the displayed rows. A null listener is tolerated, and the dialog closes on every
        // click.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            if (listener != null) {
                listener.onItemSelected(items.get(position));
            }
            dialog.dismiss();
        });
        dialog.setAdapter(adapter);
        adapter.setNewData(items);
        dialog.show();
    }
}
