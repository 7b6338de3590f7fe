/*
 * Shows a landscape camera screen that overlays a framed guide image on a CameraView preview. When
 * a shot is taken, it cuts the photo to the area under that frame and shows the result in a
 * CropImageView for the user to adjust. Confirming rotates the crop by the photo's EXIF
 * orientation, writes it as a JPEG into the configured image directory and returns the path as the
 * activity result. Callers start the screen through the launchForResult helpers and read the path
 * with getImagePath. Cancelling returns to the preview, and onResume, onPause and onDestroy drive
 * the camera's start, stop and release.
 */
package com.selranex.carhome.view.customcamare.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.config.PathConfig;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.ExifUtils;
import com.selranex.carhome.utils.ImageUtils;
import com.selranex.carhome.view.customcamare.cropper.CropCallback;
import com.selranex.carhome.view.customcamare.cropper.CropImageView;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Flash;
import com.daltevex.tcraftlib.base.BaseActivity;

/**
 * 自定义相机
 */
public class CameraActivityZ extends BaseActivity implements View.OnClickListener {
    public CropImageView cropImageView;
    public CameraView cameraView;
    public View cropContainer;
    public ImageView cropImage;
    public ImageView flashIcon;
    public View optionBar;
    public View resultBar;
    public TextView bottomHint;
    public FrameLayout optionContainer;
    public View cropLeftView;
    /**
     * 0 means no extra guide image, so the frame keeps whatever the layout gives it.
     */
    @DrawableRes
    public int backgroundRes = 0;
    public Bitmap currentBitmap;
    /**
     * Read from the intent, defaulting to true, and passed both to cropImageView.setImage and to
     * crop.
     */
    public boolean showCrop = true;
    /**
     * Tracks only the ON/OFF toggle; the camera starts on AUTO while this is false, so the first
     * tap switches the flash to ON.
     */
    public boolean flashOn = false;
    public String imageNameTag;
    /**
     * EXIF orientation of the latest capture, set in onPictureTaken and applied as a rotation in
     * cropAndSave.
     */
    public int imageRotation;
    public static final String SHOW_CROP_KEY = "show_crop";
    public static final String IMAGE_NAME_TAG_KEY = "image_name_tag";
    /**
     * Extra under which the saved file path is returned in the result intent.
     */
    public static final String IMAGE_PATH_KEY = "image_path";
    public static final String IMAGE_DEGREE_KEY = "IMAGE_DEGREE";
    public static final String BACKGROUND_RES_KEY = "background_res";

    @Override
    public String[] addCheckPermissions() {
        // CAMERA is the only permission this screen lists for the base activity's check.
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    public void initViews() {
        // The defaults are no guide image and crop shown; the name tag is null when the caller
        // used launchForResult.
        backgroundRes = getIntent().getIntExtra(BACKGROUND_RES_KEY, 0);
        showCrop = getIntent().getBooleanExtra(SHOW_CROP_KEY, true);
        imageNameTag = getIntent().getStringExtra(IMAGE_NAME_TAG_KEY);
        // Landscape is forced, and the sizing below takes the min and max of the screen sides, so
        // it gets the same numbers whichever orientation is reported at this moment.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        cameraView = findViewById(R.id.camera_preview);

        cropContainer = findViewById(R.id.ll_camera_crop_container);
        cropImage = findViewById(R.id.iv_camera_crop);
        flashIcon = findViewById(R.id.iv_camera_flash);
        optionBar = findViewById(R.id.ll_camera_option);
        resultBar = findViewById(R.id.ll_camera_result);
        cropImageView = findViewById(R.id.crop_image_view);
        bottomHint = findViewById(R.id.view_camera_crop_bottom);
        optionContainer = findViewById(R.id.fl_camera_option);
        cropLeftView = findViewById(R.id.view_camera_crop_left);

        float screenWidth = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        float screenHeight = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        double actualExamWidth;
        double actualExamHeight;
        // The guide frame is a 15:10 box. If the screen is no wider than 3:2, the box spans the
        // full long side; for example, 1024x768 (ratio 1.33) gives 1024x682.67. Otherwise it spans
        // the full short side; for example, 1280x800 (ratio 1.6) gives 1200x800.
        if (screenHeight / screenWidth <= 1.5) {
            actualExamWidth = screenHeight;
            actualExamHeight = actualExamWidth / 15.0 * 10.0;
        } else {
            actualExamHeight = screenWidth;
            actualExamWidth = 15.0 * (actualExamHeight / 10.0);
        }

        // The options column gets whatever remains of the long side but never less than 80 dp in
        // pixels, with +0.5 for rounding; at density 2 the floor is 160.5, and the int cast below
        // makes it 160.
        double minOptionWidth = screenHeight - actualExamWidth;
        float scale = getResources().getDisplayMetrics().density;
        double minOptionWidth2 = 80 * scale + 0.5;
        if (minOptionWidth2 > minOptionWidth) {

            minOptionWidth = (float) minOptionWidth2;
            LogUtils.e("< minOptionWidth");
        }

        LinearLayout.LayoutParams config = new LinearLayout.LayoutParams((int) minOptionWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        optionContainer.setLayoutParams(config);
        LinearLayout.LayoutParams containerConfig = new LinearLayout.LayoutParams((int) actualExamWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams imageConfig = new LinearLayout.LayoutParams((int) actualExamWidth, (int) actualExamHeight);
        cropContainer.setLayoutParams(containerConfig);
        cropImage.setLayoutParams(imageConfig);
        if (backgroundRes != 0) {
            cropImage.setImageResource(backgroundRes);
        }

        // new Handler() binds to the calling thread's looper, here the main thread, so the preview
        // becomes visible 300 ms after setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 更新界面
                runOnUiThread(new Runnable() {
                    public void run() {
                        cameraView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 300);


        flashIcon.setOnClickListener(this);
        findViewById(R.id.iv_camera_close).setOnClickListener(this);
        findViewById(R.id.iv_camera_take).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_ok).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_cancel).setOnClickListener(this);
        // The capture listener is attached during setup so that each taken picture reaches
        // cropCapturedBitmap.
        initCameraListener();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPermissionGranted() {
        // The preview is hidden now and shown again 300 ms later once the permission is granted.
        if (cameraView != null) {
            cameraView.setVisibility(View.GONE);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 更新界面
                runOnUiThread(new Runnable() {
                    public void run() {
                        cameraView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 300);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_camera_activity_camera_z;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_preview:
                break;
            case R.id.iv_camera_close:
                finish();
                break;
            case R.id.iv_camera_take:
                takePicture();
                break;
            case R.id.iv_camera_flash:
                // Flash switches only between ON and OFF; AUTO, set in initCameraListener, is
                // never restored by a tap.
                if (flashOn) {
                    AppUtils2.showToast("");
                    // 关闭闪光灯
                    cameraView.setFlash(Flash.OFF);
                    flashOn = false;
                } else {
                    AppUtils2.showToast("");
                    // 打开闪光灯
                    cameraView.setFlash(Flash.ON);
                    flashOn = true;
                }
                flashIcon.setImageResource(flashOn ? R.mipmap.custom_camera_flash_on : R.mipmap.custom_camera_flash_off);
                break;
            case R.id.iv_camera_result_ok:
                cropAndSave();
                break;
            case R.id.iv_camera_result_cancel:
                // Cancel re-enables the camera and switches back to the preview layout; nothing
                // has been saved at this point.
                cameraView.setEnabled(true);
                showCameraView();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base activity's
        // creation runs.
        setStatusBarEnabled(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Flash is turned off before the camera is destroyed so the light does not stay on.
        cameraView.setFlash(Flash.OFF);
        cameraView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        cameraView.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The start is skipped if the camera is already running, so a resume does not start it
        // twice.
        if (!cameraView.isStarted()) {
            cameraView.start();
        }
    }


    /**
     * A null crop shows a toast and finishes without setResult, so the caller gets
     * RESULT_CANCELED. A non-null crop is rotated, named prefix_[tag_]millis.jpg inside the image
     * directory, and saved. Only a successful save sets RESULT_OK with the path and finishes; if
     * creating the directory or saving fails, the screen stays open.
     */
    private void cropAndSave() {
        cropImageView.crop(new CropCallback() {
            @Override
            public void onCropped(Bitmap bitmap) {
                if (bitmap == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.crop_fail), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(imageRotation);
                // With filter=true, a 90° rotation swaps the sides, so a 1200x800 crop becomes an
                // 800x1200 bitmap.
                Bitmap bitmapNew = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (FileUtils.createOrExistsDir(PathConfig.getImageDir())) {
                    String fileName;
                    // A null or empty tag leaves the tag segment out of the file name.
                    if (TextUtils.isEmpty(getImageNameTag(CameraActivityZ.this))) {
                        fileName = PathConfig.getImageDir() + "/" + PathConfig.getFilePrefix() + "_" + System.currentTimeMillis() + ".jpg";
                    } else {
                        fileName = PathConfig.getImageDir() + "/" + PathConfig.getFilePrefix() + "_" + getImageNameTag(CameraActivityZ.this) + "_" + System.currentTimeMillis() + ".jpg";
                    }
                    if (ImageUtils.save(bitmapNew, fileName, Bitmap.CompressFormat.JPEG)) {
                        final Intent intent = new Intent();
                        intent.putExtra(IMAGE_PATH_KEY, fileName);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }, true, showCrop);
    }

    private void initCameraListener() {
        // 添加相机状态回调
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(byte[] jpeg) {
                super.onPictureTaken(jpeg);
                // The orientation is read from the raw JPEG bytes because BitmapFactory decodes
                // pixels without applying EXIF rotation.
                imageRotation = ExifUtils.getOrientation(jpeg);
                Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                cropCapturedBitmap(bitmap);
            }
        });
        // AUTO is the starting flash mode, set after the listener is registered.
        cameraView.setFlash(Flash.AUTO);
    }


    /**
     * Switches to the review state; showCameraView sets exactly the opposite visibility on the
     * same five views.
     */
    private void showCropView() {
        cropImage.setVisibility(View.GONE);
        cameraView.setVisibility(View.GONE);
        optionBar.setVisibility(View.GONE);
        cropImageView.setVisibility(View.VISIBLE);
        resultBar.setVisibility(View.VISIBLE);
        bottomHint.setText("");
    }

    private void showCameraView() {
        cropImage.setVisibility(View.VISIBLE);
        cameraView.setVisibility(View.VISIBLE);
        optionBar.setVisibility(View.VISIBLE);
        cropImageView.setVisibility(View.GONE);
        resultBar.setVisibility(View.GONE);
        bottomHint.setText(getString(R.string.touch_to_focus));
    }

    private void takePicture() {
        cameraView.capturePicture();
    }

    public static void launchForResult(Activity activity, int requestCode, @DrawableRes int backgroundRes, boolean showCropMode) {
        Intent intent = new Intent(activity, CameraActivityZ.class);
        intent.putExtra(BACKGROUND_RES_KEY, backgroundRes);
        intent.putExtra(SHOW_CROP_KEY, showCropMode);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchForResultWithTag(Activity activity, int requestCode, @DrawableRes int backgroundRes, boolean showCropMode, String tag) {
        Intent intent = new Intent(activity, CameraActivityZ.class);
        intent.putExtra(BACKGROUND_RES_KEY, backgroundRes);
        intent.putExtra(SHOW_CROP_KEY, showCropMode);
        intent.putExtra(IMAGE_NAME_TAG_KEY, tag);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A null intent gives an empty string; an intent without the extra gives null.
     */
    public static String getImagePath(Intent intent) {
        if (intent != null) {
            return intent.getStringExtra(IMAGE_PATH_KEY);
        }
        return "";
    }


    private void cropCapturedBitmap(final Bitmap bitmap) {
        // Maps the frame's on-screen rectangle to photo pixels as fractions of the preview size.
        // The frame's coordinates are relative to its container, which starts after cropLeftView,
        // so that view's width is added on the right. For example, a preview 1280 wide, a left
        // view of 40 and a frame right of 1200 give 0.03125 and 0.96875; on a 4000 px photo that
        // means x=125 and width=3750.
        float cropLeftRatio = (float) cropLeftView.getWidth() / cameraView.getWidth();
        float cropTopRatio = (float) (cropImage.getTop()) / cameraView.getHeight();
        float cropRightRatio = (float) (cropImage.getRight() + cropLeftView.getWidth()) / cameraView.getWidth();
        float cropBottomRatio = (float) (cropImage.getBottom()) / cameraView.getBottom();

        float x = bitmap.getWidth() * cropLeftRatio;
        float y = bitmap.getHeight() * cropTopRatio;
        float width = bitmap.getWidth() * (cropRightRatio - cropLeftRatio);
        float height = bitmap.getHeight() * (cropBottomRatio - cropTopRatio);

        // The region is clipped to the photo's right and bottom edges so that createBitmap stays
        // inside the source.
        if (x + width > bitmap.getWidth()) {
            width = bitmap.getWidth() - x;
        }
        if (y + height > bitmap.getHeight()) {
            height = bitmap.getHeight() - y;
        }


        // If clipping leaves no positive width or height, the whole uncropped photo is used.
        final Bitmap cropped = width > 0 && height > 0
                ? Bitmap.createBitmap(bitmap, (int) x, (int) y, (int) width, (int) height) : bitmap;
        // runOnUiThread runs the block at once when already on the UI thread and otherwise posts
        // it there.
        runOnUiThread(new Runnable() {
            public void run() {
                // The crop view is sized to the guide frame so that the cropped photo is reviewed
                // at the frame's on-screen size.
                cropImageView.setLayoutParams(new LinearLayout.LayoutParams(cropImage.getWidth(), cropImage.getHeight()));
                showCropView();
                cropImageView.setImage(cropped, getShowCrop(CameraActivityZ.this));
            }
        });

    }

    /**
     * Static readers of the instance fields, used by the anonymous callbacks in this class.
     */
    public static boolean getShowCrop(CameraActivityZ cameraActivityZ) {
        return cameraActivityZ.showCrop;
    }

    public static CropImageView getCropImageView(CameraActivityZ cameraActivityZ) {
        return cameraActivityZ.cropImageView;
    }

    public static CameraView getCameraView(CameraActivityZ cameraActivityZ) {
        return cameraActivityZ.cameraView;
    }

    public static ImageView getCropImage(CameraActivityZ cameraActivityZ) {
        return cameraActivityZ.cropImage;
    }

    public static String getImageNameTag(CameraActivityZ cameraActivityZ) {
        return cameraActivityZ.imageNameTag;
    }
}
