/*
 * Records externally purchased material into stock. initData loads the user's warehouse, material
 * types, storage locations and suppliers using the Id and username saved in SPUtils, and binds the
 * screen's handlers only if that load returns code "1". The user then builds a list of material
 * codes by scanning, manual entry, long-press editing and row removal, and picks a material type,
 * storage location, supplier and receipt date from dialogs. Submitting checks the codes with
 * checkCode first and calls submitInbound only when that check passes. All steps share state
 * through the activity's fields, which the submit click fills before submitInbound reads them.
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

import cn.qqtheme.framework.picker.DatePicker;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.model.CheckHaveCodeInfo;
import com.selranex.carhome.data.model.MaterielCodeInfo;
import com.selranex.carhome.data.model.WaiGouRuKuBean;
import com.selranex.carhome.data.model.WaiGouRuKuResultInfo;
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

import com.selranex.carhome.api.ApiServiceProvider;

import com.selranex.carhome.view.InputDialog;
import com.selranex.carhome.view.ListDialog;
import com.selranex.carhome.dialog.TipDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.selranex.carhome.listener.OnDismissListener;

import com.selranex.carhome.http.HttpSubscriber;


/**
 * Screen state lives in public fields that the anonymous listeners read and write, so a value set
 * in one handler is what the next request sends.
 */
public class WaiGouRuKuActivity extends BaseHttpActivity {
    public Button submitButton;
    public Button scanRecognizeButton;
    public EditText remarkEdit;
    public Button scanExpressButton;
    public EditText expressNoEdit;
    public TextView materielTypeView;
    public EditText materielValueEdit;
    public TextView storageLocationView;
    public TextView supplierView;
    public TextView receiveTimeView;
    public RecyclerView codeList;
    public MaterielCodeAdapter codeAdapter;
    /**
     * The same list instance is handed to codeAdapter in initViews, so changes to it appear on
     * screen only after notifyDataSetChanged.
     */
    public List<MaterielCodeInfo> materielCodes = null;

    /**
     * Each master list holds the full server data, and its filtered twin is what the picker dialog
     * shows; item clicks index the filtered list so the chosen row matches the displayed one.
     */
    public List<WaiGouRuKuBean.InfoBean.MaterielBean> materielList = null;
    public List<WaiGouRuKuBean.InfoBean.MaterielBean> filteredMateriels = null;
    public List<WaiGouRuKuBean.InfoBean.StorehouseBean> storehouseList = null;
    public List<WaiGouRuKuBean.InfoBean.StorehouseBean> filteredStorehouses = null;
    public List<WaiGouRuKuBean.InfoBean.SupplierBean> supplierList = null;
    public List<WaiGouRuKuBean.InfoBean.SupplierBean> filteredSuppliers = null;

    /**
     * Comma-joined material codes, rebuilt on every submit click and later sent by submitInbound.
     */
    public String codesText = "";
    public String expressNo = "";
    public String remark = "";
    /**
     * Holds the selected storage location's id, or 0 when none is chosen; billType holds that
     * location's name, or an empty string.
     */
    public int mode = 0;
    public String billType = "";
    /**
     * Holds the selected supplier's id, or 0 when none is chosen; supplierName holds its name, or
     * an empty string.
     */
    public int status = 0;
    public String supplierName = "";

    public TextView titleView;

    public TextView warehouseView;
    public WaiGouRuKuBean.InfoBean.MyarehouseBean warehouseBean = null;

    /**
     * Incremented before each new code entry, so the first entry gets id 2, the next 3, and no two
     * entries share an id.
     */
    public int nextId = 1;
    public WaiGouRuKuBean.InfoBean.MaterielBean selectedMateriel = null;
    public WaiGouRuKuBean.InfoBean.StorehouseBean selectedStorehouse = null;
    public WaiGouRuKuBean.InfoBean.SupplierBean selectedSupplier = null;
    /**
     * Filled by the date picker as year-month-day; while it stays empty, the submit click stops
     * with a toast.
     */
    public String receiveDate = "";
    public TextView manualAddView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_wlgl_waigouruku;
    }

    @Override
    public void initViews() {
        findViewById(R.id.imageView_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image closes the screen without any request.
                WaiGouRuKuActivity.this.finish();
            }
        });
        titleView = (TextView) findViewById(R.id.textView_title);
        titleView.setText("外购物料入库");
        materielCodes = new ArrayList<MaterielCodeInfo>();

        materielList = new ArrayList<WaiGouRuKuBean.InfoBean.MaterielBean>();
        filteredMateriels = new ArrayList<WaiGouRuKuBean.InfoBean.MaterielBean>();
        storehouseList = new ArrayList<WaiGouRuKuBean.InfoBean.StorehouseBean>();
        filteredStorehouses = new ArrayList<WaiGouRuKuBean.InfoBean.StorehouseBean>();
        supplierList = new ArrayList<WaiGouRuKuBean.InfoBean.SupplierBean>();
        filteredSuppliers = new ArrayList<WaiGouRuKuBean.InfoBean.SupplierBean>();

        warehouseView = findViewById(R.id.textView_oa_wlgl_waigouruku_cangkuname);
        submitButton = findViewById(R.id.button_oa_wlgl_waigouruku_submit);
        scanRecognizeButton = findViewById(R.id.button_oa_wlgl_waigouruku_saomaoshibie);
        remarkEdit = findViewById(R.id.editText_oa_wlgl_waigouruku_mark);
        scanExpressButton = findViewById(R.id.button_oa_wlgl_waigouruku_saomaokuaididan);
        expressNoEdit = findViewById(R.id.editText_oa_wlgl_waigouruku_kuaididanhao);
        materielTypeView = findViewById(R.id.textview_oa_wlgl_waigouruku_wuliaotype);
        materielValueEdit = findViewById(R.id.editText_oa_wlgl_waigouruku_wuliaojiazhi);
        storageLocationView = findViewById(R.id.textView_oa_wlgl_waigouruku_kuwei);
        supplierView = findViewById(R.id.textView_oa_wlgl_waigouruku_gongyingshang);
        receiveTimeView = findViewById(R.id.textView_oa_wlgl_waigouruku_qianshoutime);
        codeList = (RecyclerView) findViewById(R.id.recyclerView_oa_wlgl_waigouruku_wuliaoCode);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        codeList.setLayoutManager(layoutManager);
        // The adapter holds materielCodes itself rather than a copy, which is why every add, edit
        // and remove goes through this field.
        codeAdapter = new MaterielCodeAdapter(R.layout.item_oa_wlgl_materielcode, materielCodes);
        codeList.setAdapter(codeAdapter);
        manualAddView = findViewById(R.id.textview_oa_wlgl_chuku_shoudongtianjia);
    }

    @Override
    public void initData() {
        ApiServiceProvider.getInstance().create(BGGLAPI.class).getWaiGouRuKuInfo(SPUtils.getInstance().getInt("Id"), SPUtils.getInstance().getString("username")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoadingMessage("页面初始化");
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                dismissLoading();
            }
        }).subscribe(new HttpSubscriber<WaiGouRuKuBean>() {
            @Override
            public void onSuccess(WaiGouRuKuBean result) {
                try {
                    // Code "1" means the load succeeded; any other code shows the server message,
                    // and the buttons stay without handlers.
                    if (result.getCode().equals("1")) {
                        // The warehouse name is shown at once, while the three lists only feed the
                        // picker dialogs opened later.
                        warehouseBean = result.getInfo().getMyarehouse();
                        warehouseView.setText(warehouseBean.getName());
                        materielList.addAll(result.getInfo().getMateriel());
                        storehouseList.addAll(result.getInfo().getStorehouse());
                        supplierList.addAll(result.getInfo().getSupplier());
                        // Handlers are bound only after the lists are filled, so no picker or
                        // submit can run on empty data from an unfinished load.
                        bindListeners();
                    } else {
                        ToastUtils.showShort(result.getMsg());
                    }
                } catch (Throwable tx) {
                    ToastUtils.showShort("出异常：" + tx.getMessage());
                }
            }
        });
    }

    /**
     * Attaches the click, long-click and child-click handlers.
     * It runs once, after the initial data has loaded.
     */
    private void bindListeners() {
        // The scanner's answer comes back through onActivityResult under request code 777, which
        // adds it as a material code.
        scanRecognizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WaiGouRuKuActivity.this, CaptureCanFromBenDiActivity.class);
                startActivityForResult(intent, 777);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: material type, then at least one code, then the
                // receipt date; storage location and supplier may be left unset.
                if (selectedMateriel == null) {
                    ToastUtils.showShort("请选择相应的物料类别");
                    return;
                }
                // Cleared first so codes from an earlier submit do not pile up in the joined text.
                codesText = "";
                if (materielCodes.size() <= 0) {
                    ToastUtils.showShort("请扫描一件货物");
                    return;
                }
                // Joins codes with commas and no trailing separator; with entries A, B and C the
                // loop gives "A,B,C".
                for (int i = 0; i < materielCodes.size(); i++) {
                    if (i == 0) {
                        codesText += materielCodes.get(i).getCode();
                    } else {
                        codesText = codesText + "," + materielCodes.get(i).getCode();
                    }
                }
                // Reset before reading the selection, so an unset location sends 0 and an empty
                // name rather than values from a past submit.
                mode = 0;
                billType = "";
                if (selectedStorehouse != null) {
                    mode = selectedStorehouse.getId();
                    billType = selectedStorehouse.getName();
                }
                if (TextUtils.isEmpty(receiveDate)) {
                    ToastUtils.showShort("请选择签收时间");
                    return;
                }
                // Both text fields are trimmed here and kept in fields for submitInbound to send.
                expressNo = expressNoEdit.getText().toString().trim();
                remark = remarkEdit.getText().toString().trim();
                status = 0;
                supplierName = "";
                if (selectedSupplier != null) {
                    status = selectedSupplier.getId();
                    supplierName = selectedSupplier.getName();
                }
                // The loading shown here is closed by doOnError, by the failure branch below, or
                // by submitInbound's doFinally on the passing path, so it stays up across both
                // requests.
                showLoading();
                // The joined codes are checked with the server first, and the inbound request is
                // sent only when this check answers code "1".
                ApiServiceProvider.getInstance().create(BGGLAPI.class)
                        .checkCode(codesText, true)
                        .subscribeOn(Schedulers.io())
                        .compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> dismissLoading()).subscribe(new HttpSubscriber<CheckHaveCodeInfo>() {
                    @Override
                    public void onSuccess(CheckHaveCodeInfo result) {
                        if (result.getCode().equals("1")) {
                            submitInbound();
                        } else {
                            dismissLoading();
                            TipDialog tipDialog = new TipDialog(WaiGouRuKuActivity.this);
                            tipDialog.setTitle("提示");
                            tipDialog.setMessage(result.getMsg());
                            tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipDialog.dismiss();
                                    try {
                                        // Each listed code marks only the first matching entry
                                        // with status "1"; with red codes [B] and entries A, B and
                                        // C, only B changes.
                                        for (int i = 0; i < result.getRed_code().size(); i++) {
                                            for (int j = 0; j < materielCodes.size(); j++) {
                                                if (result.getRed_code().get(i).equals(materielCodes.get(j).getCode())) {
                                                    materielCodes.get(j).setStatus("1");
                                                    break;
                                                }
                                            }
                                        }
                                        codeAdapter.notifyDataSetChanged();
                                    } catch (Throwable tx) {
                                        ToastUtils.showShort("服务器未发布会错误项");
                                    }
                                }
                            });
                            tipDialog.show();
                        }
                    }
                });
            }
        });
        // The scan answer returns under request code 888 and fills the express number field.
        scanExpressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WaiGouRuKuActivity.this, CaptureCanFromBenDiActivity.class);
                startActivityForResult(intent, 888);
            }
        });
        // A long press opens an input prefilled with the entry's code and writes the confirmed
        // text back into that same entry.
        codeAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                InputDialog dialog = new InputDialog(WaiGouRuKuActivity.this, materielCodes.get(position).getCode());
                dialog.setOnConfirmListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String content) {
                        // Empty input leaves the entry unchanged.
                        if (TextUtils.isEmpty(content)) {
                            return;
                        }
                        for (int i = 0; i < materielCodes.size(); i++) {
                            // The duplicate check skips the edited entry itself, so confirming the
                            // same code again is allowed.
                            if (i != position && materielCodes.get(i).getCode().equals(content)) {
                                ToastUtils.showShort("该物料码已存在，请勿重复添加");
                                return;
                            }
                        }
                        materielCodes.get(position).setCode(content);
                        // Status is cleared because the code changed, so a mark set by a failed
                        // check no longer applies.
                        materielCodes.get(position).setStatus("");
                        codeAdapter.notifyDataSetChanged();
                    }
                });
                dialog.show();
                return false;
            }
        });
        // A child click removes the clicked row, found again by its id; since ids are unique, this
        // removes exactly that entry.
        codeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int tempId = materielCodes.get(position).getID();
                for (int i = 0; i < materielCodes.size(); i++) {
                    if (tempId == materielCodes.get(i).getID()) {
                        materielCodes.remove(i);
                        break;
                    }
                }
                codeAdapter.notifyDataSetChanged();
            }
        });
        // Each tap builds a new dialog and adapter and resets the filtered list to the full
        // material list.
        materielTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListDialog pickerDialog = new ListDialog(WaiGouRuKuActivity.this);
                final MaterielAdapter materielAdapter = new MaterielAdapter(R.layout.item_oa_wuliao_info);
                pickerDialog.setTitleColor(ContextCompat.getColor(WaiGouRuKuActivity.this, R.color.blue));
                pickerDialog.setDialogTitle("请选择物料");
                materielAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        pickerDialog.dismiss();
                        // Reads from filteredMateriels, the list bound to this adapter, so a pick
                        // made after a search gets the row that was displayed.
                        selectedMateriel = filteredMateriels.get(position);
                        materielTypeView.setText(selectedMateriel.getName());
                    }
                });
                pickerDialog.setAdapter(materielAdapter);
                filteredMateriels.clear();
                filteredMateriels.addAll(materielList);
                materielAdapter.setNewData(filteredMateriels);
                // Search keeps names that contain the typed text, using case-sensitive
                // String.contains; empty text restores the full list.
                pickerDialog.setSearchListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String content) {
                        filteredMateriels.clear();
                        if (TextUtils.isEmpty(content)) {
                            filteredMateriels.addAll(materielList);
                            materielAdapter.setNewData(filteredMateriels);
                        } else {
                            for (int i = 0; i < materielList.size(); i++) {
                                if (materielList.get(i).getName().contains(content)) {
                                    filteredMateriels.add(materielList.get(i));
                                }
                            }
                            materielAdapter.setNewData(filteredMateriels);
                        }
                    }
                });
                pickerDialog.show();
            }
        });
        // Same pattern as the material picker, applied to storage locations; the choice sets mode
        // and billType at submit time.
        storageLocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListDialog pickerDialog = new ListDialog(WaiGouRuKuActivity.this);
                final StorehouseAdapter storehouseAdapter = new StorehouseAdapter(R.layout.item_oa_wuliao_info);
                pickerDialog.setTitleColor(ContextCompat.getColor(WaiGouRuKuActivity.this, R.color.blue));
                pickerDialog.setDialogTitle("请选择库位");
                storehouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        pickerDialog.dismiss();
                        // Indexes the filtered list shown by this adapter.
                        selectedStorehouse = filteredStorehouses.get(position);
                        storageLocationView.setText(selectedStorehouse.getName());
                    }
                });
                pickerDialog.setAdapter(storehouseAdapter);
                filteredStorehouses.clear();
                filteredStorehouses.addAll(storehouseList);
                storehouseAdapter.setNewData(filteredStorehouses);
                pickerDialog.setSearchListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String content) {
                        filteredStorehouses.clear();
                        if (TextUtils.isEmpty(content)) {
                            filteredStorehouses.addAll(storehouseList);
                            storehouseAdapter.setNewData(filteredStorehouses);
                        } else {
                            for (int i = 0; i < storehouseList.size(); i++) {
                                if (storehouseList.get(i).getName().contains(content)) {
                                    filteredStorehouses.add(storehouseList.get(i));
                                }
                            }
                            storehouseAdapter.setNewData(filteredStorehouses);
                        }
                    }
                });
                pickerDialog.show();
            }
        });
        // Same pattern again for suppliers; the choice sets status and supplierName at submit
        // time.
        supplierView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListDialog pickerDialog = new ListDialog(WaiGouRuKuActivity.this);
                final SupplierAdapter supplierAdapter = new SupplierAdapter(R.layout.item_oa_wuliao_info);
                pickerDialog.setTitleColor(ContextCompat.getColor(WaiGouRuKuActivity.this, R.color.blue));
                pickerDialog.setDialogTitle("请选择供应商");
                supplierAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        pickerDialog.dismiss();
                        // Indexes the filtered list shown by this adapter.
                        selectedSupplier = filteredSuppliers.get(position);
                        supplierView.setText(selectedSupplier.getName());
                    }
                });
                pickerDialog.setAdapter(supplierAdapter);
                filteredSuppliers.clear();
                filteredSuppliers.addAll(supplierList);
                supplierAdapter.setNewData(filteredSuppliers);
                pickerDialog.setSearchListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String content) {
                        filteredSuppliers.clear();
                        if (TextUtils.isEmpty(content)) {
                            filteredSuppliers.addAll(supplierList);
                            supplierAdapter.setNewData(filteredSuppliers);
                        } else {
                            for (int i = 0; i < supplierList.size(); i++) {
                                if (supplierList.get(i).getName().contains(content)) {
                                    filteredSuppliers.add(supplierList.get(i));
                                }
                            }
                            supplierAdapter.setNewData(filteredSuppliers);
                        }
                    }
                });
                pickerDialog.show();
            }
        });
        // The picker allows dates from the start of 2000 through today and starts on today.
        receiveTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                DatePicker picker = new DatePicker(WaiGouRuKuActivity.this, 0);
                picker.setRangeStart(2000, 01, 01);
                // Calendar.MONTH counts from 0, so 1 is added to give the picker a month from 1 to
                // 12.
                picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                // The picker takes two fifths of the screen height.
                picker.setHeight(ScreenUtils.getScreenHeight() * 2 / 5);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picker's year, month and day strings are joined with hyphens as
                        // given, and the result is shown and kept for submit.
                        receiveDate = year + "-" + month + "-" + day;
                        receiveTimeView.setText(receiveDate);
                    }
                });
                picker.show();
            }
        });
        // Manual entry opens an empty input dialog and adds the confirmed text as a new code.
        manualAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputDialog dialog = new InputDialog(WaiGouRuKuActivity.this, "", "请输入物料码", "请输入");
                dialog.setOnConfirmListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String content) {
                        // Empty input is ignored; otherwise the whole list is checked for an exact
                        // match before adding.
                        if (!TextUtils.isEmpty(content)) {
                            for (int i = 0; i < materielCodes.size(); i++) {
                                if (materielCodes.get(i).getCode().equals(content)) {
                                    ToastUtils.showShort("该物料码已存在，请勿重复添加");
                                    return;
                                }
                            }
                            // each entry needs its own id, since removal looks entries up by id
                            nextId++;
                            // A new entry starts with an empty status, the same as a scanned one.
                            MaterielCodeInfo info = new MaterielCodeInfo(nextId, content, "");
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
     * Runs only after checkCode passes, and sends the values the submit click stored in fields
     * just before.
     */
    private void submitInbound() {
        String materielValue = materielValueEdit.getText().toString().trim();
        // An empty value field is sent as "0".
        if (TextUtils.isEmpty(materielValue)) {
            materielValue = "0";
        }
        // Arguments, in order: codes, express number, user Id and username, remark, material id,
        // storage location id and name, supplier id and name, receipt date, value, and
        // WuliaoGuanliActivity.warehouseId.
        ApiServiceProvider.getInstance().create(BGGLAPI.class)
                .querenWaiGouRuKu(codesText, expressNo, SPUtils.getInstance().getInt("Id"), SPUtils.getInstance().getString("username"), remark, selectedMateriel.getId(), mode, billType, status, supplierName, receiveDate, materielValue, WuliaoGuanliActivity.warehouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                }).subscribe(new HttpSubscriber<WaiGouRuKuResultInfo>() {
            @Override
            public void onSuccess(final WaiGouRuKuResultInfo result) {
                // The server message is shown for every outcome.
                TipDialog dialog = new TipDialog(WaiGouRuKuActivity.this);
                dialog.setTitle("提示");
                dialog.setMessage(result.getMsg());
                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Only code "1", and only after confirmation, clears the express number
                        // and the code list; the material, location, supplier, date, value and
                        // remark stay set for the next batch.
                        if (result.getCode().equals("1")) {
                            expressNoEdit.setText("");
                            materielCodes.clear();
                            codeAdapter.notifyDataSetChanged();
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 777 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // A result_type of 1 carries the text in result_string and 2 marks a scan error;
                // any other type for this request is ignored without a message.
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // The raw result is shown as a toast before it is validated.
                    ToastUtils.showShort(result);
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.showShort("未成功扫描到物料码");
                    } else {
                        // An exact duplicate stops here, so each code appears at most once.
                        for (int i = 0; i < materielCodes.size(); i++) {
                            if (materielCodes.get(i).getCode().equals(result)) {
                                ToastUtils.showShort("重复添加");
                                return;
                            }
                        }
                        // Uses the same id scheme as manual entry, so removal by id keeps working.
                        nextId++;
                        MaterielCodeInfo info = new MaterielCodeInfo(nextId, result, "");
                        materielCodes.add(info);
                        codeAdapter.notifyDataSetChanged();
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils.showShort("识别出错，请重试!");
                }
            } else {
                ToastUtils.showShort("识别失败，请联系技术支持人员！！！");
            }
        }
        // The express scan overwrites any number already in the field.
        if (requestCode == 888 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.showShort("未成功扫描到二维码");
                    } else {
                        expressNoEdit.setText(result);
                    }
                } else {
                    ToastUtils.showShort("识别出错，请重试!");
                }
            } else {
                ToastUtils.showShort("识别失败，请联系技术支持人员!!!");
            }
        }
    }
}
