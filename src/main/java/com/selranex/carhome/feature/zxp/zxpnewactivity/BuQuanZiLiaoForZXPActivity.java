/*
 * Lets the user attach extra photos to the bill named by the "billno" extra and submit them.
 * initViews builds a four-column grid that starts with one placeholder entry (status "0"). It also
 * loads the review result, notice and reason, and keeps the server's existing file string in
 * imagePath. Tapping a cell opens a single-image picker whose request code is that cell's
 * position; the chosen image is compressed if large, uploaded, and written into that cell.
 * Long-pressing a filled cell deletes it after confirmation. The submit view joins all server
 * paths with imagePath, posts them, and closes with RESULT_OK when the response code is 1.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.UploadFileResponse;
import com.selranex.carhome.data.ZXPAPI;
import com.selranex.carhome.data.model.BuQuanFanKuiInfo;
import com.selranex.carhome.data.model.NormalCaoZuoInfo;
import com.selranex.carhome.data.model.ZxpBQInfo;
import com.daltevex.tcraftlib.base.BaseHttpActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltevex.tcraftlib.net.upload.ProgressCallback;
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.selranex.carhome.feature.zxp.zxpnewactivity.adapter.ImageAdapter;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.config.PathConfig;
import com.selranex.carhome.dialog.ConfirmDialog;
import com.selranex.carhome.dialog.TipDialog;
import com.selranex.carhome.http.HttpSubscriber;
import com.selranex.carhome.utils.FileProviderHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class BuQuanZiLiaoForZXPActivity extends BaseHttpActivity {
    private RecyclerView recyclerView;
    /**
     * Entries with status "0" are placeholders that open the picker; status "1" entries hold an
     * uploaded image with its local path and server path. uploadImage appends a new placeholder
     * whenever it fills one, so the grid keeps a trailing add cell.
     */
    private List<ZxpBQInfo> infoList = null;
    private ImageAdapter adapter = null;

    private TextView uploadView = null;

    private TextView titleView ;
    private TextView fuYiResultView = null;
    private TextView fuYiXuZhiView = null;
    private TextView reasonView = null;

    private int imageRequestCode = 555;
    /**
     * Grid position of the cell the picker was last opened for. It is also the picker's request
     * code and tells uploadImage which entry to fill.
     */
    private int currentPosition = 0;

    private String billNo = "";
    /**
     * Server file string from loadReviewInfo, appended unchanged after the new paths on submit; it
     * stays empty if that request has not succeeded.
     */
    private String imagePath = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_buquan_ziliao_for_zxp;
    }

    @Override
    public void initViews() {
        findViewById(R.id.v_header_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleView = findViewById(R.id.tv_header_title);
        titleView.setText("补全资料");
        // The same bill number is sent by the review request and the submit request.
        billNo = getIntent().getStringExtra("billno");
        recyclerView = findViewById(R.id.recyclerView_for_zxp_bqzl);
        recyclerView.setLayoutManager(new GridLayoutManager(BuQuanZiLiaoForZXPActivity.this,4));
        infoList = new ArrayList<>();
        // Seeds one placeholder so an empty grid still shows a tappable cell.
        infoList.add(new ZxpBQInfo("", "","0"));

        adapter = new ImageAdapter(R.layout.item_image,infoList);
        recyclerView.setAdapter(adapter);
        uploadView = findViewById(R.id.textView_for_zxp_bqzl);

        fuYiResultView = findViewById(R.id.textview_buquan_fuyi_jieguo);
        fuYiXuZhiView = findViewById(R.id.textview_buquan_fuyi_xuzhi);
        reasonView = findViewById(R.id.textview_buquan_fuyi_yuanyin);

        loadReviewInfo();
    }

    /**
     * Fetches review feedback for billNo with the fixed type "事故车复议". The request runs on the io
     * scheduler, delivers on the main thread and is bound to the lifecycle. doFinally hides the
     * loading indicator after both success and error.
     */
    private void loadReviewInfo() {
        showLoading();
      ApiServiceProvider.getInstance().create(ZXPAPI.class).getInitBuQuan(billNo, "事故车复议")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
              .subscribe(new HttpSubscriber<BuQuanFanKuiInfo>() {
                  @Override
                  public void onSuccess(BuQuanFanKuiInfo buQuanFanKuiInfo) {
                      //数据初始化
                      if (TextUtils.isEmpty(buQuanFanKuiInfo.getData().getFuYiResult())) {
                          fuYiResultView.setText("暂无");
                      } else {
                          fuYiResultView.setText(buQuanFanKuiInfo.getData().getFuYiResult());
                      }
                      if (TextUtils.isEmpty(buQuanFanKuiInfo.getData().getFuYiXuZhi())) {
                          fuYiXuZhiView.setText("暂无");
                      } else {
                          fuYiXuZhiView.setText(buQuanFanKuiInfo.getData().getFuYiXuZhi());
                      }
                      if (TextUtils.isEmpty(buQuanFanKuiInfo.getData().getReason())) {
                          reasonView.setText("暂无");
                      } else {
                          reasonView.setText(buQuanFanKuiInfo.getData().getReason());
                      }
                      // Kept exactly as returned so the submit string can carry it.
                      imagePath = buQuanFanKuiInfo.getData().getFiles();
                  }
              });
    }

    @Override
    public void initData() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter itemAdapter, View view, int position) {
                // The tapped position becomes the picker's request code, which onActivityResult
                // later matches.
                openImagePicker(position);
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter itemAdapter, View view, int position) {
                // Only filled cells can be deleted; long-pressing the placeholder shows a toast
                // instead.
                if (infoList.get(position).getStatus().equals("1")){
                    ConfirmDialog dialog = new ConfirmDialog(BuQuanZiLiaoForZXPActivity.this);
                    dialog.setTitle("提示");
                    dialog.setMessage("确定删除这张图片");
                    dialog.setButtons("删除", "取消");
                    dialog.setOnYesClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Removes by the position captured at long-press time; later entries
                            // shift down one place.
                            infoList.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    });

                    dialog.setOnNoClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }else {
                    ToastUtils.showShort("当前条目不支持删除");
                }

                // The long press is consumed, so releasing it does not also open the picker.
                return true;
            }
        });
        uploadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拼接接口参数
                String imageUrlString = "";
                // Builds a comma-terminated list of server paths and skips placeholders, whose
                // service path is empty. For example, uploads "a" and "b" give "a,b,".
                for (int i = 0; i < infoList.size(); i++) {
                    if (!TextUtils.isEmpty(infoList.get(i).getService_path())) {
                        imageUrlString += infoList.get(i).getService_path() + ",";
                    }
                }
                // Submitting needs at least one uploaded image; the placeholder alone yields an
                // empty string.
                if (TextUtils.isEmpty(imageUrlString)){
                    ToastUtils.showShort("请至少上传一张图片");
                    return;
                }
                // imagePath follows the trailing comma, so "a,b," plus "c" becomes "a,b,c".
                imageUrlString+= imagePath;

                //网络请求
                showLoading();
                ApiServiceProvider.getInstance().create(ZXPAPI.class).subBuQaun(billNo,imageUrlString)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                dismissLoading();
                            }
                        })
                        .subscribe(new HttpSubscriber<NormalCaoZuoInfo>() {
                            @Override
                            public void onSuccess(NormalCaoZuoInfo normalCaoZuoInfo) {
                                TipDialog dialog = new TipDialog(BuQuanZiLiaoForZXPActivity.this);
                                dialog.setTitle("提示");
                                dialog.setMessage(normalCaoZuoInfo.getMsg());
                                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // The dialog shows the server message in every case, but
                                        // only code 1 sets RESULT_OK and closes. The search screen
                                        // reruns its query on that result.
                                        if(normalCaoZuoInfo.getCode() == 1) {
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                                dialog.show();
                            }
                        });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are grid positions, so this compares against the position recorded in
        // openImagePicker; other codes are ignored.
        if (requestCode == currentPosition) {
            if (resultCode == RESULT_OK){
                // The picker allows one selection, so only the first path is used.
                List<String> select = Matisse.obtainPathResult(data);
                if (!TextUtils.isEmpty(select.get(0))){
                    //压缩并上传图片
                    compressAndUpload(select.get(0));
                }else {
                    ToastUtils.showShort("得到图片路径为空!!");
                }
            }else {
                ToastUtils.showShort("未得到图片!!!");
            }
        }
    }

    private void compressAndUpload(String path) {
        // The threshold is 256 * 1024 = 262144 bytes. Files at or above it are compressed with
        // Tiny's default file options; smaller files upload unchanged.
        if (FileUtils.getFileLength(path) >= 256 * 1024) {
            Tiny.getInstance().source(path).asFile().withOptions(new Tiny.FileCompressOptions())
                    .compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            if (isSuccess) {
                                uploadImage(outfile);
                            }
                            else {
                                // If compression fails, the original file is uploaded instead.
                                uploadImage(path);
                            }
                        }
                    });
        }
        else {
            uploadImage(path);
        }
    }

    private void uploadImage(String path) {
        File file = new File(path);
        showLoading();
      // Sends the file as the multipart part "file" with an empty extra-parameter map; the
      // progress callback ignores progress.
      ApiServiceProvider.getInstance().create(ZXPAPI.class).chejiafuyiImage(MultipartBody.Part.createFormData("file", file.getName(), new ProgressRequestBody(file, "multipart/form-data", new ProgressCallback<ResponseBody>() {
          @Override
          public void onProgress(int progress) {
              //不做进度
          }
      })), new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
              .subscribe(new HttpSubscriber<UploadFileResponse>() {
                  @Override
                  public void onSuccess(UploadFileResponse uploadFileResponse) {
                    ToastUtils.showShort(uploadFileResponse.getInfor());
                    // An empty returned path leaves the list untouched, though the server's info
                    // text is still toasted.
                    if (!TextUtils.isEmpty(uploadFileResponse.getPath())){
                        // Filling the placeholder appends a new one, while replacing a filled cell
                        // keeps the size. For example, [P] filled at 0 becomes [image, P].
                        if (infoList.get(currentPosition).getStatus().equals("0")){
                            infoList.add(new ZxpBQInfo("", "","0"));
                        }
                        infoList.get(currentPosition).setPath(path);
                        infoList.get(currentPosition).setService_path(uploadFileResponse.getPath());
                        infoList.get(currentPosition).setStatus("1");
                        adapter.notifyDataSetChanged();
                    }
                  }
              });
    }

    private void openImagePicker(int requestCode) {
        // Makes sure the capture directory exists before the picker may save a camera photo there
        // through the FileProvider authority.
        FileUtils.createOrExistsDir(PathConfig.getImageDir());

        try {
            Matisse.from(BuQuanZiLiaoForZXPActivity.this)
                    .choose(MimeType.ofImage(), true)
                    .countable(false)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, FileProviderHelper.getAuthority(BuQuanZiLiaoForZXPActivity.this),
                            PathConfig.getImageDir()))
                    .maxSelectable(1)
                    .imageEngine(new GlideEngine())
                    .originalEnable(false)
                    .forResult(requestCode);
            // Set only after forResult returns without throwing, so a failed launch keeps the
            // previous position.
            currentPosition = requestCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // When NameNotFoundException is thrown, the picker does not open and the message is
            // shown in a toast.
            ToastUtils.showShort("调用相机与相册失败:" + e.getMessage());
        }
    }
}
