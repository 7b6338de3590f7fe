/*
 * Loads and edits two text values for the current user and warehouse. initData fetches them with
 * getRegionAndAddress and fills regionEdit and addressEdit, then attaches the save handler. On
 * save, both trimmed values must be non-empty before saveRegionAndAddress is sent. The server's
 * reply message is then shown in a TipDialog. Both requests identify the user by the Id and
 * username stored in SPUtils and by the static WuliaoGuanliActivity.warehouseId.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.model.OaYouDiDiZhiInfo;
import com.selranex.carhome.data.model.SaveYouDiDiZhiinfo;
import com.selranex.carhome.feature.minenew.wuliaoguanli.WuliaoGuanliActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import io.reactivex.schedulers.Schedulers;

import com.selranex.carhome.dialog.TipDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.http.HttpSubscriber;

public class YouDiDiZhiQuYuActivity extends BaseHttpActivity {

    /**
     * These fields are set in initViews and read in initData, so initViews must run first.
     */
    public EditText regionEdit,addressEdit;
    public Button saveButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_youdidizhiquyu;
    }

    @Override
    public void initViews() {
        findViewById(R.id.image_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        regionEdit=this.findViewById(R.id.editText_oa_youdidizhi_region);
        addressEdit=this.findViewById(R.id.editText_oa_youdidizhi_address);
        saveButton=this.findViewById(R.id.button_oa_youdidizhi_save);

        ((TextView)findViewById(R.id.text_title_infotitile)).setText("区域与邮递地址");

    }

    @Override
    public void initData() {
        // The fetch is started before the save listener is attached. Its result fills both fields
        // whenever it arrives.
        ApiServiceProvider.getInstance().create(BGGLAPI.class)
                .getRegionAndAddress(SPUtils.getInstance().getInt("Id"),SPUtils.getInstance().getString("username"), WuliaoGuanliActivity.warehouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<OaYouDiDiZhiInfo>() {
                    @Override
                    public void onSuccess(OaYouDiDiZhiInfo info) {
                        // TextUtils.isEmpty is true for both null and "", so a missing region from
                        // the server leaves a blank field. The address check below works the same
                        // way.
                        if(TextUtils.isEmpty(info.getRegion())){
                            regionEdit.setText("");
                        }else {
                            regionEdit.setText(info.getRegion());
                        }
                        if(TextUtils.isEmpty(info.getAddress())){
                            addressEdit.setText("");
                        }else {
                            addressEdit.setText(info.getAddress());
                        }
                    }
                });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value is trimmed before validation. Example: an input of three spaces
                // becomes "", shows the toast and stops the save.
                String region=regionEdit.getText().toString().trim();

                if(TextUtils.isEmpty(region)){
                    ToastUtils.showShort("请输入相应的区域");
                    return;
                }

                // The address is read only after the region passes, so a blank region is reported
                // first even when both are blank.
                String address=addressEdit.getText().toString().trim();
                if(TextUtils.isEmpty(address)){
                    ToastUtils.showShort("请输入相应的邮递地址");
                    return;
                }
                // The loading indicator is shown only after both checks pass, so the early returns
                // above leave nothing to dismiss.
                showLoading();
                ApiServiceProvider.getInstance().create(BGGLAPI.class)
                        .saveRegionAndAddress(SPUtils.getInstance().getInt("Id"),SPUtils.getInstance().getString("username"), region,address,WuliaoGuanliActivity.warehouseId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                dismissLoading();
                            }
                        })
                        .subscribe(new HttpSubscriber<SaveYouDiDiZhiinfo>() {
                            @Override
                            public void onSuccess(SaveYouDiDiZhiinfo zhiinfo) {
                                // The dialog shows the server's message text whatever it says, and
                                // its confirm button only closes it. The screen stays open with
                                // the entered values.
                                TipDialog dialog=new TipDialog(YouDiDiZhiQuYuActivity.this);
                                dialog.setTitle("提示");
                                dialog.setMessage(zhiinfo.getMsg());
                                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        });
            }
        });
    }


}
