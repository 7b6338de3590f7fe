/*
 * A landscape camera screen that shows a live preview behind a guide frame, grabs a single preview
 * frame when the shutter is tapped, and cuts out the part under the frame. It then lets the user
 * confirm or redo the shot in a cropping view, and on confirm writes a JPEG and returns its path.
 * Callers start it with one of the static launch helpers, which set the extras read in initViews
 * and showTipsPopup, and read the result back with getImagePath. Control runs takePicture, then
 * the one-shot preview callback, then a worker thread (YUV to bitmap, cropCapturedBitmap), then
 * the UI thread (showCropResult), then cropAndSave or resetCamera. The croppedBitmap field carries
 * the frame from the worker thread to the UI thread.
 */
package com.selranex.carhome.view.customcamare.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import android.support.annotation.DrawableRes;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.config.PathConfig;
import com.selranex.carhome.feature.common.LookPictureActivity;
import com.selranex.carhome.utils.ImageLoader;
import com.selranex.carhome.utils.ImageUtils;
import com.selranex.carhome.view.customcamare.cropper.CropCallback;
import com.selranex.carhome.view.customcamare.cropper.CropImageView;
import com.daltevex.tcraftlib.base.BaseActivity;

import java.util.ArrayList;

public class CameraWithTipsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys shared by the launch helpers and the readers in this class; IMAGE_PATH_KEY
     * is the only one used on the result intent rather than the launch intent.
     */
    public final static String BACKGROUND_RES_KEY = "background_res";
    public final static String SHOW_CROP_KEY = "show_crop";
    public final static String IMAGE_NAME_TAG_KEY = "image_name_tag";
    public final static String IMAGE_PATH_KEY = "image_path";
    public final static String TIP_CONTENT_KEY = "tip_content";
    public final static String TIP_IMG_URLS_KEY = "tip_img_urls";
    public final static String TIP_IMG_TITLE_KEY = "tip_img_title";
    public final static String TIP_IMG_RES_KEY = "tip_img_res";

    public CameraPreview cameraPreview;
    public View cropContainer, optionLayout, resultLayout;
    public ImageView cropImage, flashImage;
    public CropImageView cropImageView;
    /**
     * Written on the worker thread in cropCapturedBitmap and read only in the UI runnable that
     * cropCapturedBitmap posts right after writing it.
     */
    public Bitmap croppedBitmap;
    public TextView cropBottomText;

    /**
     * Built on the first tap of the tips button and reused afterwards, so its content comes from
     * the launch intent as read at that first tap.
     */
    public PopupWindow tipsPopup;

    public FrameLayout optionFrame;
    public View cropLeftView;
    public FrameLayout tipsFrame;
    public TextView tipsText;
    /* 传入的背景图片资源ID */
    @DrawableRes
    public int backgroundRes = 0;
    /* 传入的是否展示裁剪的结果 */
    public boolean showCrop = true;
    /* 传入的文件名标记 */
    public String imageNameTag;

    @Override
    public String[] addCheckPermissions() {
        return new String[]{
                Manifest.permission.CAMERA
        };
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusBarEnabled(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_camera_activity_camera_with_tip;
    }

    @Override
    public void initViews() {
        // Defaults when an extra is absent: 0 leaves the layout's own guide image, showCrop is
        // true, and a null tag leaves the tag out of the saved file name.
        backgroundRes = getIntent().getIntExtra(BACKGROUND_RES_KEY, 0);
        showCrop = getIntent().getBooleanExtra(SHOW_CROP_KEY, true);
        imageNameTag = getIntent().getStringExtra(IMAGE_NAME_TAG_KEY);

        // <editor-fold defaultstate="collapsed" desc="设置横屏显示和页面内容布局">
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        cameraPreview = findViewById(R.id.camera_preview);
        cropContainer = findViewById(R.id.ll_camera_crop_container);
        cropImage = findViewById(R.id.iv_camera_crop);
        flashImage = findViewById(R.id.iv_camera_flash);
        optionLayout = findViewById(R.id.ll_camera_option);
        resultLayout = findViewById(R.id.ll_camera_result);
        cropImageView = findViewById(R.id.crop_image_view);
        cropBottomText = findViewById(R.id.view_camera_crop_bottom);
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="设置各个元素的大小">
        optionFrame = findViewById(R.id.fl_camera_option);
        cropLeftView = findViewById(R.id.view_camera_crop_left);
        tipsFrame = findViewById(R.id.fl_tips);
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        /* 长宽相比决定横向还是竖向为长边 */
        float shortSide = Math.min(screenWidth, screenHeight);
        // The guide frame is the largest 15:10 rectangle that fits the screen's long and short
        // sides.
        float longSide = Math.max(screenWidth, screenHeight);
        /* 横向和竖向比例为15:10 */
        double cropWidth;
        double cropHeight;
        // A 1280x1024 screen has a ratio of 1.25, so the width fills the long side: 1280 x 853.3.
        // A 1920x1080 screen has a ratio of 1.78, so the height fills the short side: 1620 x 1080.
        if (longSide / shortSide <= 1.5) {
            cropWidth = longSide;
            cropHeight = cropWidth / 15.0 * 10.0;
        } else {
            cropHeight = shortSide;
            cropWidth = 15.0 * (cropHeight / 10.0);
        }
        // The option column takes what is left of the long side but never less than 70dp in
        // pixels. At density 3 and 1920x1080 that is 300 px against 210.5 px, so it is 300. On the
        // 1280x1024 screen nothing is left, so it falls back to the 70dp value.
        double remainWidth = longSide - cropWidth;
        double minOptionWidth = getResources().getDisplayMetrics().density * 70.0F + 0.5;
        double optionWidth = minOptionWidth > remainWidth ? (float) minOptionWidth : remainWidth;
        LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams((int) optionWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        optionFrame.setLayoutParams(optionParams);
        // The container spans the full height at the frame's width, while the guide image itself
        // gets the exact 15:10 size.
        LinearLayout.LayoutParams leftViewParams = new LinearLayout.LayoutParams((int) cropWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams cropParams = new LinearLayout.LayoutParams((int) cropWidth, (int) cropHeight);
        cropContainer.setLayoutParams(leftViewParams);
        cropImage.setLayoutParams(cropParams);
        // </editor-fold>
        // <editor-fold defaultstate="collapsed" desc="加载外部传入的资源">
        /* 如果外部提供了背景图片资源 */
        if (backgroundRes != 0) {
            cropImage.setImageResource(backgroundRes);
        }
        // </editor-fold>
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler is made on the UI thread, so the preview view becomes visible about
                // 300 ms after initViews, on that thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cameraPreview.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 300);
        // Every clickable view is routed to onClick, which dispatches on the view id.
        cameraPreview.setOnClickListener(this);
        flashImage.setOnClickListener(this);
        findViewById(R.id.iv_camera_close).setOnClickListener(this);
        findViewById(R.id.iv_camera_take).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_ok).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_cancel).setOnClickListener(this);
        findViewById(R.id.iv_tips).setOnClickListener(this);
        // <editor-fold defaultstate="collapsed" desc="设置图片的提示文字">
        tipsText = findViewById(R.id.tv_tips);
        // An empty or missing title hides the label instead of showing blank text.
        String imageTitle = getIntent().getStringExtra(TIP_IMG_TITLE_KEY);
        if (!TextUtils.isEmpty(imageTitle)) {
            tipsText.setText(imageTitle);
        } else {
            tipsText.setVisibility(View.GONE);
        }
        // </editor-fold>
        String content = getIntent().getStringExtra(TIP_CONTENT_KEY);
        // Without tip content or a sample picture there is nothing for the popup to show, so the
        // tips button is hidden.
        if (TextUtils.isEmpty(content) && getIntent().getIntExtra(TIP_IMG_RES_KEY, 0) == 0) {
            findViewById(R.id.iv_tips).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPermissionGranted() {
        // Stops and hides the preview, then shows and restarts it 300 ms later, so the camera is
        // opened again once the permission has been granted.
        if (cameraPreview != null) {
            cameraPreview.onStop();
            cameraPreview.setVisibility(View.GONE);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cameraPreview.setVisibility(View.VISIBLE);
                        cameraPreview.onStart();
                    }
                });
            }
        }, 300);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.camera_preview) {
            cameraPreview.focus();
        } else if (id == R.id.iv_camera_close) {
            finish();
        } else if (id == R.id.iv_camera_take) {
            takePicture();
        } else if (id == R.id.iv_camera_flash) {
            // switchFlashLight returns the new flash state, and the icon is set to match it.
            boolean isFlashOn = cameraPreview.switchFlashLight();
            flashImage.setImageResource(isFlashOn ? R.mipmap.custom_camera_flash_on : R.mipmap.custom_camera_flash_off);
        } else if (id == R.id.iv_camera_result_ok) {
            cropAndSave();
        } else if (id == R.id.iv_camera_result_cancel) {
            // Undoes takePicture: re-enables the preview view, which takePicture disabled, and
            // restarts the preview, which was stopped in the frame callback. It then sets the
            // flash icon back to off and puts the capture views back.
            cameraPreview.setEnabled(true);
            cameraPreview.startPreview();
            flashImage.setImageResource(R.mipmap.custom_camera_flash_off);
            resetCamera();
        } else if (id == R.id.iv_tips) {
            showTipsPopup();
        }
    }

    private void cropAndSave() {
        // The crop result comes back through the callback. A null bitmap shows a toast and
        // finishes without calling setResult, so the caller receives RESULT_CANCELED and no path.
        cropImageView.crop(new CropCallback() {
            @Override
            public void onCropped(Bitmap bitmap) {
                if (bitmap == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.crop_fail), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }

                // If the directory cannot be created or the save returns false, nothing is shown
                // and the screen stays open.
                if (FileUtils.createOrExistsDir(PathConfig.getImageDir())) {
                    String fileName;
                    if (TextUtils.isEmpty(imageNameTag)) {
                        // Names follow the pattern dir/prefix_millis.jpg, or
                        // dir/prefix_tag_millis.jpg when a name tag was passed in, so repeated
                        // shots get distinct file names.
                        fileName = PathConfig.getImageDir() + "/" + PathConfig.getFilePrefix() + "_" + System.currentTimeMillis() + ".jpg";
                    } else {
                        fileName = PathConfig.getImageDir() + "/" + PathConfig.getFilePrefix() + "_" + imageNameTag + "_" + System.currentTimeMillis() + ".jpg";
                    }
                    if (ImageUtils.save(bitmap, fileName, Bitmap.CompressFormat.JPEG)) {
                        Intent intent = new Intent();
                        intent.putExtra(IMAGE_PATH_KEY, fileName);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }
        }, true, showCrop);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart and onStop tie the camera's lifetime to the activity's visibility. The null
        // check skips the call while the field has not been assigned.
        if (cameraPreview != null) {
            cameraPreview.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraPreview != null) {
            cameraPreview.onStop();
        }
    }

    /**
     * 拍照检测跳转页面
     *
     * @param activity       启动Activity
     * @param requestCode    回调标记
     * @param backgroundRes  背景图片资源ID
     * @param showCrop       是否展示裁剪结果给用户
     * @param imageTitle     上传图片标题
     * @param content        提示内容
     * @param backgroundUris 提示图片链接
     */
    public static void launchWithTips(Activity activity, int requestCode, @DrawableRes int backgroundRes, boolean showCrop, String imageTitle, String content, ArrayList<String> backgroundUris) {
        Intent intent = new Intent(activity, CameraWithTipsActivity.class);
        intent.putExtra(BACKGROUND_RES_KEY, backgroundRes);
        intent.putExtra(SHOW_CROP_KEY, showCrop);
        intent.putExtra(TIP_IMG_TITLE_KEY, imageTitle);
        intent.putExtra(TIP_CONTENT_KEY, content);
        intent.putStringArrayListExtra(TIP_IMG_URLS_KEY, backgroundUris);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the camera with a title and a sample picture of the app's own (shown by the tips
     * button); the result is read with getImagePath.
     */
    public static void startForResult(Activity activity, int requestCode, @DrawableRes int backgroundRes, boolean showCrop, String imageTitle, @DrawableRes int tipImageRes) {
        // A nonzero tipImageRes takes priority over any URL list in the popup and keeps the tips
        // button visible even without tip text.
        Intent intent = new Intent(activity, CameraWithTipsActivity.class);
        intent.putExtra(BACKGROUND_RES_KEY, backgroundRes);
        intent.putExtra(SHOW_CROP_KEY, showCrop);
        intent.putExtra(TIP_IMG_TITLE_KEY, imageTitle);
        intent.putExtra(TIP_IMG_RES_KEY, tipImageRes);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 拍照检测跳转页面
     *
     * @param activity       启动Activity
     * @param requestCode    回调标记
     * @param backgroundRes  背景图片资源ID
     * @param showCrop       是否展示裁剪结果给用户
     * @param imageNameTag   上传图片名称标识
     */
    public static void launchWithName(Activity activity, int requestCode, @DrawableRes int backgroundRes, boolean showCrop, String imageNameTag) {
        // No tip extras are set here, so initViews hides both the title label and the tips button.
        Intent intent = new Intent(activity, CameraWithTipsActivity.class);
        intent.putExtra(BACKGROUND_RES_KEY, backgroundRes);
        intent.putExtra(SHOW_CROP_KEY, showCrop);
        intent.putExtra(IMAGE_NAME_TAG_KEY, imageNameTag);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从返回结果中获取图片路径
     *
     * @param resultIntent 页面返回的Intent
     * @return 返回图片文件路径
     */
    public static String getImagePath(Intent resultIntent) {
        // A null intent yields an empty string. Otherwise the extra is returned as is, which is
        // null if the screen finished without saving.
        if (resultIntent != null) {
            return resultIntent.getStringExtra(IMAGE_PATH_KEY);
        } else {
            return "";
        }
    }

    /* 隐藏预览并显示裁剪结果 */
    private void showCropResult() {
        // Mirrors resetCamera: hides the capture state (guide image, preview, options, tips) and
        // shows the crop view with its confirm and cancel buttons.
        cropImage.setVisibility(View.GONE);
        cameraPreview.setVisibility(View.GONE);
        /* 选项布局 */
        optionLayout.setVisibility(View.GONE);
        cropImageView.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        cropBottomText.setText("");
        tipsFrame.setVisibility(View.GONE);
    }

    private void resetCamera() {
        cropImage.setVisibility(View.VISIBLE);
        cameraPreview.setVisibility(View.VISIBLE);
        cropImageView.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        /* 选项布局 */
        optionLayout.setVisibility(View.VISIBLE);
        cropBottomText.setText(getString(R.string.touch_to_focus));
        tipsFrame.setVisibility(View.VISIBLE);
        // Refocuses straight away so the restarted preview is sharp for the next shot.
        cameraPreview.focus();
    }

    private void showTipsPopup() {
        if (tipsPopup == null) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.view_popup_camera_tips, null);
            // The popup is focusable, and together with setOutsideTouchable(false) below, it is
            // dismissed through its close button.
            tipsPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            TextView tipContentView = popupView.findViewById(R.id.tv_tip_content);
            ImageView tipImageOne = popupView.findViewById(R.id.iv_first_tip_img);
            ImageView tipImageTwo = popupView.findViewById(R.id.iv_second_tip_img);
            ImageView closeView = popupView.findViewById(R.id.iv_tip_close);
            tipContentView.setText(getIntent().getStringExtra(TIP_CONTENT_KEY));
            final ArrayList<String> tipImgUrls = getIntent().getStringArrayListExtra(TIP_IMG_URLS_KEY);
            // A local drawable wins. Otherwise only the first two URLs are used, and each loaded
            // picture opens a full-size viewer when tapped.
            if (getIntent().getIntExtra(TIP_IMG_RES_KEY, 0) != 0) {
                tipImageOne.setImageResource(getIntent().getIntExtra(TIP_IMG_RES_KEY, 0));
            } else if (!tipImgUrls.isEmpty()) {
                ImageLoader.with(this).load("http://" + tipImgUrls.get(0)).into(tipImageOne);
                tipImageOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LookPictureActivity.start(CameraWithTipsActivity.this, "http://" + tipImgUrls.get(0));
                    }
                });
                if (tipImgUrls.size() > 1) {
                    ImageLoader.with(this).load("http://" + tipImgUrls.get(1)).into(tipImageTwo);
                    tipImageTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LookPictureActivity.start(CameraWithTipsActivity.this, "http://" + tipImgUrls.get(1));
                        }
                    });
                }
            }
            // Dismissing keeps the popup object, so the next tap reshows the same content without
            // building it again.
            closeView.setOnClickListener(view -> tipsPopup.dismiss());
            tipsPopup.setOutsideTouchable(false);
        }
        // tipsText only supplies the window to attach to; Gravity.CENTER with zero offsets centres
        // the popup in that window.
        tipsPopup.showAtLocation(tipsText, Gravity.CENTER, 0, 0);
    }

    private void takePicture() {
        // Without an open camera the shutter tap does nothing.
        if (CameraHolder.getCamera() == null) {
            return;
        }
        // A disabled view gets no clicks, so tap-to-focus on the preview is off until cancel
        // re-enables it.
        cameraPreview.setEnabled(false);
        CameraHolder.getCamera().setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera camera) {
                // The size is read before stopPreview, and stopping freezes the on-screen image
                // while the frame is converted on a separate thread, off the UI thread.
                final Camera.Size previewSize = camera.getParameters().getPreviewSize();
                camera.stopPreview();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int width = previewSize.width;
                        int heigth = previewSize.height;
                        // data is the raw preview frame at the preview size, not a full-resolution
                        // photo.
                        Bitmap bitmap = ImageUtils.yuvToBitmap(data, width, heigth);
                        cropCapturedBitmap(bitmap);
                    }
                }).start();
            }
        });
    }

    private void cropCapturedBitmap(Bitmap bitmap) {
        /* 裁剪区域在预览框中的占比 */
        float startLeft = cropLeftView.getWidth();
        float startTop = cropImage.getTop();
        float endLeft = startLeft + cropImage.getRight();
        float endTop = cropImage.getBottom();
        // Each edge of the guide frame becomes a fraction of the preview view. For example, with a
        // 1920x1080 preview, a left view 150 wide and a guide frame from top 0 to bottom 1080 with
        // right at 1620, the scales are left 0.078, right 0.922, top 0 and bottom 1.
        float leftScale = startLeft / cameraPreview.getWidth();
        float topScale = startTop / cameraPreview.getHeight();
        float rightScale = endLeft / cameraPreview.getWidth();
        float bottomScale = endTop / cameraPreview.getBottom();
        /* 裁剪图片的左上角起始坐标 */
        int x = (int) (bitmap.getWidth() * leftScale);
        int y = (int) (bitmap.getHeight() * topScale);
        /* 裁剪图片的宽度和高度 */
        int outWidth = (int) (bitmap.getWidth() * (rightScale - leftScale));
        int outHeight = (int) (bitmap.getHeight() * (bottomScale - topScale));
        try {
            // A size that is zero or negative, or larger than the frame, keeps the whole frame and
            // shows a toast. Any exception from createBitmap also falls back to the whole frame.
            if (outWidth <= 0 || outWidth > bitmap.getWidth() || outHeight <= 0 || outHeight > bitmap.getHeight()) {
                croppedBitmap = bitmap;
                ToastUtils.showShort(R.string.user_take_photo);
            } else {
                croppedBitmap = Bitmap.createBitmap(bitmap, x, y, outWidth, outHeight);
            }
        } catch (Throwable e) {
            croppedBitmap = bitmap;
            ToastUtils.showShort("拍照");
        }
        // View changes must run on the UI thread. The crop view is given the guide image's size
        // before the bitmap is set, and showCrop decides whether the user sees the crop result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cropImageView.setLayoutParams(new LinearLayout.LayoutParams(cropImage.getWidth(), cropImage.getHeight()));
                showCropResult();
                cropImageView.setImage(croppedBitmap, showCrop);
            }
        });
    }

}
