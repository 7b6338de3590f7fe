/*
 * Drives a warehouse inbound screen. Once the bound warehouse and its storage locations load from
 * the server, the user builds a list of material codes by scanning or typing, may pick a location
 * and scan a courier number, and then submits. Submission chains two requests: a code check runs
 * first, and the inbound confirmation follows only when that check returns code "1". The code
 * list, the chosen location and the submit snapshot fields are shared by the click handlers, the
 * scan callback and the confirmation request. Scanner results return through onActivityResult,
 * keyed by request code 777 for materials and 888 for the courier slip.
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

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.model.CheckHaveCodeInfo;
import com.selranex.carhome.data.model.MaterielCodeInfo;
import com.selranex.carhome.data.model.QueRenRuKuInfo;
import com.selranex.carhome.data.model.WuLiaoRuKuInfo;
import com.selranex.carhome.feature.common.CaptureCanFromBenDiActivity;
import com.selranex.carhome.feature.minenew.wuliaoguanli.WuliaoGuanliActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.feature.oa.wlgl.adapter.MaterielCodeAdapter;
import com.selranex.carhome.feature.oa.wlgl.adapter.StorehousePicker;

import com.selranex.carhome.api.ApiServiceProvider;

import com.selranex.carhome.http.HttpSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.listener.OnDismissListener;

import com.selranex.carhome.dialog.ConfirmDialog;
import com.selranex.carhome.view.InputDialog;
import com.selranex.carhome.view.ListDialog;

/**
 * Screen state lives in public fields. materielCodes is the same list object handed to
 * materielAdapter, so every change to it must be followed by notifyDataSetChanged before the rows
 * update.
 */
public class RuKuGuanLiActivity extends BaseHttpActivity {
    public Button scanMaterielButton;  //扫码识别
    public TextView locationView;     //库位
    public Button scanExpressButton;   //扫码快递单
    public EditText markInput;         //备注
    public Button submitButton;             //提交
    public EditText expressNoInput;        //快递单号
    public TextView manualAddView;  //手动添加

    public TextView titleView;    //标题

    public RecyclerView materielRecycler;
    public MaterielCodeAdapter materielAdapter;

    /**
     * Backs the recycler rows. It is created in initViews and never replaced, because the adapter
     * keeps a reference to this exact list.
     */
    public List<MaterielCodeInfo> materielCodes = null;
    /**
     * Comma-joined codes, rebuilt on each submit and reused by requestConfirmInbound, so it must
     * be set before the check request succeeds.
     */
    public String materielCodeString = "";  //用于提交的材料条码字符串
    public String expressNo = "";      //用于提交的快递单号
    public String remark = "";         //用于提交的备注
    /**
     * Id of the chosen location, or 0 when none is chosen. It is sent to the confirmation request
     * together with storeCode, which holds the location name.
     */
    public int submitType = 0;
    public String storeCode = "";

    public TextView warehouseNameView;             //当前绑定的仓库
    public WuLiaoRuKuInfo.InfoBean.MyarehouseBean warehouse = null;        //仓库
    /**
     * Source of the per-row IDs used to delete rows. It is incremented before use, so the first
     * added code gets ID 2 and each later one the next integer, which keeps IDs unique for the
     * life of the screen.
     */
    public int itemIdSeq = 1;

    /**
     * location holds the picked entry and storehouseList the full list from initData.
     * filteredStorehouses is what the picker shows, so a picker position indexes that list, not
     * storehouseList.
     */
    public WuLiaoRuKuInfo.InfoBean.StorehouseBean location = null;    //库位
    public List<WuLiaoRuKuInfo.InfoBean.StorehouseBean> storehouseList = null;  //库位列表
    public List<WuLiaoRuKuInfo.InfoBean.StorehouseBean> filteredStorehouses = null;  //过滤的数据

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_wlgl_rukuguanli;
    }

    @Override
    public void initViews() {
        findViewById(R.id.imageview_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView = findViewById(R.id.textView_top_title);
        titleView.setText("物料入库");

        // The lists are created before the adapter so the adapter receives the live list rather
        // than null.
        materielCodes = new ArrayList<>();
        storehouseList = new ArrayList<>();
        filteredStorehouses = new ArrayList<>();

        warehouseNameView = findViewById(R.id.textView_oa_wlgl_ruku_cangkuname);    //当前绑定的仓库
        submitButton = findViewById(R.id.button_oa_wlgl_ruku_submit);
        scanMaterielButton = findViewById(R.id.button_oa_wlgl_ruku_saomaoshibie);
        markInput = findViewById(R.id.editText_oa_wlgl_ruku_mark);
        scanExpressButton = findViewById(R.id.button_oa_wlgl_ruku_saomaokuaididan);
        expressNoInput = findViewById(R.id.editText_oa_wlgl_ruku_kuaididanhao);
        locationView = findViewById(R.id.textView_oa_wlgl_ruku_kuwei);

        materielRecycler = findViewById(R.id.recyclerView_oa_wlgl_ruku_wuliaoCode);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        materielRecycler.setLayoutManager(layoutManager);
        materielAdapter = new MaterielCodeAdapter(R.layout.item_oa_wlgl_materielcode,materielCodes);
        materielRecycler.setAdapter(materielAdapter);
        manualAddView = findViewById(R.id.textview_oa_wlgl_chuku_shoudongtianjia);  //手动添加按钮
    }

    @Override
    public void initData() {
        // Loads the warehouse bound to the current user, taking the user id and name from
        // SharedPreferences and the warehouse id from WuliaoGuanliActivity, along with its storage
        // locations. The loading message appears on subscribe, and doFinally hides it whether the
        // call ends in success or error.
        ApiServiceProvider.getInstance().create(BGGLAPI.class).getRuKuInfo(SPUtils.getInstance().getInt("Id"),
                SPUtils.getInstance().getString("username"),
                WuliaoGuanliActivity.warehouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<WuLiaoRuKuInfo>bindToLifecycle())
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
                .subscribe(new HttpSubscriber<WuLiaoRuKuInfo>() {
            @Override
            public void onSuccess(WuLiaoRuKuInfo info) {
                try{
                    // Only code "1" counts as success. Listeners are wired here and nowhere else,
                    // so if this call fails, the scan, submit, picker and manual-add controls stay
                    // inert and only the back arrow works.
                    if (info.getCode().equals("1")){
                        //绑定仓库成功
                        warehouse = info.getInfo().getMyarehouse();
                        warehouseNameView.setText(warehouse.getName());
                        storehouseList.addAll(info.getInfo().getStorehouse());
                        initListeners();
                    } else {
                        ToastUtils.showShort(info.getMsg());
                    }
                } catch (Throwable throwable){
                    ToastUtils.showShort("出异常："+throwable.getMessage());
                }
            }
        });
    }

    private void initListeners(){
        scanMaterielButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //扫码识别按钮
                Intent intent1 = new Intent(RuKuGuanLiActivity.this, CaptureCanFromBenDiActivity.class);
                // Request code 777 routes the scanned text into the material list in
                // onActivityResult.
                startActivityForResult(intent1, 777);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset first so codes from an earlier submit are not appended again. For codes A,
                // B and C the loop builds "A,B,C": the first code is added bare and each later one
                // gets a leading comma.
                materielCodeString = "";
                if (materielCodes.size()>0){
                    for (int i = 0;i<materielCodes.size();i++){
                        if (i == 0){
                            materielCodeString += materielCodes.get(i).getCode();
                        }else{
                            materielCodeString += ","+materielCodes.get(i).getCode();
                        }
                    }
                    //保存入库需要用的信息
                    submitType = 0;
                    storeCode = "";
                    if (location != null){
                        submitType = location.getId();
                        storeCode = location.getName();
                    }
                    expressNo = expressNoInput.getText().toString().trim();
                    remark = markInput.getText().toString().trim();
                    // The loading indicator raised here is hidden by doOnError, by the else branch
                    // below, or by requestConfirmInbound's doFinally. The success branch does not
                    // hide it, so the indicator stays up across both requests.
                    showLoading();
                    ApiServiceProvider.getInstance().create(BGGLAPI.class)
                            .checkCode(materielCodeString,false)
                            .subscribeOn(Schedulers.io())
                            .compose(RuKuGuanLiActivity.this.<CheckHaveCodeInfo>bindToLifecycle())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> dismissLoading())
                            .subscribe(new HttpSubscriber<CheckHaveCodeInfo>() {
                                @Override
                                public void onSuccess( final CheckHaveCodeInfo info) {
                                    // Any code other than "1" means some codes were rejected, and
                                    // the response lists them in red_code.
                                    if (info.getCode().equals("1")){
                                        requestConfirmInbound();    //确认入库网络请求
                                    } else {
                                        dismissLoading();

                                        final ConfirmDialog dialog = new ConfirmDialog(RuKuGuanLiActivity.this);
                                        dialog.setTitle("提示");
                                        dialog.setMessage(info.getMsg());
                                        dialog.setOnYesClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try{
                                                    dialog.dismiss();
                                                    // Each rejected code is matched against the list,
                                                    // and its row gets status "1" for the adapter to
                                                    // mark. The inner break stops at the first match,
                                                    // which is enough because codes are kept unique. If
                                                    // red_code is absent, the resulting exception is
                                                    // caught and a toast is shown.
                                                    for (int i=0;i<info.getRed_code().size();i++){
                                                        for (int j=0;j<materielCodes.size();j++){
                                                            if (info.getRed_code().get(i).equals(materielCodes.get(j).getCode())){
                                                                materielCodes.get(j).setStatus("1");
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    materielAdapter.notifyDataSetChanged();
                                                }catch (Throwable e){
                                                    ToastUtils.showShort("服务器未发布会错误项");
                                                }
                                            }
                                        });
                                        dialog.show();

                                    }
                                }
                            });
                }else{
                    ToastUtils.showShort("请扫描一件货物");
                }
            }
        });
        scanExpressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //扫码快递单按钮
                Intent intent1 = new Intent(RuKuGuanLiActivity.this, CaptureCanFromBenDiActivity.class);
                // Request code 888 sends the scanned text to the courier number field instead of
                // the list.
                startActivityForResult(intent1, 888);
            }
        });

        materielAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Long press edits a code in place, using a dialog prefilled with the current
                // value.
                final InputDialog dialog = new InputDialog(RuKuGuanLiActivity.this,materielCodes.get(position).getCode());
                dialog.setOnConfirmListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String text) {
                        // An empty entry leaves the row unchanged.
                        if (TextUtils.isEmpty(text)){
                            return;
                        }
                        for (int i=0;i<materielCodes.size();i++){
                            // The duplicate check skips the edited row itself, so confirming the
                            // unchanged value is accepted.
                            if (i != position && materielCodes.get(i).getCode().equals(text)){
                                ToastUtils.showShort("该物料码已存在，请勿重复添加");
                                return;
                            }
                        }
                        materielCodes.get(position).setCode(text);
                        // Clearing the status drops any rejection mark, since the edited code has
                        // not been checked yet.
                        materielCodes.get(position).setStatus("");
                        materielAdapter.notifyDataSetChanged();
                    }
                });
                dialog.show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        materielAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removal looks the row up by its ID rather than removing at the given position.
                // With unique IDs from itemIdSeq, both approaches reach the same row.
                int id = materielCodes.get(position).getID();
                for (int i = 0;i<materielCodes.size();i++){
                    if (id == materielCodes.get(i).getID()){
                        materielCodes.remove(i);
                        break;
                    }
                }
                materielAdapter.notifyDataSetChanged();
            }
        });

        locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //　库位视图点击
                final ListDialog dialog = new ListDialog(RuKuGuanLiActivity.this);
                // 传入视图
                final StorehousePicker picker = new StorehousePicker(R.layout.item_oa_wuliao_info);
                dialog.setTitleColor(ContextCompat.getColor(RuKuGuanLiActivity.this, R.color.blue));
                dialog.setTitle("请选择库位");
                picker.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        dialog.dismiss();
                        // position indexes filteredStorehouses because that list is what the
                        // picker holds, so it still points at the right entry after a search
                        // narrows the list.
                        location = filteredStorehouses.get(position);
                        locationView.setText(location.getName());
                    }
                });
                dialog.setAdapter(picker);
                // Each time the dialog opens, the filter resets to the full list, so a search from
                // an earlier opening does not carry over.
                filteredStorehouses.clear();
                filteredStorehouses.addAll(storehouseList);
                picker.setNewData(filteredStorehouses);
                dialog.setSearchListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String text) {
                        // Filtering is a case-sensitive substring match on the location name. For
                        // locations A-01, A-02 and B-01, the text "A-" keeps the first two.
                        filteredStorehouses.clear();

                        //按名称过滤库位
                        if (!TextUtils.isEmpty(text)){
                            for (int i =0;i<storehouseList.size();i++){
                                if (storehouseList.get(i).getName().contains(text)){
                                    filteredStorehouses.add(storehouseList.get(i));
                                }
                            }
                            picker.setNewData(filteredStorehouses);
                        }else{
                            //过滤是空的情况下，全部显示
                            filteredStorehouses.addAll(storehouseList);
                            picker.setNewData(filteredStorehouses);
                        }
                    }
                });
                dialog.show();
            }
        });


        manualAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final InputDialog dialog = new InputDialog(RuKuGuanLiActivity.this,"","请输入物料码","请输入");
                dialog.setOnConfirmListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String text) {
                        if (!TextUtils.isEmpty(text)){
                            for (int i=0;i<materielCodes.size();i++){
                                if (materielCodes.get(i).getCode().equals(text)){
                                    ToastUtils.showShort("该物料码已存在，请勿重复添加");
                                    return;
                                }
                            }
                            // Duplicates are rejected by exact string comparison, the same rule
                            // the scanner path uses. A new row gets the next ID and an empty
                            // status.
                            ++itemIdSeq;
                            MaterielCodeInfo info = new MaterielCodeInfo(itemIdSeq,text,"");
                            materielCodes.add(info);
                            materielAdapter.notifyDataSetChanged();
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    //　入库确认
    private void requestConfirmInbound() {
        // Sends the snapshot fields taken at submit time plus the current user and warehouse.
        // doFinally hides the loading indicator that was raised before the code check.
        ApiServiceProvider.getInstance().create(BGGLAPI.class)
                .querenRuKu(materielCodeString,expressNo, SPUtils.getInstance().getInt("Id"),
                        SPUtils.getInstance().getString("username"), remark, submitType,
                        storeCode,"", WuliaoGuanliActivity.warehouseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<QueRenRuKuInfo>bindToLifecycle())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<QueRenRuKuInfo>() {
                    @Override
                    public void onSuccess(final QueRenRuKuInfo info) {
                        // The server message is shown whatever the result code. Only on code "1"
                        // does pressing yes clear the courier field and the code list; the remark
                        // and the chosen location are kept for the next batch.
                        final ConfirmDialog dialog = new ConfirmDialog(RuKuGuanLiActivity.this);
                        dialog.setTitle("提示");
                        dialog.setMessage(info.getMsg());
                        dialog.setOnYesClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                if (info.getCode().equals("1")){
                                    //入库成功
                                    expressNoInput.setText("");
                                    materielCodes.clear();
                                    materielAdapter.notifyDataSetChanged();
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
        // Only successful returns are handled, so a cancelled scan does nothing. result_type 1
        // carries the text in result_string and 2 signals a recognition error; any other type is
        // ignored for the material scan.
        if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null){
                //扫码返回的数据
                if (bundle.getInt("result_type") == 1){
                    String extra = bundle.getString("result_string");
                    // The raw scanned text is shown in a toast before it is validated.
                    ToastUtils.showShort(extra);
                    if (TextUtils.isEmpty(extra)) {
                        ToastUtils.showShort("未成功扫描到物料码");
                    } else {
                        // Scanned codes pass the same exact-match duplicate check as manual entry
                        // before getting a new ID from itemIdSeq.
                        boolean exist = false;  //物料码是否存在
                        for (int i = 0;i<materielCodes.size();i++){
                            if (materielCodes.get(i).getCode().equals(extra)){
                                exist = true;
                                break;
                            }
                        }
                        if (exist){
                            ToastUtils.showShort("重复添加");
                        } else {
                            ++itemIdSeq;
                            MaterielCodeInfo info = new MaterielCodeInfo(itemIdSeq,extra,"");
                            materielCodes.add(info);
                            materielAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (bundle.getInt("result_type") == 2){
                    //识别错误
                    ToastUtils.showShort("识别出错，请重试!");
                }
            } else {
                ToastUtils.showShort("识别失败，请联系技术支持人员！！！");
            }
        }
        // For the courier scan, any result_type other than 1 is treated as a recognition error,
        // and a valid result replaces whatever is typed in the field.
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null){
                //扫码返回的数据
                if (bundle.getInt("result_type") == 1){
                    String extra = bundle.getString("result_string");
                    if (TextUtils.isEmpty(extra)) {
                        ToastUtils.showShort("未成功扫描到二维码");
                    } else {
                        expressNoInput.setText(extra);
                    }
                } else{
                    ToastUtils.showShort("识别出错，请重试!");
                }
            } else {
                ToastUtils.showShort("识别失败，请联系技术支持人员!!!");
            }
        }
    }
}
