/*
 * Names a new file in the capture directory, lends the camera app a FileProvider URI to it and
 * returns the path once the camera app reports success and the file exists. Any other outcome
 * finishes without setting a result, so the caller sees RESULT_CANCELED. The path is kept in a
 * field saved with the instance state, so a recreated activity can still check and return it.
 */
package com.selranex.carhome.view.customcamare.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.DrawableRes;
import android.support.v4.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.config.PathConfig;
import com.daltevex.tcraftlib.util.AppUtil;

import java.io.File;

/**
 * Takes one photo with the device's camera app and returns its path under "image_path".
 * The system camera shows no frame overlay and no crop step, so the frame and crop extras are
 * kept only for the caller's request.
 */
public class CameraActivity extends Activity {
    public static final String IMAGE_PATH_KEY = "image_path";
    public static final String BACKGROUND_RES_KEY = "background_res";
    public static final String SHOW_CROP_KEY = "show_crop";
    private static final int REQUEST_CAPTURE = 1;

    private String imagePath;

    /**
     * The frame drawable and crop flag only travel in the intent; this activity never reads them.
     */
    public static void startForResult(Activity activity, int requestCode, @DrawableRes int backgroundRes, boolean showCropMode) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(BACKGROUND_RES_KEY, backgroundRes);
        intent.putExtra(SHOW_CROP_KEY, showCropMode);
        activity.startActivityForResult(intent, requestCode);
    }

    public static String getResultPath(Intent intent) {
        // A null result intent gives "" rather than null.
        return intent != null ? intent.getStringExtra(IMAGE_PATH_KEY) : "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the capture was already started before the state was saved, so only the
        // path is restored and no second capture begins.
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString(IMAGE_PATH_KEY);
            return;
        }
        FileUtils.createOrExistsDir(PathConfig.getCaptureDir());
        // A millisecond timestamp gives each capture a new file name.
        File file = new File(PathConfig.getCaptureDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        imagePath = file.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri uri = FileProvider.getUriForFile(this, AppUtil.getProviderName(this), file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Lets the camera app write the photo through the provider URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (RuntimeException e) {
            ToastUtils.showShort("无法打开相机");
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(IMAGE_PATH_KEY, imagePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The file check covers a camera app that reports OK without writing the photo.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && new File(imagePath).isFile()) {
            setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH_KEY, imagePath));
        }
        finish();
    }
}
