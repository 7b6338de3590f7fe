/*
 * Runs a material acceptance form whose codes live in one list, materielCodes, which the adapter,
 * the scan result handler, the typed-entry dialog and the row remove and edit listeners all share.
 * Codes arrive either from the scanner screen through onActivityResult or from a typed dialog, and
 * both paths refuse a code already in the list before appending it. A chosen or captured image
 * goes through compressAndUpload to uploadPhoto, and only a server status of 3 stores the returned
 * path in photoPath. Submitting joins the codes with commas, checks the status and remark, and
 * sends them with the stored user id, username and photoPath. The listeners set in initData use
 * the views and adapter that initViews assigns, so initViews must have run first.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.BGGLAPI;
import com.selranex.carhome.data.model.MaterielCodeInfo;
import com.selranex.carhome.data.model.UploadUserPhotoResponse;
import com.selranex.carhome.data.model.WuLiaoYanShouInfo;
import com.selranex.carhome.feature.common.CaptureCanFromBenDiActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.bumptech.glide.Glide;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import com.selranex.carhome.feature.oa.wlgl.adapter.MaterielCodeAdapter;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.view.InputDialog;
import com.selranex.carhome.dialog.TipDialog;
import com.selranex.carhome.listener.OnDismissListener;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.http.HttpSubscriber;
import com.daltevex.tcraftlib.net.upload.ProgressCallback;
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody;
import com.selranex.carhome.utils.FileProviderHelper;

/*
 * Business acceptance screen: collects material codes (scanned or typed in), a usage status,
 * a remark and an optional photo, then submits them.
 */
public class WuLiaoYanShouActivity extends BaseHttpActivity {

    private Button scanButton;
    private TextView materielCodeText;
    private ImageView photoView;
    private EditText markEdit;
    private Button submitButton;


    /**
     * Rebuilt from the list on every submit, so between submits it only holds the last joined
     * string.
     */
    private String materielCode = "";
    /**
     * Stays empty until an upload answers with status 3, so a submit without a photo sends the
     * empty string.
     */
    private String photoPath = "";
    /**
     * Empty until a radio button is checked, which blocks submission; afterwards it holds "1" or
     * "0".
     */
    private String usageStatus = "";

    private RadioGroup usageRadioGroup;

    /**
     * These two codes route results in onActivityResult, 453 for the scanner screen and 454 for
     * the Matisse picker; they must differ or one result would be read by both branches.
     */
    private int captureRequestCode = 453;
    private int pickImageRequestCode = 454;

    private TextView manualAddView;
    private RecyclerView materielCodeRecycler;
    private MaterielCodeAdapter materielCodeAdapter;
    /**
     * Passed to the adapter in initViews; each add, remove or edit below is followed by
     * notifyDataSetChanged so the rows are redrawn from this list.
     */
    private List<MaterielCodeInfo> materielCodes= new ArrayList<>();
    /**
     * Row ids used to find a row on removal; they are pre-incremented before use, so the first
     * code added gets id 2, the next 3, and so on, and no two rows share an id.
     */
    private int nextCodeId = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_oa_wlgl_wuliaoyanshou;
    }

    @Override
    public void initViews() {
        findViewById(R.id.imageView_rxtitle_back)
                    .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        TextView title = (TextView) findViewById(R.id.txt_rxtitle_title);
        title.setText("业务验收");
        scanButton = (Button) findViewById(R.id.button_oa_wlgl_wuliaoyanshou_saomaoshibie);
        materielCodeText = (TextView) findViewById(R.id.textView_oa_wlgl_wuliaoyanshou_wuliaoma);

        photoView = (ImageView) findViewById(R.id.imgaeView_oa_wlgl_wuliaoyanshou_photo);
        markEdit = (EditText) findViewById(R.id.editText_oa_wlgl_wuliaoyanshou_mark);
        submitButton = (Button) findViewById(R.id.button_oa_wlgl_wuliaoyanshou_submit);
        usageRadioGroup = (RadioGroup) findViewById(R.id.radioGroup_oa_wlgl_wuliaoyanshou_Use_QingKuang);
        manualAddView = (TextView) findViewById(R.id.textview_oa_wlgl_wuliaoyanshou_shoudongtianjia);
        materielCodeRecycler = (RecyclerView) findViewById(R.id.recyclerView_oa_wlgl_chuku_wuliaoCode);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getRxActivity());
        materielCodeRecycler.setLayoutManager(layoutManager);
        // Binds the adapter to materielCodes with one row layout per code.
        materielCodeAdapter = new MaterielCodeAdapter(R.layout.item_oa_wlgl_materielcode,materielCodes);
        materielCodeRecycler.setAdapter(materielCodeAdapter);
    }



    @Override
    public void initData() {
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanned code comes back in onActivityResult under captureRequestCode, not
                // here.
                Intent intent = new Intent(WuLiaoYanShouActivity.this,CaptureCanFromBenDiActivity.class);
                startActivityForResult(intent, captureRequestCode);
            }
        });
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens a picker limited to one image with camera capture allowed; captured
                    // photos are written through the FileProvider authority. If the chain throws
                    // PackageManager.NameNotFoundException, no picker opens and the message is
                    // toasted.
                    Matisse.from(WuLiaoYanShouActivity.this)
                            .choose(MimeType.ofImage(),true)
                            .countable(false)
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true, FileProviderHelper.getAuthority(WuLiaoYanShouActivity.this)))
                            .maxSelectable(1)
                            .imageEngine(new GlideEngine())
                            .originalEnable(false)
                            .forResult(pickImageRequestCode);
                }catch (PackageManager.NameNotFoundException e){
                    e.printStackTrace();
                    ToastUtils.showShort(e.getMessage());
                }
            }
        });
        usageRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The two checks map the yes button to "1" and the old button to "0"; any other
                // checked id keeps the previous value.
                if (i == R.id.radioButton_oa_wlgl_wuliaoyanshou_yes){
                    usageStatus = "1";
                }
                if (i == R.id.radioButton_oa_wlgl_wuliaoyanshou_old){
                    usageStatus = "0";
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty list is rejected first, so status and remark are not checked until at
                // least one code exists.
                if (materielCodes.size()>0){
                    // Reset before joining so codes from an earlier submit are not appended again;
                    // codes A, B and C join to "A,B,C", with a comma only before the second and
                    // later codes.
                    materielCode="";
                    for (int i = 0;i<materielCodes.size();i++){
                        if (i == 0){
                            materielCode += materielCodes.get(i).getCode();
                        }else {
                            materielCode += ","+materielCodes.get(i).getCode();
                        }
                        LogUtils.e("wuliao code is "+materielCode);
                    }
                    // The list can be non-empty while the joined string is empty if every row
                    // holds an empty code, and that case gets its own prompt.
                    if (TextUtils.isEmpty(materielCode)){
                        ToastUtils.showShort("请先扫描您所使用的的物料!");
                    }else {
                        if (TextUtils.isEmpty(usageStatus)){
                            ToastUtils.showShort("请选择物料是否成功使用！！！");
                        }else {
                            String mark = markEdit.getText().toString().trim();
                            // Status "0" requires a trimmed, non-empty remark; with "1" the remark
                            // may be empty and is sent as it is.
                            if (usageStatus.equals("0")&&TextUtils.isEmpty(mark)){
                                ToastUtils.showShort("请输入具体物料情况!!!");
                            }else {
                                // Sends the joined codes, the user id and username read from
                                // SPUtils, the status, the remark and the last uploaded photo
                                // path. The loading message appears on subscribe and doFinally
                                // hides it after success, error or disposal; bindToLifecycle ties
                                // the request to this activity's lifecycle.
                                ApiServiceProvider.getInstance()
                                        .create(BGGLAPI.class).yeWuYanShou(
                                                materielCode,
                                        SPUtils.getInstance().getInt("Id"),
                                        SPUtils.getInstance().getString("username"),
                                        usageStatus,
                                        mark,
                                        photoPath)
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
                                        .subscribe(new HttpSubscriber<WuLiaoYanShouInfo>() {
                                            @Override
                                            public void onSuccess(final WuLiaoYanShouInfo result) {
                                                // The server message is shown whatever the code; the
                                                // form stays open until the dialog is confirmed.
                                                final TipDialog dialog = new TipDialog(WuLiaoYanShouActivity.this);
                                                dialog.setMessage(result.getMsg());
                                                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Only code "1" closes the screen on confirm; any
                                                        // other code just closes the dialog so the user can
                                                        // correct the form and submit again.
                                                        if (result.getCode().equals("1")){
                                                            //提交成功
                                                            dialog.dismiss();
                                                            finish();
                                                        }else {
                                                            dialog.dismiss();
                                                        }
                                                    }
                                                });
                                                dialog.show();
                                            }
                                        });
                            }
                        }
                    }
                }else {
                    ToastUtils.showShort("请扫描一件货物");
                }
            }
        });
        manualAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final InputDialog inputDialog = new InputDialog(WuLiaoYanShouActivity.this,"","请输入物料码","请输入");
                inputDialog.setOnConfirmListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String content) {
                        // Empty input adds nothing. Duplicates are found by exact equals on the
                        // untrimmed text, so "A1" and "A1 " both get added; a duplicate returns
                        // before any row is created.
                        if (!TextUtils.isEmpty(content)){
                            //检查重复添加
                            for (int i = 0;i<materielCodes.size();i++){
                                if (materielCodes.get(i).getCode().equals(content)){
                                    ToastUtils.showShort("该物料码已存在，请勿重复添加");
                                    return;
                                }
                            }
                            // Same row shape as the scan path: a fresh id, the typed code and an
                            // empty status.
                            MaterielCodeInfo info = new MaterielCodeInfo(++nextCodeId,content,"");
                            materielCodes.add(info);
                            materielCodeAdapter.notifyDataSetChanged();
                        }
                    }
                });
                inputDialog.show();
            }
        });
        materielCodeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the id of the tapped row, then removes the first row with that id; ids are
                // unique, so this is the tapped row itself. Every child click handled here removes
                // a row.
                int id = materielCodes.get(position).getID();
                for (int i = 0;i<materielCodes.size();i++){
                    if (id == materielCodes.get(i).getID()){
                        materielCodes.remove(i);
                        break;
                    }
                }
                materielCodeAdapter.notifyDataSetChanged();
            }
        });
        materielCodeAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Prefills the dialog with the current code and later overwrites that row in
                // place. The new text is not checked for emptiness or duplicates, and the row's
                // status is cleared. position is fixed when the dialog opens, so the list must not
                // change before confirm.
                final InputDialog inputDialog = new InputDialog(getRxActivity(),materielCodes.get(position).getCode());
                inputDialog.setOnConfirmListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(String content) {
                        materielCodes.get(position).setCode(content);
                        materielCodes.get(position).setStatus("");
                        materielCodeAdapter.notifyDataSetChanged();
                    }
                });
                inputDialog.show();
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanner branch: result_type 1 carries the code in result_string, 2 signals a recognition
        // error, any other value does nothing; missing extras get their own toast.
        if (requestCode == captureRequestCode && resultCode == RESULT_OK){
            Bundle bundle = data.getExtras();
            if (bundle!=null){
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // The raw result is toasted before it is checked, so an empty result shows an
                    // empty toast followed by the not-scanned message.
                    ToastUtils.showShort(result);
                    if (TextUtils.isEmpty(result)){
                        ToastUtils.showShort("未成功扫描到物料码");
                    }else {
                        //检查重复添加
                        for (int i = 0;i<materielCodes.size();i++){
                            if (materielCodes.get(i).getCode().equals(result)){
                                ToastUtils.showShort("重复添加");
                                return;
                            }
                        }
                      // Appends with the next id and an empty status, the same as a typed code.
                      MaterielCodeInfo info = new MaterielCodeInfo(++nextCodeId,result,"");
                      materielCodes.add(info);
                      materielCodeAdapter.notifyDataSetChanged();
                    }
                }else if (bundle.getInt("result_type") == 2){
                    ToastUtils.showShort("识别出错，请重试!");
                }
            }else {
                ToastUtils.showShort("识别失败，请联系技术支持人员！！！");
            }
        }

        // Picker branch: at most one path is expected because maxSelectable is 1.
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK){
            List<String> photos = Matisse.obtainPathResult(data);
            // An empty result list becomes "", which falls through to the nothing-selected toast
            // instead of uploading.
            String rightUrl = photos.isEmpty() ? "" : photos.get(0);
            if (!TextUtils.isEmpty(rightUrl)){
                //上传图片至服务器
                compressAndUpload(rightUrl);
            }else {
                ToastUtils.showShort("未选择图片");
            }
        }
    }

    /**
     * Picks the file that uploadPhoto gets. The cutoff is 256*1024 = 262144 bytes: a 300 KB image
     * is compressed by Tiny with default options and the output file is uploaded, while a 100 KB
     * image is uploaded as it is. If compression fails, the throwable's message is toasted and
     * nothing is uploaded.
     */
    private void compressAndUpload(String usePath){
        // Files of 256 KB or more are compressed before uploading
        if (FileUtils.getFileLength(usePath)>=(256*1024)){
            Tiny.FileCompressOptions option = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(usePath).asFile().withOptions(option).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (isSuccess){
                        uploadPhoto(outfile);
                    }else {
                        ToastUtils.showShort(t.getMessage());
                    }
                }
            });
        }else {
            uploadPhoto(usePath);
        }
    }

    private void uploadPhoto(String usePath){
        final File file = new File(usePath);
        // Wraps the file in a progress-reporting body whose callback is empty, so the only
        // feedback during upload is the loading message.
        ProgressRequestBody progressRequestBody = new ProgressRequestBody<RequestBody>(file, "multipart/form-data", new ProgressCallback<RequestBody>() {
            @Override
            public void onProgress(int progress) {
            }
        });
        // The multipart field is named "file" and carries the file's own name.
        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("file",file.getName(),progressRequestBody);

        // No extra form fields are sent with the photo.
        HashMap<String,String> data = new HashMap<>();

        // Uploads on the io scheduler and handles the answer on the main thread; the loading
        // message is shown on subscribe and hidden in doFinally, and bindToLifecycle ties the
        // request to this activity.
        ApiServiceProvider.getInstance()
                .create(BGGLAPI.class).upUserPhoto(photoPart,data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingMessage("上传中");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<UploadUserPhotoResponse>() {
                    @Override
                    public void onSuccess(UploadUserPhotoResponse response) {
                        // The server's message is always toasted, whether or not the upload counts
                        // as stored.
                        ToastUtils.showShort(response.getInfor());
                        // Only status 3 counts as stored: the returned relative path is kept for
                        // submit and shown by prefixing ApiConfig.getBaseUrl(). Any other status
                        // keeps the earlier photoPath and image.
                        if (response.getStatus()==3){
                            photoPath = response.getPath();
                            Glide.with(WuLiaoYanShouActivity.this).load(ApiConfig.getBaseUrl()+photoPath).centerCrop().into(photoView);
                        }
                    }
                });
    }
}
