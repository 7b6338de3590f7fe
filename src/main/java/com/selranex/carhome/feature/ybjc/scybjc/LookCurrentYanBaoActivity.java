/*
 * Shows the two inspection photos for one check (a report image and a warranty-sign image) and
 * lets the user retake, upload and submit them. initViews reads the intent extras into the shared
 * fields: check id, upload flag, note and a comma-separated pair of server paths. initData reads
 * those fields to load the images and wire the buttons. A camera result flows through
 * onActivityResult, compressAndUpload and uploadYanBaoImage, and on success it overwrites the
 * matching path field. The submit button later sends both paths joined by a comma.
 */
package com.selranex.carhome.feature.ybjc.scybjc;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.selranex.carhome.R;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.data.YBJCAPI;
import com.selranex.carhome.data.model.UpLoadToFuWuQiInfo;
import com.selranex.carhome.data.model.UploadYanBaoImageInfo;
import com.selranex.carhome.dialog.TipDialog;
import com.selranex.carhome.http.HttpSubscriber;
import com.daltevex.tcraftlib.net.upload.ProgressCallback;
import com.daltevex.tcraftlib.net.upload.ProgressRequestBody;
import com.selranex.carhome.utils.RotateTransformation;
import com.selranex.carhome.view.customcamare.camera.CameraWithTipsActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Activity callbacks share and mutate the public fields below. The request code passed along each
 * call chain decides which image view and which path field a result updates.
 */
public class LookCurrentYanBaoActivity extends BaseHttpActivity {
    public ImageView yanBaoImageView;
    public ImageView warrantyImageView;
    public Button submitButton;
    public Button downloadButton;

    /**
     * Used both in the report download URL and as the key for the final submission.
     */
    public String checkId="";
    /**
     * Overwritten in initViews by the "canupload" extra, which may be null. Only the exact value
     * "0" lets the submit button send data; any other value shows the note dialog instead.
     */
    public String canUpload = "-1";
    public String note = "";

    //上传过的 质检报告的图片的地址
    public String yanBaoImagePath = "";
    /**
     * Both hold server-relative paths, which are prefixed with ApiConfig.getBaseUrl() when loaded.
     * An empty string means no image has been uploaded for that slot yet.
     */
    public String warrantyImagePath ="";

    /**
     * These two codes must stay distinct, since onActivityResult and the upload callback compare
     * against them to pick the slot.
     */
    public int yanBaoRequestCode = 199;
    public int warrantyRequestCode = 200;


    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_ybjc;
    }

    @Override
    public void initViews() {
        findViewById(R.id.imageView_wordPic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView)findViewById(R.id.textView_toolbarTitle)).setText("检测图片");
        yanBaoImageView = (ImageView)findViewById(R.id.imageView_lookcurrent_yanbao);
        warrantyImageView = (ImageView)findViewById(R.id.imageView_lookcurrent_yanbao_2);

        submitButton = (Button)findViewById(R.id.button_lookcurrent_yanbao);
        // The button is hidden unless the extra equals "1", so a missing extra hides it.
        if("1".equals(getIntent().getStringExtra("cansubmit"))) {
            submitButton.setVisibility(View.VISIBLE);
        }else {
            submitButton.setVisibility(View.GONE);
        }
        canUpload = getIntent().getStringExtra("canupload");
        note = getIntent().getStringExtra("note");
        // A fallback message keeps the blocking dialog from showing an empty body.
        if(TextUtils.isEmpty(note)) {
            note = "状态查询异常，请联系技术支持人员!";
        }

        String imagePath0 = getIntent().getStringExtra("url");
        checkId = getIntent().getStringExtra("check_id");
        // For example, "a.jpg,b.jpg" gives report "a.jpg" and warranty "b.jpg", and a value with
        // no comma fills only the report slot. For "a.jpg," the split drops the trailing empty
        // part, so pathArr[1] throws and the catch clears both slots. Parts after the second are
        // ignored.
        if(TextUtils.isEmpty(imagePath0)) {
            yanBaoImagePath = "";
            warrantyImagePath = "";
        }else if(!imagePath0.contains(",")){
            yanBaoImagePath = imagePath0;
            warrantyImagePath = "";
        }else {
            try {
                String[] pathArr = imagePath0.split(",");
                yanBaoImagePath = pathArr[0];
                warrantyImagePath = pathArr[1];
            }catch (Throwable e) {
                yanBaoImagePath = "";
                warrantyImagePath = "";
            }

        }

    }

    @Override
    public void initData() {
        if(!TextUtils.isEmpty(yanBaoImagePath)) {
            // The report image is rotated 90 degrees here and again after upload, while the
            // warranty image never is. Hiding the tip view marks the slot as filled.
            Glide.with(this).load(ApiConfig.getBaseUrl()+ yanBaoImagePath).transform(new RotateTransformation(this, 90)).into(yanBaoImageView);
            findViewById(R.id.imageView_lookcurrent_tip).setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(warrantyImagePath)) {
            Glide.with(this).load(ApiConfig.getBaseUrl()+ warrantyImagePath).into(warrantyImageView);
            findViewById(R.id.imageView_lookcurrent_tip_2).setVisibility(View.GONE);
        }


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission needs both slots non-empty. The first empty one found gets a toast
                // and nothing is sent.
                if("0".equals(canUpload)) {
                    if(TextUtils.isEmpty(yanBaoImagePath)) {
                        ToastUtils.showShort("请上传【检测报告图片】");
                        return;
                    }else if(TextUtils.isEmpty(warrantyImagePath)) {
                        ToastUtils.showShort("请上传【质保广告牌图片】");

                    }else {
                        // Uses the same comma-joined format that initViews splits, report path
                        // first.
                        submitYanBaoInfo(yanBaoImagePath +","+warrantyImagePath);
                    }
                }else {
                    // When uploading is not allowed, the note from the intent (or its fallback) is
                    // shown and no request is made.
                    final TipDialog dialog = new TipDialog(LookCurrentYanBaoActivity.this);
                    dialog.setTitle("重要提示");

                    dialog.setMessage(note);
                    dialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });

        downloadButton = (Button)findViewById(R.id.button_lookcurrent_download);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LookCurrentYanBaoActivity.this, LookJianCeBaoGaoActivity.class);
                // The viewer activity receives a full URL built from the base URL and the current
                // checkId.
                intent.putExtra("url", ApiConfig.getBaseUrl() + "/ZhiBao/getReport?check_id="+checkId);
                startActivity(intent);

            }
        });


        // Each image view launches the camera with its own request code, so the result comes back
        // to the matching slot.
        yanBaoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //自定义相机
                CameraWithTipsActivity.startForResult(LookCurrentYanBaoActivity.this, yanBaoRequestCode, R.mipmap.icon_zhijian_png_zhezhao, false, "检测报告图片", R.mipmap.yanbao_jiance_tip_one);

            }
        });

        warrantyImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //自定义相机
                CameraWithTipsActivity.startForResult(LookCurrentYanBaoActivity.this, warrantyRequestCode, R.mipmap.jiance_two, false, "质保广告牌图片", R.mipmap.yanbao_jiance_tip_two);
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results reach the upload path, so a cancelled capture leaves the current
        // path field untouched.
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 上传检测报告图片
         */
        if(requestCode == yanBaoRequestCode && resultCode == RESULT_OK) {
            //压缩，上传图片
            compressAndUpload(CameraWithTipsActivity.getImagePath(data), yanBaoRequestCode);
        }

        // Checked separately from the report code; a result with any other request code is ignored
        // here.
        if(requestCode == warrantyRequestCode && resultCode == RESULT_OK) {
            //压缩，上传图片
            compressAndUpload(CameraWithTipsActivity.getImagePath(data), warrantyRequestCode);
        }
    }



    /**
     * 上传质检报告图片
     */
    private void uploadYanBaoImage(final String threeDImagePath, final int requestCode) {
        // The file is sent as multipart part "file" under its own file name, with an empty
        // parameter map. The progress callback ignores updates.
        final File file1 = new File(threeDImagePath);
        ApiServiceProvider.getInstance().create(YBJCAPI.class).uploadFileYanBao(MultipartBody.Part.createFormData("file", file1.getName(), new ProgressRequestBody(file1, "multipart/form-data", new ProgressCallback<ResponseBody>() {
                    @Override
                    public void onProgress(int progress) {

                    }
                })), new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<UploadYanBaoImageInfo>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading message appears on subscribe, and doFinally removes it on
                        // success, error or disposal.
                        showLoadingMessage("上传中");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<UploadYanBaoImageInfo>() {
                    @Override
                    public void onSuccess(UploadYanBaoImageInfo uploadYanBaoImageInfo) {
                        try {
                            // Status 1 means the server accepted the file. The view then shows the
                            // local file, while the field stores the server path from the
                            // response, which is what submission sends.
                            if(uploadYanBaoImageInfo.getStatus() == 1) {
                                if(requestCode == yanBaoRequestCode){
                                    //加载本地图片
                                    Glide.with(LookCurrentYanBaoActivity.this).load(threeDImagePath).transform(new RotateTransformation(LookCurrentYanBaoActivity.this, 90)).into(yanBaoImageView);
                                    yanBaoImagePath = uploadYanBaoImageInfo.getPath();
                                    findViewById(R.id.imageView_lookcurrent_tip).setVisibility(View.GONE);
                                }

                                if(requestCode == warrantyRequestCode) {
                                    //加载本地图片
                                    Glide.with(LookCurrentYanBaoActivity.this).load(threeDImagePath).into(warrantyImageView);
                                    warrantyImagePath = uploadYanBaoImageInfo.getPath();
                                    findViewById(R.id.imageView_lookcurrent_tip_2).setVisibility(View.GONE);

                                }
                            }else {
                                // Besides this call, doFinally dismisses loading again once the
                                // stream ends.
                                dismissLoading();
                                ToastUtils.showShort(uploadYanBaoImageInfo.getInfor());
                            }
                        }catch (Throwable e){
                            dismissLoading();
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    private void submitYanBaoInfo(String posts) {
        Log.d("aldjfklajf", "上传的路径：" + posts);
        // No loading message is shown for this request, though doFinally still calls
        // dismissLoading.
        ApiServiceProvider.getInstance().create(YBJCAPI.class).uploadToFuWuQI(checkId, posts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<UpLoadToFuWuQiInfo>bindToLifecycle())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();

                    }
                })
                .subscribe(new HttpSubscriber<UpLoadToFuWuQiInfo>() {
                    @Override
                    public void onSuccess(final UpLoadToFuWuQiInfo upLoadToFuWuQiInfo) {
                        final TipDialog dialog = new TipDialog(LookCurrentYanBaoActivity.this);
                        dialog.setTitle("提示");
                        // The server's info text is shown whatever the status.
                        dialog.setMessage(upLoadToFuWuQiInfo.getInfo());
                        dialog.setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The activity closes only when the status is 1. For other
                                // statuses the confirm listener does nothing else.
                                if(upLoadToFuWuQiInfo.getStatus()==1) {
                                    finish();
                                }
                            }
                        });

                        dialog.show();
                    }
                });
    }


    /**
     * 压缩和上传检测报告图片
     */
    private void compressAndUpload(String imagePath, final int requestCode) {
        // The threshold is 256 * 1024 = 262144 bytes, and a file at or above it is compressed
        // first. For example, a 307200-byte photo goes through Tiny with default file options,
        // while a 204800-byte one is uploaded unchanged.
        final long length = FileUtils.getFileLength(imagePath);
        final long maxLength = 256 * 1024;//256KB
        if (length >= maxLength) {
            Tiny.getInstance()
                    .source(imagePath)
                    .asFile()
                    .withOptions(new Tiny.FileCompressOptions())
                    .compress(new FileCallback() {
                        @Override
                        public void callback(boolean isSuccess, String outfile, Throwable t) {
                            // On success the compressed output file, not the original capture, is
                            // what gets uploaded. On failure only a toast with the error message
                            // is shown and no upload happens.
                            if (isSuccess) {
                                //压缩好图片 ，开始上传图片
                                uploadYanBaoImage(outfile, requestCode);
                            } else {
                                ToastUtils.showShort(t.getMessage());
                            }
                        }
                    });
        } else {
            //不用压缩，直接上传图片
            uploadYanBaoImage(imagePath, requestCode);
        }
    }

}
