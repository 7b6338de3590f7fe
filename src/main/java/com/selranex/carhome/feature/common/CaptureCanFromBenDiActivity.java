/*
 * Lets the user scan a code with the camera or pick an image from local storage, then returns the
 * decoded text to the calling activity. initViews embeds a ScanFragment for the live camera and
 * wires the text view to a Matisse picker. onActivityResult sends the picked image through UCrop
 * and passes the cropped file, or the original image when cropping fails or is cancelled, to
 * recognizeImage. pickedImageUri carries the picked image from the picker result to that fallback.
 * Each decode outcome finishes with RESULT_OK, so callers must read result_type (1 decoded, 2
 * failed) and result_string to tell success from failure.
 */
package com.selranex.carhome.feature.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.ixdanix.zxinglib.activity.ScanFragment;
import com.ixdanix.zxinglib.activity.ScanUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.config.PathConfig;
import com.selranex.carhome.utils.FileProviderHelper;
import com.daltevex.tcraftlib.base.BaseActivity;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;

public class CaptureCanFromBenDiActivity extends BaseActivity {

    public TextView chooseFromImageView;
    /**
     * Stays null until the picker returns an image, and is read only on the UCrop result as the
     * fallback source.
     */
    public Uri pickedImageUri = null;

    /**
     * Must differ from UCrop.REQUEST_CROP so that onActivityResult can tell the picker result
     * apart from the crop result.
     */
    public static final int REQUEST_PICK_IMAGE = 0x78;

    /**
     * Any exception from converting the uri or starting analysis is printed and finishes with
     * result_type 2 and an empty result_string.
     */
    private void recognizeImage(Uri uri) {
        try {
            // A null File here would throw at getPath and end in the catch block below, giving the
            // same failure result as onAnalyzeFailed.
            File file = UriUtils.uri2File(uri);
            ScanUtils.analyzeImage(file.getPath(), new ScanUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Type 1 carries the decoded text. Type 2 below always carries an empty
                    // string, so callers should check the type rather than the string.
                    bundle.putInt("result_type", 1);
                    bundle.putString("result_string", result);
                    intent.putExtras(bundle);
                    // The qualified this is needed because plain this inside the anonymous
                    // callback refers to the callback, not the activity.
                    CaptureCanFromBenDiActivity.this.setResult(RESULT_OK, intent);
                    CaptureCanFromBenDiActivity.this.finish();
                }

                @Override
                public void onAnalyzeFailed() {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("result_type", 2);
                    bundle.putString("result_string", "");
                    intent.putExtras(bundle);
                    CaptureCanFromBenDiActivity.this.setResult(RESULT_OK, intent);
                    CaptureCanFromBenDiActivity.this.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Limits the picker to one image and adds a camera option that stores captures through the
     * app's FileProvider authority. The chosen image arrives in onActivityResult under
     * requestCode. If NameNotFoundException is thrown, it is only printed and no picker opens.
     */
    public void openImagePicker(int requestCode) {
        try {
            Matisse.from(this)
                    .choose(MimeType.ofImage(), true)
                    .showSingleMediaType(false)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, FileProviderHelper.getAuthority(this)))
                    .maxSelectable(1)
                    .imageEngine(new GlideEngine())
                    .originalEnable(false)
                    .forResult(requestCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        ScanFragment captureFragment = new ScanFragment();

        ScanUtils.configureFragment(captureFragment, -1);
        // Produces the same result_type and result_string extras as recognizeImage, so callers get
        // one format whether the code came from the camera or a picked image.
        captureFragment.setAnalyzeCallback(new ScanUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("result_type", 1);
                bundle.putString("result_string", result);
                intent.putExtras(bundle);
                CaptureCanFromBenDiActivity.this.setResult(RESULT_OK, intent);
                CaptureCanFromBenDiActivity.this.finish();
            }

            @Override
            public void onAnalyzeFailed() {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("result_type", 2);
                bundle.putString("result_string", "");
                intent.putExtras(bundle);
                CaptureCanFromBenDiActivity.this.setResult(RESULT_OK, intent);
                CaptureCanFromBenDiActivity.this.finish();
            }
        });
        // The fragment replaces whatever is in fl_content, so calling this again swaps in a new
        // scanner and does not stack a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, captureFragment).commit();
        chooseFromImageView = (TextView) findViewById(R.id.tv_ChooseFromImg);
        chooseFromImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openImagePicker(REQUEST_PICK_IMAGE);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_capture_and_picture_actviity;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The crop output goes to a new millisecond-named jpg in the app's capture folder, which
        // mkdirs creates if missing. Only the first selected image is used. Its uri is kept for
        // the fallback below.
        if (REQUEST_PICK_IMAGE == requestCode && resultCode == RESULT_OK) {
            File outputImage = new File(PathConfig.getCaptureDir());
            outputImage.mkdirs();
            File outputFile = new File(outputImage, System.currentTimeMillis() + ".jpg");
            pickedImageUri = Matisse.obtainResult(data).get(0);
            UCrop.of(pickedImageUri, Uri.fromFile(outputFile)).start(this);
        }

        // This is a separate if, not an else, which works only because the two request codes
        // differ.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);
                recognizeImage(resultUri);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                ToastUtils.showShort("裁剪图片出错，继续识别原图！");
                recognizeImage(pickedImageUri);
            } else {
                // A cancelled crop also falls back to the uncropped image, so cropping is optional
                // and backing out of UCrop still runs recognition.
                recognizeImage(pickedImageUri);
            }
        }
    }
}
