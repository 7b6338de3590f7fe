/*
 * Collects a list of material codes, by scanning or by typing them in, and moves them to a storage
 * location chosen from a list loaded for the signed-in user. initData requests that location list
 * and attaches every click listener only from the request's success callback. The submit click
 * joins the codes, requires either a chosen location or a remark, and asks the server to check the
 * codes. It calls submitKuWei only when that check returns code "1"; otherwise it marks the
 * rejected codes in the list. The fields type, selectedId, remark and codes are filled by the
 * submit click and then read by submitKuWei, so they must be set before that call.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.model.CheckHaveCodeInfo;
import com.selranex.carhome.data.model.KuWeiYiDongGetKuWeiInfo;
import com.selranex.carhome.data.model.MaterielCodeInfo;
import com.selranex.carhome.data.model.YiKuSubmitInfo;
import com.selranex.carhome.feature.common.CaptureCanFromBenDiActivity;
import com.selranex.carhome.feature.minenew.wuliaoguanli.WuliaoGuanliActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.selranex.carhome.feature.oa.wlgl.adapter.MaterielCodeAdapter;
import com.selranex.carhome.feature.oa.wlgl.adapter.WarehouseListAdapter;

import com.selranex.carhome.listener.OnDismissListener;

import com.selranex.carhome.http.HttpSubscriber;

import java.util.ArrayList;
import java.util.List;

import com.daltevex.tcraftlib.listener.OnSingleClickListener;

import com.selranex.carhome.api.ApiServiceProvider;

import com.selranex.carhome.dialog.ConfirmDialog;
import com.selranex.carhome.view.InputDialog;
import com.selranex.carhome.view.ListDialog;


/**
 * @ Description 库位移动
 */
public class KuWeiYiDongActivity extends BaseHttpActivity {

    public TextView titleView;//标题
    /**
     * Null until initViews creates it. The adapter holds this same list, so rows appear only after
     * a change here is followed by notifyDataSetChanged.
     */
    public List<MaterielCodeInfo> materielCodes = null;
    public Button scanButton;//扫码识别的按钮
    public RecyclerView recyclerView;//物料编码列表

    public MaterielCodeAdapter adapter;
    public Button submitButton;//提交的按钮
    public EditText remarkEdit;//备注
    public TextView kuWeiView;//库位名称的view

    public TextView addManualButton;
    /**
     * Reset to 0 at the start of every submit and set from selectedInfo only when a location has
     * been picked.
     */
    public int type = 0;//选择的库位id，0为未选择库位

    /**
     * Filled from selectedInfo.getName() at submit time and sent as the fourth argument of
     * subKuWei.
     */
    public String selectedId = "";//选择的库位名称
    public String remark = "";//备注
    /**
     * Rebuilt from scratch on every submit click and read later by submitKuWei.
     */
    public String codes = "";//物料编码合并为的字符串

    /**
     * Holds the full list from the server. It is cleared and refilled in initData and never
     * filtered itself.
     */
    public List<KuWeiYiDongGetKuWeiInfo.InfoBean> kuWeiInfos = null;//库位列表
    /**
     * Backs the picker adapter, so a picker click position indexes this list and not kuWeiInfos.
     */
    public List<KuWeiYiDongGetKuWeiInfo.InfoBean> filteredInfos = null;//筛选之后的库位列表
    /**
     * Stays null until a location is picked in the dialog, and it keeps that pick across later
     * submits.
     */
    public KuWeiYiDongGetKuWeiInfo.InfoBean selectedInfo = null;
    public TextView warehouseNameView;
    /**
     * Incremented before each use, so the first added code gets ID 2 and the next gets 3. IDs stay
     * unique within one activity instance, and the delete handler relies on that to find its row.
     */
    public int codeCounter = 1;//添加物料编号的计数器

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_wlgl_kuweiyidong;
    }

    @Override
    public void initData() {
        // Sends the user Id and username saved in SPUtils. The same pair is sent again by
        // submitKuWei.
        BGGLAPI api = ApiServiceProvider.getInstance().create(BGGLAPI.class);
        api.getYiKuKuWei(SPUtils.getInstance().getInt("Id"), SPUtils.getInstance().getString("username"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingMessage("页面初始化");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<KuWeiYiDongGetKuWeiInfo>() {
                    @Override
                    public void onSuccess(KuWeiYiDongGetKuWeiInfo kuWeiYiDongGetKuWeiInfo) {
                        // Cleared before the code test, so a response whose code is not "1" leaves
                        // the picker with no locations.
                        kuWeiInfos.clear();
                        if (kuWeiYiDongGetKuWeiInfo.getCode().equals("1")) {
                            kuWeiInfos.addAll(kuWeiYiDongGetKuWeiInfo.getInfo());
                            if (kuWeiInfos.size() > 0) {
                                // The warehouse label shows the name of the first location only.
                                // With an empty list it keeps its layout text.
                                warehouseNameView.setText(kuWeiInfos.get(0).getWarehouse_name());
                            }
                        }
                        // Bound here, after a successful response and whatever its code, so the
                        // buttons do nothing until this request succeeds.
                        bindListeners();
                    }
                });
    }

    @Override
    public void initViews() {
        findViewById(R.id.back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = findViewById(R.id.textView_title);
        titleView.setText("库位移动");
        materielCodes = new ArrayList<>();

        kuWeiInfos = new ArrayList<>();
        filteredInfos = new ArrayList<>();

        warehouseNameView = findViewById(R.id.textView_oa_wlgl_kuweiyidong_cangkuname);
        submitButton = findViewById(R.id.button_oa_wlgl_kuwei_submit);
        scanButton = findViewById(R.id.button_oa_wlgl_kuweiyidong_saomaoshibie);
        remarkEdit = findViewById(R.id.editText_oa_wlgl_kuwei_mark);
        kuWeiView = findViewById(R.id.textView_oa_wlgl_kuwei_kuwei);
        recyclerView = findViewById(R.id.recyclerView_oa_wlgl_kuweiyidong_wuliaoCode);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built on the same materielCodes list, so every add, remove or edit on
        // that list is followed by adapter.notifyDataSetChanged().
        adapter = new MaterielCodeAdapter(R.layout.item_oa_wlgl_materielcode, materielCodes);
        recyclerView.setAdapter(adapter);
        addManualButton = findViewById(R.id.textview_oa_wlgl_chuku_shoudongtianjia);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 777 is the request code that the scan button passes to startActivityForResult, and only
        // a RESULT_OK reply is handled.
        if (requestCode == 777 && resultCode == RESULT_OK) {
            //处理扫描结果（在界面上显示）
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // result_type 1 carries a decoded string and 2 reports a failed decode. Any other
                // value is ignored without a message.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");// 识别内容的字符串
                    ToastUtils.showShort(result);
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.showShort("未成功扫描到物料码");
                    } else {
                        // Compares by exact string equality, so the same code cannot appear twice
                        // from the scanner. A duplicate returns before the counter moves.
                        for (int i = 0; i < materielCodes.size(); i++) {
                            if (materielCodes.get(i).getCode().equals(result)) {
                                ToastUtils.showShort("重复添加");
                                return;
                            }
                        }
                        // Raising the counter before building the item keeps IDs unique even when
                        // earlier items have been deleted.
                        codeCounter++;
                        MaterielCodeInfo materielCodeInfo = new MaterielCodeInfo(codeCounter, result, "");
                        materielCodes.add(materielCodeInfo);
                        adapter.notifyDataSetChanged();
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils.showShort("识别出错，请重试!");
                }
            } else {
                ToastUtils.showShort("识别失败，请联系技术支持人员！！！");
            }
        }
    }

    /**
     * 设置扫码、物料列表、库位选择、提交和手动添加的点击事件
     */
    private void bindListeners() {
        //扫码识别
        scanButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                Intent intent1 = new Intent(KuWeiYiDongActivity.this, CaptureCanFromBenDiActivity.class);
                startActivityForResult(intent1, 777);
            }
        });
        // The child-click handler deletes a row. It reads the ID at the clicked position and
        // removes the first item with that ID; because IDs are unique, that is the clicked item.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = materielCodes.get(position).getID();
                for (int i = 0; i < materielCodes.size(); i++) {
                    if (id == materielCodes.get(i).getID()) {
                        materielCodes.remove(i);
                        break;
                    }
                }
                KuWeiYiDongActivity.this.adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // A long press opens an input dialog prefilled with the current code. The item at
                // the captured position is edited in place on confirm.
                InputDialog inputDialog = new InputDialog(KuWeiYiDongActivity.this, materielCodes.get(position).getCode());
                inputDialog.setOnConfirmListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String code) {
                        materielCodes.get(position).setCode(code);
                        // Clearing the status removes a "1" mark set by a failed server check, so
                        // the edited code shows as unchecked again.
                        materielCodes.get(position).setStatus("");
                        KuWeiYiDongActivity.this.adapter.notifyDataSetChanged();
                    }
                });
                inputDialog.show();
                return false;
            }
        });
        kuWeiView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Builds a new dialog and adapter on each click, so no earlier search text or
                // filter carries over.
                final ListDialog pickerDialog = new ListDialog(KuWeiYiDongActivity.this);
                final WarehouseListAdapter listAdapter = new WarehouseListAdapter(R.layout.item_oa_wuliao_info);
                pickerDialog.setTitleColor(ContextCompat.getColor(KuWeiYiDongActivity.this, R.color.blue));
                pickerDialog.setDialogTitle("请选择库位");
                listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        pickerDialog.dismiss();
                        // The position is taken from filteredInfos, the list handed to the
                        // adapter, so the pick matches what was shown even after a search.
                        selectedInfo = filteredInfos.get(position);
                        kuWeiView.setText(selectedInfo.getName());
                    }
                });
                pickerDialog.setAdapter(listAdapter);
                // Resets the filtered list to all locations each time the picker opens.
                filteredInfos.clear();
                filteredInfos.addAll(kuWeiInfos);
                listAdapter.setNewData(filteredInfos);
                pickerDialog.setSearchListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String s) {
                        // Matching uses String.contains, which is case-sensitive. For example,
                        // "A1" matches "A12" and "B-A1" but not "a12". Empty text restores the
                        // full list.
                        filteredInfos.clear();
                        if (TextUtils.isEmpty(s)) {
                            filteredInfos.addAll(kuWeiInfos);
                            listAdapter.setNewData(filteredInfos);
                        } else {
                            for (int i = 0; i < kuWeiInfos.size(); i++) {
                                if (kuWeiInfos.get(i).getName().contains(s)) {
                                    filteredInfos.add(kuWeiInfos.get(i));
                                }
                            }
                            listAdapter.setNewData(filteredInfos);
                        }
                    }
                });
                pickerDialog.show();
            }
        });
        submitButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Joins the codes with commas and no spaces. For example, codes "X01" and "X02"
                // become "X01,X02", and a single code has no comma.
                codes = "";
                if (materielCodes.size() > 0) {
                    for (int i = 0; i < materielCodes.size(); i++) {
                        if (i == 0) {
                            codes += materielCodes.get(i).getCode();
                        } else {
                            codes += "," + materielCodes.get(i).getCode();
                        }
                    }
                    // With no location picked, type stays 0 and selectedId stays "". That case is
                    // allowed only when the trimmed remark is not empty.
                    type = 0;
                    selectedId = "";
                    if (selectedInfo != null) {
                        type = selectedInfo.getId();
                        selectedId = selectedInfo.getName();
                    }
                    remark = remarkEdit.getText().toString().trim();
                    if (type == 0) {
                        if (TextUtils.isEmpty(remark)) {
                            ToastUtils.showShort("您必须选择库位或者填写备注!!");
                            return;
                        }
                    }

                    // The spinner shown here is dismissed on an error, or in the branch where the
                    // check fails. When the check passes it stays up and submitKuWei shows its own
                    // "提交中" message.
                    showLoading();
                    //验证物料编码是否能扫
                    BGGLAPI api = ApiServiceProvider.getInstance().create(BGGLAPI.class);
                    // The whole comma-joined string is checked in one request before anything is
                    // submitted.
                    api.checkCode(codes, false)
                            .subscribeOn(Schedulers.io())
                            .compose(bindToLifecycle())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> dismissLoading())
                            .subscribe(new HttpSubscriber<CheckHaveCodeInfo>() {
                                @Override
                                public void onSuccess(final CheckHaveCodeInfo checkHaveCodeInfo) {
                                    // Code "1" means every code passed. Any other code shows the
                                    // server message, and the offending codes are marked only when
                                    // the user confirms.
                                    if (checkHaveCodeInfo.getCode().equals("1")) {
                                        submitKuWei();
                                    } else {
                                        dismissLoading();
                                        final ConfirmDialog confirmDialog = new ConfirmDialog(KuWeiYiDongActivity.this);
                                        confirmDialog.setTitle("提示");
                                        confirmDialog.setMessage(checkHaveCodeInfo.getMsg());
                                        confirmDialog.setOnYesClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                confirmDialog.dismiss();
                                                try {
                                                    // Each red code marks the first list item with an
                                                    // equal code with status "1"; the inner break stops
                                                    // after that first match. If the red-code list is
                                                    // absent or reading it throws, the catch shows a
                                                    // toast instead.
                                                    for (int i = 0; i < checkHaveCodeInfo.getRed_code().size(); i++) {
                                                        for (int j = 0; j < materielCodes.size(); j++) {
                                                            if (checkHaveCodeInfo.getRed_code().get(i).equals(materielCodes.get(j).getCode())) {
                                                                materielCodes.get(j).setStatus("1");
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    adapter.notifyDataSetChanged();
                                                } catch (Throwable throwable) {
                                                    ToastUtils.showShort("服务器未发布会错误项");
                                                }
                                            }
                                        });
                                        confirmDialog.show();
                                    }
                                }
                            });
                } else {
                    // An empty list stops the submit before any field or request is touched.
                    ToastUtils.showShort("请扫描一件货物");
                }

            }
        });
        addManualButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual entry adds a code the same way a scan does. Empty input is ignored, and a
                // code already in the list is refused with a toast.
                InputDialog inputDialog = new InputDialog(KuWeiYiDongActivity.this, "", "请输入物料码", "请输入");
                inputDialog.setOnConfirmListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            for (int i = 0; i < materielCodes.size(); i++) {
                                if (materielCodes.get(i).getCode().equals(s)) {
                                    ToastUtils.showShort("该物料码已存在，请勿重复添加");
                                    return;
                                }
                            }
                            // Shares the counter with the scan path, so scanned and typed codes
                            // never get the same ID.
                            codeCounter++;
                            MaterielCodeInfo materielCodeInfo = new MaterielCodeInfo(codeCounter, s, "");//物料编码信息
                            materielCodes.add(materielCodeInfo);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                inputDialog.show();
            }
        });
    }

    //提交库位
    private void submitKuWei() {
        BGGLAPI subKuWei = ApiServiceProvider.getInstance().create(BGGLAPI.class);
        // Sends the fields set by the submit click together with the static
        // WuliaoGuanliActivity.warehouseId, so this method must run only after that click has
        // filled type, selectedId, remark and codes.
        subKuWei.subKuWei(SPUtils.getInstance().getInt("Id"),
                SPUtils.getInstance().getString("username"),
                type,
                selectedId,
                remark,
                codes,
                WuliaoGuanliActivity.warehouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingMessage("提交中");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<YiKuSubmitInfo>() {
                    @Override
                    public void onSuccess(YiKuSubmitInfo yiKuSubmitInfo) {
                        // Shows the server's message whatever its content. The code list, remark
                        // and chosen location are left as they are after submitting.
                        final ConfirmDialog confirmDialog = new ConfirmDialog(KuWeiYiDongActivity.this);
                        confirmDialog.setTitle("提示");
                        confirmDialog.setMessage(yiKuSubmitInfo.getMsg());
                        confirmDialog.setOnYesClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                    }
                });
    }

}
