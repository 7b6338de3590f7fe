/*
 * Runs a quick stock-in screen. It loads the user's warehouse and the material, storage-location
 * and supplier choices from the server, lets the user collect material codes by scanning, typing
 * or editing, and sends them with the chosen options in one inbound request. initViews creates the
 * views and empty lists; initData fetches the choices and only then wires the form's listeners
 * through bindListeners. Submitting joins the codes and checks them against the server for
 * duplicates; only when that check passes does it call submitInbound, which reads the values the
 * submit handler left in the activity fields.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.app.Activity;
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

import cn.qqtheme.framework.picker.DatePicker;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.model.CheckHaveCodeInfo;
import com.selranex.carhome.data.model.KuaiJieRuKuBean;
import com.selranex.carhome.data.model.KuaiJieRuKuResultInfo;
import com.selranex.carhome.data.model.MaterielCodeInfo;
import com.selranex.carhome.feature.common.CaptureCanFromBenDiActivity;
import com.selranex.carhome.feature.minenew.wuliaoguanli.WuliaoGuanliActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.selranex.carhome.feature.oa.wlgl.adapter.MaterielAdapter;
import com.selranex.carhome.feature.oa.wlgl.adapter.MaterielCodeAdapter;
import com.selranex.carhome.feature.oa.wlgl.adapter.StorehouseAdapter;
import com.selranex.carhome.feature.oa.wlgl.adapter.SupplierAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.selranex.carhome.dialog.ConfirmDialog;
import com.selranex.carhome.view.InputDialog;
import com.selranex.carhome.view.ListDialog;

import com.selranex.carhome.listener.OnDismissListener;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.http.HttpSubscriber;


/**
 * Form state lives in public fields shared by the listeners, the scan callback and submitInbound,
 * so a value set in one place is read later in another.
 */
public class KuaiJieLiuChengActivity extends BaseHttpActivity {

    public TextView tvTitle;

    public TextView tvWarehouseName;

    public Button btnSubmit;

    public Button btnScanRecognize;

    public EditText etMark;

    public Button btnScanExpress;

    public EditText etExpressNo;

    public TextView tvMaterialType;

    public EditText etMaterialValue;

    public TextView tvWarehouseLocation;

    public TextView tvSupplier;

    public TextView tvSignDate;

    public MaterielCodeAdapter codeAdapter;

    /**
     * Codes collected for this inbound. The same list instance backs codeAdapter, so every change
     * is followed by notifyDataSetChanged to reach the screen.
     */
    public List<MaterielCodeInfo> materielCodes = null;

    /**
     * Every material choice from the page-load response; it is filled once and is never filtered
     * in place.
     */
    public List<KuaiJieRuKuBean.InfoBean.MaterielBean> materielList = null;

    /**
     * The list each material dialog's adapter shows. Item clicks index into it, so a search
     * rebuilds this list in place rather than replacing it.
     */
    public List<KuaiJieRuKuBean.InfoBean.MaterielBean> filteredMateriels = null;

    /**
     * Storage locations and suppliers follow the same pattern as materials: a full list filled on
     * load, and a filtered list reused by each picker dialog.
     */
    public List<KuaiJieRuKuBean.InfoBean.StorehouseBean> storehouseList = null;

    public List<KuaiJieRuKuBean.InfoBean.StorehouseBean> filteredStorehouses = null;

    public List<KuaiJieRuKuBean.InfoBean.SupplierBean> supplierList = null;

    public List<KuaiJieRuKuBean.InfoBean.SupplierBean> filteredSuppliers = null;

    public TextView tvManualAdd;

    /**
     * Comma-joined codes built by the submit handler and sent by submitInbound; codes A1, B2 and
     * C3 become "A1,B2,C3".
     */
    public String codesText = "";

    public String expressNo = "";

    public String remark = "";

    /**
     * Holds the id of the chosen storage location, or 0 when none is chosen. It is set on every
     * submit alongside extraInfo, which holds that location's name or "".
     */
    public int pendingType = 0;

    public String extraInfo = "";

    /**
     * Holds the id of the chosen supplier, or 0 when none is chosen. It is set on every submit
     * alongside extraText, which holds that supplier's name or "".
     */
    public int extraFlag = 0;

    public String extraText = "";

    /**
     * Warehouse from the page-load response. Only its name is displayed; submitInbound sends
     * WuliaoGuanliActivity.warehouseId as the warehouse value.
     */
    public KuaiJieRuKuBean.InfoBean.MyarehouseBean warehouse = null;

    /**
     * Material, storage location and supplier currently picked. They persist across submits, and
     * only the material is required before a submit.
     */
    public KuaiJieRuKuBean.InfoBean.MaterielBean selectedMateriel = null;

    public KuaiJieRuKuBean.InfoBean.StorehouseBean selectedStorehouse = null;

    public KuaiJieRuKuBean.InfoBean.SupplierBean selectedSupplier = null;

    /**
     * Year-month-day text from the date picker. It stays empty until a date is picked, and submit
     * refuses to go on while it is empty.
     */
    public String signDate = "";

    /**
     * Counter for code entry IDs. It is increased before each use, so the first code added gets ID
     * 2 and the next gets 3. IDs stay unique on this screen, which the delete handler relies on.
     */
    public int codeIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_wlgl_kuaijieruku;
    }

    @Override
    public void initData() {
        // Loads the screen's choices for the user whose Id and username are stored in SPUtils. The
        // lifecycle binding ties the request to the activity, and the loading indicator shown on
        // subscribe is dismissed in doFinally whether the call succeeds or fails.
        ApiServiceProvider.getInstance().create(BGGLAPI.class)
                .getKuaiJieRuKuInfo(
                        SPUtils.getInstance().getInt("Id"),
                        SPUtils.getInstance().getString("username")
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<KuaiJieRuKuBean>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        KuaiJieLiuChengActivity.this.showLoadingMessage("页面初始化");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        KuaiJieLiuChengActivity.this.dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<KuaiJieRuKuBean>() {
                    @Override
                    public void onSuccess(KuaiJieRuKuBean response) {
                        try {
                            // The lists filled below are created in initViews, so they must exist
                            // before this response arrives. Listeners are bound only here, so if
                            // the code is not "1" or any step throws, the form's buttons and
                            // pickers get no handlers.
                            if (response.getCode().equals("1")) {
                                // 设置仓库信息
                                warehouse = response.getInfo().getMyarehouse();
                                tvWarehouseName.setText(warehouse.getName());
                                // 设置物料列表
                                materielList.addAll(response.getInfo().getMateriel());
                                // 设置库位列表
                                storehouseList.addAll(response.getInfo().getStorehouse());
                                // 设置供应商列表
                                supplierList.addAll(response.getInfo().getSupplier());
                                // 绑定各View的监听事件
                                bindListeners();
                            } else {
                                ToastUtils.showShort(response.getMsg());
                            }
                        } catch (Throwable throwable) {
                            // Any failure inside the success branch, such as a part of the
                            // response being absent, ends up as this toast instead of escaping the
                            // subscriber.
                            ToastUtils.showShort("出异常：" + throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Finds the views and creates every list. The back arrow is the only listener set here; the
     * rest wait for the page data in bindListeners.
     */
    @Override
    public void initViews() {
        this.findViewById(R.id.ric_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KuaiJieLiuChengActivity.this.finish();
            }
        });
        this.tvTitle = (TextView)this.findViewById(R.id.tv_title);
        this.tvTitle.setText("快捷物料入库");

        // The lists are created before the adapter below, so codeAdapter holds the same
        // materielCodes instance that the listeners later change.
        this.materielCodes = new ArrayList<>();
        this.materielList = new ArrayList<>();
        this.filteredMateriels = new ArrayList<>();
        this.storehouseList = new ArrayList<>();
        this.filteredStorehouses = new ArrayList<>();
        this.supplierList = new ArrayList<>();
        this.filteredSuppliers = new ArrayList<>();

        this.tvWarehouseName = (TextView)this.findViewById(R.id.textView_oa_wlgl_kuaijieruku_cangkuname);
        this.btnSubmit = (Button)this.findViewById(R.id.button_oa_wlgl_kuaijieruku_submit);
        this.btnScanRecognize = (Button)this.findViewById(R.id.button_oa_wlgl_kuaijieruku_saomaoshibie);
        this.etMark = (EditText)this.findViewById(R.id.editText_oa_wlgl_kuaijieruku_mark);
        this.btnScanExpress = (Button)this.findViewById(R.id.button_oa_wlgl_kuaijieruku_saomaokuaididan);
        this.etExpressNo = (EditText)this.findViewById(R.id.editText_oa_wlgl_kuaijieruku_kuaididanhao);
        this.tvMaterialType = (TextView)this.findViewById(R.id.textview_oa_wlgl_kuaijieruku_wuliaotype);
        this.etMaterialValue = (EditText)this.findViewById(R.id.editView_oa_wlgl_kuaijieruku_wuliaojiazhi);
        this.tvWarehouseLocation = (TextView)this.findViewById(R.id.textView_oa_wlgl_kuaijieruku_kuwei);
        this.tvSupplier = (TextView)this.findViewById(R.id.textView_oa_wlgl_kuaijieruku_gongyingshang);
        this.tvSignDate = (TextView)this.findViewById(R.id.textView_oa_wlgl_kuaijieruku_qianshoushijian);
        // 物料码列表及适配器
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.recyclerView_oa_wlgl_kuaijieruku_wuliaoCode);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        codeAdapter = new MaterielCodeAdapter(R.layout.item_oa_wlgl_materielcode, materielCodes);
        recyclerView.setAdapter(codeAdapter);
        // 手动添加组件
        this.tvManualAdd = (TextView)this.findViewById(R.id.textview_oa_wlgl_chuku_shoudongtianjia);

    }

    /**
     * Wires the form's buttons, pickers and code list. It is called only after the page data has
     * loaded, so the pickers always open on the loaded lists.
     */
    private void bindListeners() {
        /**
         * 扫描识别按钮点击事件
         */
        btnScanRecognize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KuaiJieLiuChengActivity.this, CaptureCanFromBenDiActivity.class);
                // Request code 777 marks a material-code scan; onActivityResult adds the returned
                // code to the list.
                startActivityForResult(intent, 777);
            }
        });
        /**
         * 提交按钮点击事件
         */
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            // Checks run in a fixed order: a material is chosen, at least one code exists, and a
            // sign date is set. Storage location and supplier are optional and fall back to 0 and
            // "".
            @Override
            public void onClick(View v) {
                // 判断是否已选择物料
                if(selectedMateriel == null) {
                    ToastUtils.showShort("请选择相应的物料类别");
                    return;
                }
                // 将物料码列表拼接成字符串
                codesText = "";
                // The first code is added without a separator, so codes A1 and B2 give "A1,B2"
                // with no leading comma.
                if(materielCodes.size() > 0) {
                    for(int i=0; i<materielCodes.size(); ++i) {
                        if(i == 0) {
                            codesText = codesText + materielCodes.get(i).getCode();
                        } else {
                            codesText = codesText + "," + materielCodes.get(i).getCode();
                        }
                    }
                } else {
                    ToastUtils.showShort("请扫描一件货物");
                    return;
                }
                // These are reset before reading the selection, so a submit with no storage
                // location chosen sends 0 and "" rather than older values.
                pendingType = 0;
                extraInfo = "";
                if(selectedStorehouse != null) {
                    pendingType = selectedStorehouse.getId();
                    extraInfo = selectedStorehouse.getName();
                }
                // 签收时间
                if(TextUtils.isEmpty(signDate)) {
                    ToastUtils.showShort("请选择签收时间!!!");
                    return;
                }
                // 快递单号
                expressNo = etExpressNo.getText().toString().trim();
                // The prefix is always sent, so an empty remark field still yields the prefix text
                // alone.
                remark = "快捷流程入库：" + etMark.getText().toString().trim();
                extraFlag = 0;
                extraText = "";
                if(selectedSupplier != null) {
                    extraFlag = selectedSupplier.getId();
                    extraText = selectedSupplier.getName();
                }
                // 判断是否会出现重复物料串码，出现则将相关串码标为红色
                showLoading();
                // If the check passes, the indicator shown just above stays up into submitInbound,
                // whose request shows its own message and dismisses the indicator in doFinally. On
                // a failed check it is dismissed before the dialog, and doOnError dismisses it on
                // a request error.
                ApiServiceProvider.getInstance().create(BGGLAPI.class)
                        .checkCode(codesText, true)
                        .subscribeOn(Schedulers.io())
                        .compose(KuaiJieLiuChengActivity.this.<CheckHaveCodeInfo>bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> dismissLoading())
                        .subscribe(new HttpSubscriber<CheckHaveCodeInfo>() {
                            @Override
                            public void onSuccess(final CheckHaveCodeInfo codeInfo) {
                                // Only code "1" counts as a passed check. Anything else shows the
                                // server's message and marks codes only after the user confirms.
                                if(codeInfo.getCode().equals("1")) {
                                    submitInbound();
                                } else {
                                    dismissLoading();
                                    // 提示用户具体存在物料码
                                    final ConfirmDialog confirmDialog = new ConfirmDialog(KuaiJieLiuChengActivity.this);
                                    confirmDialog.setTitle("提示");
                                    confirmDialog.setMessage(codeInfo.getMsg());
                                    confirmDialog.setOnYesClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            confirmDialog.dismiss();
                                            try {
                                                // For each code the server reports, only the first
                                                // entry with an equal code gets status "1". For
                                                // example, reported codes B2 and D4 against a list
                                                // A1, B2, C3 mark only B2. If reading the reported
                                                // list throws, the catch shows a toast instead.
                                                for (int i = 0; i < codeInfo.getRed_code().size(); ++i) {
                                                    for (int j = 0; j < materielCodes.size(); ++j) {
                                                        if (codeInfo.getRed_code().get(i).equals(materielCodes.get(j).getCode())) {
                                                            materielCodes.get(j).setStatus("1");
                                                            break;
                                                        }
                                                    }
                                                }
                                                codeAdapter.notifyDataSetChanged();
                                            } catch (Throwable throwable) {
                                                ToastUtils.showShort("服务器未发布会错误项");
                                            }
                                        }
                                    });
                                    confirmDialog.show();
                                }
                            }
                        });
            }
        });
        /**
         * 扫快递单按钮点击事件
         */
        btnScanExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KuaiJieLiuChengActivity.this, CaptureCanFromBenDiActivity.class);
                // Request code 888 marks an express-slip scan; its result is written into the
                // express number field.
                startActivityForResult(intent, 888);
            }
        });
        /**
         * 长按，单个物料码可以单独修改
         */
        codeAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Opens an editor prefilled with the pressed code. Confirming replaces the code
                // and resets its status to "", which drops any duplicate mark until the next
                // check.
                InputDialog inputDialog = new InputDialog(KuaiJieLiuChengActivity.this,
                        materielCodes.get(position).getCode());
                inputDialog.setOnConfirmListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String value) {
                        materielCodes.get(position).setCode(value);
                        materielCodes.get(position).setStatus("");
                        codeAdapter.notifyDataSetChanged();
                    }
                });
                inputDialog.show();
                return false;
            }
        });
        /**
         * Item子项点击事件，删除对应的物料码
         */
        codeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The tapped row's ID is looked up rather than removing by position directly.
                // Because every entry takes its ID from codeIndex, exactly one entry matches.
                int idx = materielCodes.get(position).getID();
                // 这里需要进行查找后再删除
                for(int i=0; i<materielCodes.size(); ++i) {
                    if(idx == materielCodes.get(i).getID()) {
                        materielCodes.remove(i);
                        break;
                    }
                }
                codeAdapter.notifyDataSetChanged();
            }
        });
        /**
         * 物料选择下拉
         */
        tvMaterialType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each open builds a fresh dialog and adapter, resets the filtered list to every
                // loaded material, and shows it. A pick stores the entry and shows its name.
                final ListDialog dialog = new ListDialog(KuaiJieLiuChengActivity.this);
                final MaterielAdapter materielAdapter = new MaterielAdapter(R.layout.item_oa_wuliao_info);
                dialog.setTitleColor(ContextCompat.getColor(KuaiJieLiuChengActivity.this, R.color.blue));
                dialog.setTitle("请选择物料");
                materielAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                        dialog.dismiss();
                        // Reads from filteredMateriels because the position comes from the
                        // adapter, which displays that list. After a search, position 0 is the
                        // first match, not the first loaded material.
                        selectedMateriel = filteredMateriels.get(position);
                        tvMaterialType.setText(selectedMateriel.getName());
                    }
                });
                dialog.setAdapter(materielAdapter);
                // 数据更新
                filteredMateriels.clear();
                filteredMateriels.addAll(materielList);
                materielAdapter.setNewData(filteredMateriels);
                // The search text filters the list. An empty value restores the full list.
                // Otherwise names are matched with String.contains, which is case-sensitive.
                dialog.setSearchListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String value) {
                        filteredMateriels.clear();
                        if(TextUtils.isEmpty(value)) {
                            filteredMateriels.addAll(materielList);
                            materielAdapter.setNewData(filteredMateriels);
                        } else {
                            for(int i=0; i<materielList.size(); ++i) {
                                if(materielList.get(i).getName().contains(value)) {
                                    filteredMateriels.add(materielList.get(i));
                                }
                            }
                            materielAdapter.setNewData(filteredMateriels);
                        }
                    }
                });
                dialog.show();
            }
        });
        /**
         * 库位下拉选择
         */
        tvWarehouseLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker pattern as materials, over storage locations. The chosen entry feeds
                // pendingType and extraInfo at submit time.
                final ListDialog dialog = new ListDialog(KuaiJieLiuChengActivity.this);
                final StorehouseAdapter storehouseAdapter = new StorehouseAdapter(R.layout.item_oa_wuliao_info);
                dialog.setTitleColor(ContextCompat.getColor(KuaiJieLiuChengActivity.this, R.color.blue));
                dialog.setTitle("请选择库位");
                storehouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                        dialog.dismiss();
                        selectedStorehouse = filteredStorehouses.get(position);
                        tvWarehouseLocation.setText(selectedStorehouse.getName());
                    }
                });
                dialog.setAdapter(storehouseAdapter);
                // 数据更新
                filteredStorehouses.clear();
                filteredStorehouses.addAll(storehouseList);
                storehouseAdapter.setNewData(filteredStorehouses);
                dialog.setSearchListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String value) {
                        // Rebuilds the shared filtered list in place, so the item click above
                        // indexes the same entries the adapter shows. An empty search restores
                        // every location.
                        filteredStorehouses.clear();
                        if(TextUtils.isEmpty(value)) {
                            filteredStorehouses.addAll(storehouseList);
                            storehouseAdapter.setNewData(filteredStorehouses);
                        } else {
                            for(int i=0; i<storehouseList.size(); ++i) {
                                if(storehouseList.get(i).getName().contains(value)) {
                                    filteredStorehouses.add(storehouseList.get(i));
                                }
                            }
                            storehouseAdapter.setNewData(filteredStorehouses);
                        }
                    }
                });
                dialog.show();
            }
        });
        /**
         * 供应商下拉选择
         */
        tvSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker pattern over suppliers. The choice feeds extraFlag and extraText at
                // submit time.
                final ListDialog dialog = new ListDialog(KuaiJieLiuChengActivity.this);
                final SupplierAdapter adapter = new SupplierAdapter(R.layout.item_oa_wuliao_info);
                dialog.setTitleColor(ContextCompat.getColor(KuaiJieLiuChengActivity.this, R.color.blue));
                dialog.setTitle("请选择供应商");
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                        dialog.dismiss();
                        selectedSupplier = filteredSuppliers.get(position);
                        tvSupplier.setText(selectedSupplier.getName());
                    }
                });
                dialog.setAdapter(adapter);
                // 数据更新
                filteredSuppliers.clear();
                filteredSuppliers.addAll(supplierList);
                adapter.setNewData(filteredSuppliers);
                dialog.setSearchListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String value) {
                        // As with the other pickers, an empty search restores all suppliers, and a
                        // non-empty one keeps the names that contain the text.
                        filteredSuppliers.clear();
                        if(TextUtils.isEmpty(value)) {
                            filteredSuppliers.addAll(supplierList);
                            adapter.setNewData(filteredSuppliers);
                        } else {
                            for(int i=0; i<supplierList.size(); ++i) {
                                if(supplierList.get(i).getName().contains(value)) {
                                    filteredSuppliers.add(supplierList.get(i));
                                }
                            }
                            adapter.setNewData(filteredSuppliers);
                        }
                    }
                });
                dialog.show();
            }
        });
        /**
         * 签收时间
         */
        tvSignDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker allows dates from the start of 2000 up to today and opens on today.
                // Calendar.MONTH counts from 0, so 1 is added to match the picker's 1-based
                // months.
                Calendar calendar = Calendar.getInstance();
                final DatePicker picker = new DatePicker(KuaiJieLiuChengActivity.this, 0);
                picker.setRangeStart(2000, 1, 1);
                picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH));
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH));
                // Height is two fifths of the screen, multiplied before dividing in integer math;
                // a 1920-pixel screen gives 768.
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The stored value is the three picked strings joined with hyphens. It is
                        // shown as is and sent unchanged by submitInbound.
                        signDate = year + "-" + month + "-" + day;
                        tvSignDate.setText(signDate);
                    }
                });
                picker.show();
            }
        });
        /**
         * 手动添加
         */
        tvManualAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds a typed code. Empty input is ignored without a message, and an exact
                // duplicate of a listed code is refused with a toast. Otherwise a new entry with
                // the next codeIndex ID and an empty status is appended.
                final InputDialog dialog = new InputDialog(KuaiJieLiuChengActivity.this, "",
                        "请输入物料码", "请输入");
                dialog.setOnConfirmListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String value) {
                        if(!TextUtils.isEmpty(value)) {
                            for(int i=0; i<materielCodes.size(); ++i) {
                                if(materielCodes.get(i).getCode().equals(value)) {
                                    ToastUtils.showShort("该物料码已存在，请勿重复添加");
                                    return;
                                }
                            }
                            codeIndex = codeIndex + 1;
                            MaterielCodeInfo info = new MaterielCodeInfo(codeIndex, value, "");
                            materielCodes.add(info);
                            codeAdapter.notifyDataSetChanged();
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Handles results from both scanner launches. The two request codes are checked separately,
     * and each acts only on RESULT_OK, so a cancelled scan changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 777 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if(bundle != null) {
                // result_type 1 carries the scanned text in result_string, and 2 reports a failed
                // read; any other type is ignored for this request. The text is toasted first,
                // before the empty and duplicate checks.
                if(bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    ToastUtils.showShort(result);
                    // 判断串码是否存在
                    if(TextUtils.isEmpty(result)) {
                        ToastUtils.showShort("未成功扫描到物料码");
                    } else {
                        for(int i=0; i<materielCodes.size(); ++i) {
                            // Duplicates are found by exact string equality against each entry's
                            // current code, including codes changed by long press.
                            if(materielCodes.get(i).getCode().equals(result)) {
                                ToastUtils.showShort("重复添加");
                                return;
                            }
                        }
                        // 将返回结果数据添加到列表中，同时显示在界面上
                        codeIndex = codeIndex + 1;
                        // codeIndex is incremented just before this, so the new entry gets an ID
                        // that no earlier entry holds.
                        MaterielCodeInfo info = new MaterielCodeInfo(codeIndex, result, "");
                        materielCodes.add(info);
                        codeAdapter.notifyDataSetChanged();
                    }
                } else if(bundle.getInt("result_type") == 2) {
                    ToastUtils.showShort("识别出错，请重试!");
                }
            } else {
                ToastUtils.showShort("识别失败，请联系技术支持人员！！！");
            }
        }

        if(requestCode == 888 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if(bundle != null) {
                // Unlike the material scan, every type other than 1 is treated as a failed read
                // here. A scanned value replaces whatever express number was typed.
                if(bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if(TextUtils.isEmpty(result)) {
                        ToastUtils.showShort("未成功扫描到二维码");
                    } else {
                        etExpressNo.setText(result);
                    }
                } else {
                    ToastUtils.showShort("识别出错，请重试!");
                }
            } else {
                ToastUtils.showShort("识别失败，请联系技术支持人员!!!");
            }
        }
    }

    /**
     * Sends the inbound request using values the submit handler stored in fields. It must only run
     * after that handler has filled codesText, the location and supplier ids and names, signDate
     * and a non-null selectedMateriel. The warehouse id is read from the static field on
     * WuliaoGuanliActivity at call time.
     */
    private void submitInbound() {
        String temp = etMaterialValue.getText().toString().trim();
        // A blank material value is sent as "0"; any other text is sent trimmed.
        String materialValue = TextUtils.isEmpty(temp) ? "0" : temp;
        ApiServiceProvider.getInstance().create(BGGLAPI.class)
                .querenKuaijieRuKu(
                        codesText,
                        expressNo,
                        SPUtils.getInstance().getInt("Id"),
                        SPUtils.getInstance().getString("username"),
                        remark,
                        selectedMateriel.getId(),
                        pendingType,
                        extraInfo,
                        extraFlag,
                        extraText,
                        signDate,
                        materialValue,
                        WuliaoGuanliActivity.warehouseId
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<KuaiJieRuKuResultInfo>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        KuaiJieLiuChengActivity.this.showLoadingMessage("提交中");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        KuaiJieLiuChengActivity.this.dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<KuaiJieRuKuResultInfo>() {
                    @Override
                    public void onSuccess(final KuaiJieRuKuResultInfo resultInfo) {
                        // The server message is shown whatever the code. Only after the user
                        // confirms a code of "1" are the express number, code list and remark
                        // cleared. The chosen material, location, supplier, sign date and material
                        // value remain for the next inbound.
                        final ConfirmDialog confirmDialog = new ConfirmDialog(KuaiJieLiuChengActivity.this);
                        confirmDialog.setTitle("提示");
                        confirmDialog.setMessage(resultInfo.getMsg());
                        confirmDialog.setOnYesClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                if(resultInfo.getCode().equals("1")) {
                                    etExpressNo.setText("");
                                    materielCodes.clear();
                                    codeAdapter.notifyDataSetChanged();
                                    etMark.setText("");
                                }
                            }
                        });
                        confirmDialog.show();
                    }
                });
    }
}
