/*
 * Lets a user collect material codes, by scanning or typing them, and submit them as an outbound
 * move from their own warehouse to a chosen target warehouse or, when the chosen target has id 0,
 * to a chosen person. initViews binds the views, attaches scannedCodes to the list adapter and
 * starts loadEmployees; initData then fetches the page data, fills the warehouse lists and only on
 * success calls bindListeners, so no button responds until that load succeeds. On confirm, the
 * code string is built and validated and sent to checkCode; only a "1" reply leads on to
 * submitChuKu. scannedCodes, filteredWarehouses and filteredEmployees are shared between handlers
 * and adapters, and click positions index into them.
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
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.model.CheckHaveCodeInfo;
import com.selranex.carhome.data.model.MaterielCodeInfo;
import com.selranex.carhome.data.model.QueRenChuKuInfo;
import com.selranex.carhome.data.model.WuLiaoChuKuInfo;
import com.selranex.carhome.data.model.YanShouUserInfo;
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
import com.selranex.carhome.feature.oa.wlgl.adapter.WarehousePickerAdapter;
import com.selranex.carhome.feature.oa.wlgl.adapter.EmployeePickerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.dialog.TipDialog;
import com.selranex.carhome.view.InputDialog;
import com.selranex.carhome.view.ListDialog;

import com.selranex.carhome.http.HttpSubscriber;
import com.selranex.carhome.listener.OnDismissListener;
import com.selranex.carhome.api.ApiServiceProvider;

/**
 * Screen state lives in public fields; the handlers reach it through the getters and setters
 * below, and the confirm flow passes values to the asynchronous submit step through fields instead
 * of parameters.
 */
public class ChuKuGuanliActivity extends BaseHttpActivity {

    public TextView titleView;//标题

    /**
     * Filled from the page-data response; cleared before each refill so a repeated load does not
     * duplicate entries.
     */
    public List<WuLiaoChuKuInfo.InfoBean.MaterielBean> materielList;
    /**
     * The user's own warehouse from the page-data response; its name is shown in
     * warehouseNameView.
     */
    public WuLiaoChuKuInfo.InfoBean.MywarehouseBean myWarehouse;
    /**
     * Complete list of target warehouses; the picker never shows it directly but copies it into
     * filteredWarehouses each time it opens.
     */
    public List<WuLiaoChuKuInfo.InfoBean.WarehouseBean> warehouseList;
    public TextView warehouseNameView;
    public TextView targetWarehouseView;//目标仓库
    public Button scanMaterielButton;//扫码识别
    /**
     * The list the warehouse picker adapter actually displays, so a clicked position must be
     * looked up here and not in warehouseList, which may hold a different order or count after a
     * search.
     */
    public List<WuLiaoChuKuInfo.InfoBean.WarehouseBean> filteredWarehouses;

    public RecyclerView materielRecycler;//扫码列表
    public MaterielCodeAdapter materielAdapter;

    /**
     * The adapter is built on this same list, so every add, remove or edit is followed by
     * notifyDataSetChanged to redraw the rows.
     */
    public List<MaterielCodeInfo> scannedCodes;  //扫描到了的物料码
    public EditText deliveryCodeEdit;
    public Button scanDeliveryButton;//快递单号
    public Button confirmButton;//确认出库

    public RadioGroup controlGroup;
    public LinearLayout deliveryCodeLayout;
    /**
     * Starts as the mailing option, which matches the layout showing the express-number row; the
     * value is sent to the server unchanged and decides whether an express number is required.
     */
    public String deliveryType = "邮寄";
    /**
     * Stays null until a picker row is chosen; confirm refuses to proceed while it is null, and an
     * id of 0 switches the screen to picking a person.
     */
    public WuLiaoChuKuInfo.InfoBean.WarehouseBean targetWarehouse = null;
    /**
     * Incremented before each new code is stored, so the first added code gets ID 2, the next 3,
     * and so on; the delete handler relies on these IDs being distinct.
     */
    public int materielCounter = 1;
    public TextView targetUserView;
    /**
     * 0 means no person chosen; confirm rejects 0 when the target id is 0 and forces it back to 0
     * for a real warehouse.
     */
    public int selectedUserId = 0;
    /**
     * Filled by loadEmployees; the person picker copies it into filteredEmployees each time it
     * opens.
     */
    public List<YanShouUserInfo.EmpllistBean> employeeList = null;

    /**
     * Backs the person picker adapter; positions from its click handler are looked up here.
     */
    public List<YanShouUserInfo.EmpllistBean> filteredEmployees = null;
    /**
     * materielCodes, remark and expressNo are written by the confirm handler and read later by
     * submitChuKu once the code check returns.
     */
    public String materielCodes = "";
    public String remark = "";
    public String expressNo = "";
    public EditText markEdit;
    public TextView manualAddView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_chukuguanli;
    }

    @Override
    public void initViews() {
        // Lists are created before the adapter at the list view is built, because the adapter
        // keeps a reference to scannedCodes itself.
        materielList = new ArrayList<>();
        warehouseList = new ArrayList<>();
        scannedCodes = new ArrayList<>();
        filteredWarehouses = new ArrayList<>();

        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChuKuGuanliActivity.this.finish();
            }
        });
        titleView = findViewById(R.id.tv_titlebar);
        titleView.setText("物料出库");
        employeeList = new ArrayList<>();//验收人员名单的集合
        filteredEmployees = new ArrayList<>();
        warehouseNameView = findViewById(R.id.textView_oa_wlgl_chuku_cangkuname);
        targetWarehouseView = findViewById(R.id.textView_oa_wlgl_chuku_mubiaocangku);
        scanMaterielButton = findViewById(R.id.button_oa_wlgl_chuku_saomaoshibie);
        confirmButton = findViewById(R.id.button_oa_wlgl_chuku_querenchuku);
        deliveryCodeEdit = findViewById(R.id.editText_oa_wlgl_chuku_kuaididanhao);
        scanDeliveryButton = findViewById(R.id.button_oa_wlgl_chuku_saomaokuaididan);
        controlGroup = findViewById(R.id.radioGroup_oa_wlgl_chuku_control);
        deliveryCodeLayout = findViewById(R.id.linearLayout_oa_wlgl_chuku_control_kuaididanhao);
        targetUserView = findViewById(R.id.textView_oa_wlgl_chuku_mubiaocangku_user);

        materielRecycler = (RecyclerView) findViewById(R.id.recyclerView_oa_wlgl_chuku_wuliaoCode);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);//创建一个线性布局模样
        materielRecycler.setLayoutManager(layoutManager);
        // Passing scannedCodes itself means the adapter shows whatever the list holds after the
        // next notifyDataSetChanged.
        materielAdapter = new MaterielCodeAdapter(R.layout.item_oa_wlgl_materielcode, scannedCodes);
        materielRecycler.setAdapter(materielAdapter); //给产品list绑定一个适配器
        markEdit = findViewById(R.id.editText_oa_wlgl_chuku_mark);

        manualAddView = findViewById(R.id.textview_oa_wlgl_chuku_shoudongtianjia);
        // Runs alongside initData; the person picker shows only what has arrived when it opens,
        // which is an empty list if this request has not finished or returned a non-"1" code.
        loadEmployees();
    }

    @Override
    public void initData() {
        // Requests page data with the stored "Id" and "username" values and the static warehouseId
        // of WuliaoGuanliActivity.
        ApiServiceProvider.getInstance()
                .create(BGGLAPI.class)
                .getChuKuInfo(SPUtils.getInstance().getInt("Id"),
                        SPUtils.getInstance().getString("username"),
                        WuliaoGuanliActivity.warehouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading message appears on subscribe and is removed in doFinally,
                        // which runs after success, error or disposal alike.
                        showLoadingMessage("页面初始化");
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                dismissLoading();
            }
        }).subscribe(new HttpSubscriber<WuLiaoChuKuInfo>() {
            @Override
            public void onSuccess(WuLiaoChuKuInfo wuLiaoChuKuInfo) {
                try {
                    // Only the code "1" is treated as success; any other code shows the server
                    // message and leaves listeners unbound.
                    if (wuLiaoChuKuInfo.getCode().equals("1")) {
                        setMyWarehouse(wuLiaoChuKuInfo.getInfo().getMywarehouse());//我的仓库
                        getMaterielList().clear();
                        getMaterielList().addAll(wuLiaoChuKuInfo.getInfo().getMateriel());//物料集合
                        getWarehouseList().clear();
                        getWarehouseList().addAll(wuLiaoChuKuInfo.getInfo().getWarehouse());//目标仓库集合
                        getWarehouseNameView().setText(getMyWarehouse().getName());
                        // Listeners are attached only here, after the lists are filled, so a
                        // failed load leaves every button and picker without a handler.
                        bindListeners();
                    }
                    else {
                        ToastUtils.showShort(wuLiaoChuKuInfo.getMsg());
                    }
                }
                catch (Throwable throwable) {
                    ToastUtils.showShort("出异常了：" + throwable.getMessage());
                }
            }
        });
    }

    private void bindListeners() {
        //选择目标仓库，或目标人员
        targetWarehouseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and adapter are built on every click, so no picker state survives
                // between openings except the shared filtered list.
                ListDialog listPickerDialog = new ListDialog(ChuKuGuanliActivity.this);
                WarehousePickerAdapter adapter = new WarehousePickerAdapter(R.layout.item_oa_mubiaocangku_info);
                listPickerDialog.setTitle("具体仓库");
                listPickerDialog.setTitleColor(ContextCompat.getColor(ChuKuGuanliActivity.this, R.color.blue));
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                        listPickerDialog.dismiss();
                        // The position refers to filteredWarehouses as narrowed by the search; for
                        // example, if a search keeps 2 of 5 warehouses, position 1 picks the
                        // second match, not the second warehouse overall.
                        setTargetWarehouse(getFilteredWarehouses().get(position));
                        if (getTargetWarehouse() != null) {
                            getTargetWarehouseView().setText(getTargetWarehouse().getName());
                            // A target id of 0 opens the person picker at once, chained after the
                            // warehouse choice, and makes the person label visible for later
                            // changes.
                            if (getTargetWarehouse().getId() == 0) {
                                getTargetUserView().setVisibility(View.VISIBLE);
                                ListDialog innerDialog = new ListDialog(ChuKuGuanliActivity.this);
                                EmployeePickerAdapter adapterEmployee = new EmployeePickerAdapter(R.layout.item_oa_mubiaocangku_info);
                                innerDialog.setTitle("具体人员");
                                innerDialog.setTitleColor(ContextCompat.getColor(ChuKuGuanliActivity.this, R.color.blue));
                                adapterEmployee.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        innerDialog.dismiss();
                                        // Both the id and the displayed name come from the
                                        // filtered list at the clicked position, so they always
                                        // belong to the same row.
                                        setSelectedUserId(getFilteredEmployees().get(position).getId());
                                        getTargetUserView().setText(getFilteredEmployees().get(position).getName());
                                    }
                                });
                                innerDialog.setAdapter(adapterEmployee);
                                // The filter is reset to the full list before showing, so a search
                                // from an earlier opening does not carry over.
                                getFilteredEmployees().clear();
                                getFilteredEmployees().addAll(getEmployeeList());
                                adapterEmployee.setNewData(getFilteredEmployees());
                                innerDialog.setSearchListener(new OnDismissListener() {
                                    @Override
                                    public void onDismiss(String s) {
                                        // An empty search restores all employees; otherwise only
                                        // names containing the text as an exact, case-sensitive
                                        // substring stay, in their original order.
                                        getFilteredEmployees().clear();
                                        if (TextUtils.isEmpty(s)) {
                                            getFilteredEmployees().addAll(getEmployeeList());
                                            adapterEmployee.setNewData(getFilteredEmployees());
                                        }
                                        else {
                                            for (int j = 0; j < getEmployeeList().size(); j++) {
                                                if (getEmployeeList().get(j).getName().contains(s)) {
                                                    getFilteredEmployees().add(getEmployeeList().get(j));
                                                }
                                            }
                                            adapterEmployee.setNewData(getFilteredEmployees());
                                        }
                                    }
                                });
                                innerDialog.show();
                            }
                            else {
                                // A real warehouse hides the person label; selectedUserId is not
                                // cleared here but confirm sets it to 0 for this case.
                                getTargetUserView().setVisibility(View.GONE);
                            }
                        }
                    }
                });
                listPickerDialog.setAdapter(adapter);
                // The filter is reset to the full warehouse list before the dialog opens.
                getFilteredWarehouses().clear();
                getFilteredWarehouses().addAll(getWarehouseList());
                adapter.setNewData(getFilteredWarehouses());
                listPickerDialog.setSearchListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String s) {
                        // Same filtering as the person search: empty text shows all warehouses,
                        // otherwise names containing the text as a substring.
                        getFilteredWarehouses().clear();
                        if (TextUtils.isEmpty(s)) {
                            getFilteredWarehouses().addAll(getWarehouseList());
                            adapter.setNewData(getFilteredWarehouses());
                        }
                        else {
                            for (int j = 0; j < getWarehouseList().size(); j++) {
                                if (getWarehouseList().get(j).getName().contains(s)) {
                                    getFilteredWarehouses().add(getWarehouseList().get(j));
                                }
                            }
                            adapter.setNewData(getFilteredWarehouses());
                        }
                    }
                });
                listPickerDialog.show();
            }
        });
        //扫描按钮有扫描物料二维码
        scanMaterielButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(ChuKuGuanliActivity.this, CaptureCanFromBenDiActivity.class);
                // Request code 666 marks a material-code scan; onActivityResult adds the result to
                // scannedCodes.
                startActivityForResult(it, 666);
            }
        });
        //确定出库点击事件
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing else is checked until a target is chosen, so this message takes priority
                // over an empty code list.
                if (getTargetWarehouse() == null) {
                    ToastUtils.showShort("请选择目标仓库!!!");
                    return;
                }
                // The joined string is rebuilt from empty on each confirm; codes A1, B2 and C3
                // become "A1,B2,C3", with a comma only before the second and later codes.
                setMaterielCodes("");
                if (getScannedCodes().size() > 0) {
                    for (int i = 0; i < getScannedCodes().size(); i++) {
                        if (i == 0) {
                            setMaterielCodes(getMaterielCodes() + getScannedCodes().get(i).getCode());
                        }
                        else {
                            setMaterielCodes(getMaterielCodes() + "," + getScannedCodes().get(i).getCode());
                        }
                    }
                    setRemark("");
                    // The remark is trimmed and may be empty; it is not validated.
                    setRemark(getMarkEdit().getText().toString().trim());
                    setExpressNo("");
                    // Only the mailing option requires an express number; the in-person option
                    // leaves expressNo as the empty string set just above.
                    if (getDeliveryType().equals("邮寄")) {
                        setExpressNo(getDeliveryEdit().getText().toString().trim());
                        if (TextUtils.isEmpty(getExpressNo())) {
                            ToastUtils.showShort("请输入快递单号!!!");
                            return;
                        }
                    }
                    else if (getDeliveryType().equals("面交")) {

                    }
                    //目标仓库的id是0代表目标人
                    if (ChuKuGuanliActivity.this.getTargetWarehouse().getId() == 0) {
                        //确保选择了人员
                        if (getSelectedUserId() == 0) {
                            ToastUtils.showShort("验收使用情况下：请选择一个具体的人员!!!");
                            return;
                        }
                    }
                    else {
                        //非使用，说明选择了仓库 仓库id一定不会为0
                        setSelectedUserId(0);
                    }
                    //先用物料二维码检查是否被领用
                    showLoading();
                    // The joined code string is checked in one request before anything is
                    // submitted.
                    ApiServiceProvider.getInstance().create(BGGLAPI.class).checkCode(getMaterielCodes(), false)
                            .subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> dismissLoading())
                            .subscribe(new HttpSubscriber<CheckHaveCodeInfo>() {
                                @Override
                                public void onSuccess(CheckHaveCodeInfo checkHaveCodeInfo) {
                                    // On "1" the loading state is left showing, because
                                    // submitChuKu dismisses it when the submit request ends.
                                    if (checkHaveCodeInfo.getCode().equals("1")) {
                                        //所有的要验收的码都没有被领用，可以提交验收了
                                        submitChuKu();
                                    }
                                    else {
                                        dismissLoading();
                                        //出现了被领用的物料码
                                        TipDialog messageDialog = new TipDialog(ChuKuGuanliActivity.this);
                                        messageDialog.setTitle("提示");
                                        messageDialog.setMessage(checkHaveCodeInfo.getMsg());
                                        messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                messageDialog.dismiss();
                                                try {
                                                    // Each returned code is compared with the scanned
                                                    // codes by exact string, and the first matching row
                                                    // gets status "1"; a null red_code list throws,
                                                    // which the catch turns into a toast.
                                                    for (int ii = 0; ii < checkHaveCodeInfo.getRed_code().size(); ii++) {
                                                        for (int j = 0; j < getScannedCodes().size(); j++) {
                                                            if (checkHaveCodeInfo.getRed_code().get(ii).equals(getScannedCodes().get(j).getCode())) {
                                                                getScannedCodes().get(j).setStatus("1");
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    // One redraw after all flagged rows are marked.
                                                    getMaterielAdapter().notifyDataSetChanged();
                                                }
                                                catch (Throwable throwable) {
                                                    ToastUtils.showShort("服务器未发布会错误项");
                                                }
                                            }
                                        });
                                        messageDialog.show();
                                    }
                                }
                            });
                }
                else {
                    // Reached when no codes are in the list; nothing is sent.
                    ToastUtils.showShort("请扫描一件货物");
                }
            }
        });
        //删除材料 生成adapeter绑定行点击事件
        materielAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is removed by its ID rather than by position, taking the first entry
                // with that ID, which is the tapped row while IDs stay distinct; any child-view
                // click of a row triggers this.
                int idd = getScannedCodes().get(position).getID();
                for (int i = 0; i < getScannedCodes().size(); i++) {
                    if (idd == getScannedCodes().get(i).getID()) {
                        getScannedCodes().remove(i);
                        break;
                    }
                }
                getMaterielAdapter().notifyDataSetChanged();
            }
        });
        //修改材料二维码
        materielAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The input dialog is prefilled with the row's current code.
                InputDialog inputDialog = new InputDialog(ChuKuGuanliActivity.this, getScannedCodes().get(position).getCode());
                inputDialog.setOnConfirmListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String s) {
                        // The edited text replaces the code and the status is cleared, so a row
                        // flagged by a failed check loses its flag; unlike manual adding, no
                        // duplicate or empty check is made here.
                        getScannedCodes().get(position).setCode(s);
                        getScannedCodes().get(position).setStatus("");
                        getMaterielAdapter().notifyDataSetChanged();
                    }
                });
                inputDialog.show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        //邮寄二维码扫描出库
        scanDeliveryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(ChuKuGuanliActivity.this, CaptureCanFromBenDiActivity.class);
                // Request code 777 marks an express-number scan, which onActivityResult writes
                // into the express field.
                startActivityForResult(it, 777);
            }
        });
        //快递单号切换
        controlGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known radio ids change state; the express row is shown just for the
                // mailing option.
                switch (checkedId) {
                    case R.id.radioButton_oa_wlgl_chuku_youdi:
                        setDeliveryType("邮寄");
                        getDeliveryLayout().setVisibility(View.VISIBLE);
                        break;
                    case R.id.radioButton_oa_wlgl_chuku_mianjiao:
                        setDeliveryType("面交");
                        getDeliveryLayout().setVisibility(View.GONE);
                        break;
                }
            }
        });
        //选择人员
        targetUserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the user change the person later, with the same picker, filtering and id
                // handling as the one opened after choosing a target with id 0.
                ListDialog innerDialog = new ListDialog(ChuKuGuanliActivity.this);
                EmployeePickerAdapter adapterEmployee = new EmployeePickerAdapter(R.layout.item_oa_mubiaocangku_info);
                innerDialog.setTitle("具体人员");
                innerDialog.setTitleColor(ContextCompat.getColor(ChuKuGuanliActivity.this, R.color.blue));
                adapterEmployee.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        innerDialog.dismiss();
                        setSelectedUserId(getFilteredEmployees().get(position).getId());
                        getTargetUserView().setText(getFilteredEmployees().get(position).getName());
                    }
                });
                innerDialog.setAdapter(adapterEmployee);
                // Reset to the full employee list so an earlier search does not narrow this
                // opening.
                getFilteredEmployees().clear();
                getFilteredEmployees().addAll(getEmployeeList());
                adapterEmployee.setNewData(getFilteredEmployees());
                innerDialog.setSearchListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String s) {
                        // Empty text restores every employee; otherwise names containing the text
                        // as a substring are kept.
                        getFilteredEmployees().clear();
                        if (TextUtils.isEmpty(s)) {
                            getFilteredEmployees().addAll(getEmployeeList());
                            adapterEmployee.setNewData(getFilteredEmployees());
                        }
                        else {
                            for (int j = 0; j < getEmployeeList().size(); j++) {
                                if (getEmployeeList().get(j).getName().contains(s)) {
                                    getFilteredEmployees().add(getEmployeeList().get(j));
                                }
                            }
                            adapterEmployee.setNewData(getFilteredEmployees());
                        }
                    }
                });
                innerDialog.show();
            }
        });
        //手动添加
        manualAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputDialog inputDialog = new InputDialog(ChuKuGuanliActivity.this,
                        "", "请输入物料码", "请输入");
                inputDialog.setOnConfirmListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String s) {
                        // Empty input is ignored silently.
                        if (!TextUtils.isEmpty(s)) {
                            //已存在的物料码不再重复添加
                            for (int i = 0; i < getScannedCodes().size(); i++) {
                                if (getScannedCodes().get(i).getCode().equals(s)) {
                                    ToastUtils.showShort("该物料码已存在，请勿重复添加");
                                    return;
                                }
                            }
                            //放入物料码暂存数组
                            materielCounter++;
                            MaterielCodeInfo info = new MaterielCodeInfo(getMaterielCounter(), s, "");
                            getScannedCodes().add(info);
                            getMaterielAdapter().notifyDataSetChanged();
                        }
                    }
                });
                inputDialog.show();
            }
        });
    }


    //加载验收人员名单
    private void loadEmployees() {
        // Fetches the employee list for the stored "Id"; it has no loading indicator and does not
        // block the page.
        ApiServiceProvider.getInstance().create(BGGLAPI.class).getYanShouOrder(SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<YanShouUserInfo>() {
                    @Override
                    public void onSuccess(YanShouUserInfo yanShouUserInfo) {
                        // On success both the full and filtered lists are replaced together; on
                        // failure they keep their previous contents, which are empty at start.
                        if (yanShouUserInfo.getCode().equals("1")) {
                            getEmployeeList().clear();
                            getFilteredEmployees().clear();
                            getEmployeeList().addAll(yanShouUserInfo.getInfo());
                            getFilteredEmployees().addAll(yanShouUserInfo.getInfo());
                        }
                        else {
                            ToastUtils.showShort("暂未获取到支持验收人员名单！！！");
                        }
                    }
                });
    }

    public WuLiaoChuKuInfo.InfoBean.MywarehouseBean getMyWarehouse() {
        return myWarehouse;
    }

    /**
     * Setters here store the value and also return it.
     */
    public WuLiaoChuKuInfo.InfoBean.MywarehouseBean setMyWarehouse(WuLiaoChuKuInfo.InfoBean.MywarehouseBean myWarehouse) {
        this.myWarehouse = myWarehouse;
        return myWarehouse;
    }

    public List<WuLiaoChuKuInfo.InfoBean.WarehouseBean> getWarehouseList() {
        return warehouseList;
    }

    public List<WuLiaoChuKuInfo.InfoBean.MaterielBean> getMaterielList() {
        return materielList;
    }

    public List<MaterielCodeInfo> getScannedCodes() {
        return scannedCodes;
    }

    public MaterielCodeAdapter getMaterielAdapter() {
        return materielAdapter;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public LinearLayout getDeliveryLayout() {
        return deliveryCodeLayout;
    }

    public WuLiaoChuKuInfo.InfoBean.WarehouseBean getTargetWarehouse() {
        return targetWarehouse;
    }

    public TextView getTargetWarehouseView() {
        return targetWarehouseView;
    }

    public int getMaterielCounter() {
        return materielCounter;
    }

    public TextView getWarehouseNameView() {
        return warehouseNameView;
    }

    //提交出库
    public void submitChuKu() {
        // Reads the codes, remark, express number, delivery type and person id that the confirm
        // handler stored, so it must only run after those fields are set; targetWarehouse is
        // non-null because confirm checked it.
        ApiServiceProvider.getInstance().create(BGGLAPI.class)
                .querenChuKu(getMaterielCodes(), SPUtils.getInstance().getInt("Id"),
                        getTargetWarehouse().getId(), SPUtils.getInstance().getString("username"),
                        getRemark(), getExpressNo(), getDeliveryType(), getSelectedUserId(),WuliaoGuanliActivity.warehouseId)
                .subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<QueRenChuKuInfo>() {
                    @Override
                    public void onSuccess(QueRenChuKuInfo queRenChuKuInfo) {
                        // The server message is shown for every reply code, success or not.
                        TipDialog messageDialog = new TipDialog(ChuKuGuanliActivity.this);
                        messageDialog.setTitle("提示");
                        messageDialog.setMessage(queRenChuKuInfo.getMsg());
                        messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                messageDialog.dismiss();
                                // Only a "1" reply clears the express field and the scanned codes;
                                // the target, person, remark and delivery type stay for the next
                                // move.
                                if (queRenChuKuInfo.getCode().equals("1")) {
                                    getDeliveryEdit().setText("");
                                    getScannedCodes().clear();
                                    getMaterielAdapter().notifyDataSetChanged();
                                }
                            }
                        });
                        messageDialog.show();
                    }
                });
    }

    public String setMaterielCodes(String materielCodes) {
        this.materielCodes = materielCodes;
        return materielCodes;
    }

    public String getMaterielCodes() {
        return materielCodes;
    }

    public WuLiaoChuKuInfo.InfoBean.WarehouseBean setTargetWarehouse(WuLiaoChuKuInfo.InfoBean.WarehouseBean targetWarehouse) {
        this.targetWarehouse = targetWarehouse;
        return targetWarehouse;
    }

    public TextView getTargetUserView() {
        return targetUserView;
    }

    public int getSelectedUserId() {
        return selectedUserId;
    }

    public int setSelectedUserId(int selectedUserId) {
        this.selectedUserId = selectedUserId;
        return selectedUserId;
    }

    public List<YanShouUserInfo.EmpllistBean> getEmployeeList() {
        return employeeList;
    }

    public String setRemark(String remark) {
        this.remark = remark;
        return remark;
    }

    public EditText getMarkEdit() {
        return markEdit;
    }

    public String setExpressNo(String expressNo) {
        this.expressNo = expressNo;
        return expressNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
        return deliveryType;
    }

    public EditText getDeliveryEdit() {
        return deliveryCodeEdit;
    }

    public List<YanShouUserInfo.EmpllistBean> getFilteredEmployees() {
        return filteredEmployees;
    }

    public List<WuLiaoChuKuInfo.InfoBean.WarehouseBean> getFilteredWarehouses() {
        return filteredWarehouses;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both scan results come back here, told apart by their request codes; a cancelled scan or
        // a result other than RESULT_OK is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //扫描物料码
        if (requestCode == 666 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // result_type 1 carries a scanned string and 2 marks a recognition error; any
                // other value does nothing in this branch.
                if (bundle.getInt("result_type") == 1) {
                    String resultString = bundle.getString("result_string");
                    // The raw scanned text is shown before it is checked for emptiness or
                    // duplicates.
                    ToastUtils.showShort(resultString);
                    if (TextUtils.isEmpty(resultString)) {
                        ToastUtils.showShort("未成功扫描到物料码");
                    }
                    else {
                        //已存在的物料码不再重复添加
                        for (int i = 0; i < getScannedCodes().size(); i++) {
                            if (getScannedCodes().get(i).getCode().equals(resultString)) {
                                ToastUtils.showShort("重复添加");
                                return;
                            }
                        }
                        // A new entry ID one above the last used value, as in manual adding.
                        materielCounter++;
                        MaterielCodeInfo info = new MaterielCodeInfo(materielCounter, resultString, "");
                        getScannedCodes().add(info);
                        getMaterielAdapter().notifyDataSetChanged();
                    }
                }
                else if (bundle.getInt("result_type") == 2) {
                    ToastUtils.showShort("识别出错，请重试!");
                }
            }
            else {
                ToastUtils.showShort("识别失败，请联系技术支持人员！！！");
            }
        }
        //扫描快递单号
        if (requestCode == 777 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.getInt("result_type") == 1) {
                    String resultString = bundle.getString("result_string");
                    if (TextUtils.isEmpty(resultString)) {
                        ToastUtils.showShort("未成功扫描到二维码");
                    }
                    else {
                        // The scan only fills the field; confirm reads the field again at
                        // submission, so the user can still edit the number.
                        getDeliveryEdit().setText(resultString);
                    }
                }
                else {
                    // Unlike the material branch, any result_type other than 1 shows the error
                    // toast here.
                    ToastUtils.showShort("识别出错，请重试!");
                }
            }
            else {
                ToastUtils.showShort("识别失败，请联系技术支持人员!!!");
            }
        }
    }
}
