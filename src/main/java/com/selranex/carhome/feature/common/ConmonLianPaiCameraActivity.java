/*
 * Runs a landscape camera screen that photographs a list of pages in order, each page carrying a
 * title, help text, up to two help images, an optional overlay drawable and a position. The
 * activity reads the list from the launch bundle and sizes a 15:10 crop area plus a side option
 * column from the screen size. A shutter tap grabs one preview frame, converts it to a bitmap on a
 * worker thread, and crops it to the overlay rectangle in cropPhoto. The crop view then opens, and
 * confirming it saves a JPEG, posts a NormalLianPaiEvent and moves to the next page, closing after
 * the last one. pageIndex and tipList are shared by the save, tips and counter code, so they
 * always describe the page being shot.
 */
package com.selranex.carhome.feature.common;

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
import com.selranex.carhome.data.events.NormalLianPaiEvent;
import com.selranex.carhome.data.model.LianPaiModel;
import com.selranex.carhome.utils.ImageLoader;
import com.selranex.carhome.utils.ImageUtils;
import com.selranex.carhome.view.customcamare.camera.CameraHolder;
import com.selranex.carhome.view.customcamare.camera.CameraPreview;
import com.selranex.carhome.view.customcamare.cropper.CropCallback;
import com.selranex.carhome.view.customcamare.cropper.CropImageView;
import com.daltevex.tcraftlib.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ConmonLianPaiCameraActivity extends BaseActivity implements View.OnClickListener {
    public static final String IMAGE_NAME_TAG_KEY = "image_name_tag";
    public static final String BACKGROUND_RES_KEY = "background_res";
    public static final String IMAGE_PATH_KEY = "image_path";
    public static final String TIP_IMG_TITLE_KEY = "tip_img_title";
    public static final String TIP_IMG_URLS_KEY = "tip_img_urls";
    public static final String TIP_CONTENT_KEY = "tip_content";
    public static final String SHOW_CROP_KEY = "show_crop";
    public CameraPreview cameraPreview;
    public ImageView cropImage;
    public ImageView flashButton;
    public View cropLeftView;
    public TextView cropBottomText;
    public View cropContainer;
    public View optionLayout;
    public FrameLayout optionContainer;
    public View resultLayout;
    /**
     * Set on the worker thread in cropPhoto. If the front camera is active it is replaced by its
     * mirror on the UI thread before being shown.
     */
    public Bitmap croppedBitmap;
    public CropImageView cropImageView;
    public TextView tipsText;
    public FrameLayout tipsContainer;
    public PopupWindow popupWindow;
    public TextView pageText;
    /**
     * Overlay of the current page, where 0 means none. It is taken from getZhezhao() of page 0 in
     * initViews and of each new page after a save.
     */
    @DrawableRes
    public int backgroundRes = 0;
    public String imageName;
    /**
     * Forced to false in initViews, then passed both to cropImageView.setImage and to
     * cropImageView.crop.
     */
    public boolean showCrop = true;
    /**
     * Zero-based index into tipList of the page being shot. It advances only after a successful
     * save.
     */
    public int pageIndex = 0;
    public List<LianPaiModel> tipList = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusBarEnabled(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        tipList = new ArrayList<>();
        tipList.clear();
        // A missing bundle or list only shows a toast, and tipList stays empty.
        try {
            Bundle bundle = getIntent().getBundleExtra("bundle_camera");
            tipList.addAll(bundle.<LianPaiModel>getParcelableArrayList("tip_array"));
        } catch (Throwable e) {
            ToastUtils.showShort("取值失败:" + e.getMessage());
        }
        // A value of 0 here leaves backgroundRes at 0, so the first page shows no overlay.
        if (tipList.get(0).getZhezhao() != 0) {
            backgroundRes = tipList.get(0).getZhezhao();
        }
        // With imageName empty, cropAndSave builds file names in the prefix-and-timestamp form.
        showCrop = false;
        imageName = "";
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        cameraPreview = findViewById(R.id.camera_preview);
        cropContainer = findViewById(R.id.ll_camera_crop_container);
        cropImage = findViewById(R.id.iv_camera_crop);
        flashButton = findViewById(R.id.iv_camera_flash);
        optionLayout = findViewById(R.id.ll_camera_option);
        resultLayout = findViewById(R.id.ll_camera_result);
        cropImageView = findViewById(R.id.crop_image_view);
        cropBottomText = findViewById(R.id.view_camera_crop_bottom);
        optionContainer = findViewById(R.id.fl_camera_option);
        cropLeftView = findViewById(R.id.view_camera_crop_left);
        tipsContainer = findViewById(R.id.fl_tips);
        // find width and height
        float screenMin = Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth());
        float screenMax = Math.max(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth());
        double cropWidth;
        double cropHeight;
        // The crop area keeps a 15:10 ratio, sized by whichever screen side limits it. At
        // 1920x1080 the ratio is 1.78, so cropHeight is 1080, cropWidth is 1620, and 300 px remain
        // for the option column. At 1280x960 the ratio is 1.33, so cropWidth is 1280 and
        // cropHeight is about 853, which leaves 0 for the column.
        if (screenMax / screenMin <= 1.5) {
            cropWidth = screenMax;
            cropHeight = cropWidth / 15d * 10d;
        } else {
            cropHeight = screenMin;
            cropWidth = cropHeight / 10d * 15d;
        }
        double leftContainerWidth = screenMax - cropWidth;
        // 70dp converted to pixels and rounded. At density 2 this gives 140.5, which becomes 140
        // after the int cast, so the column never drops below that.
        double minContainerWidth = getResources().getDisplayMetrics().density * 70.0f + 0.5;
        if (minContainerWidth > leftContainerWidth) {
            leftContainerWidth = (float) minContainerWidth;
        }
        LinearLayout.LayoutParams optionContainerParams = new LinearLayout.LayoutParams((int) leftContainerWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        optionContainer.setLayoutParams(optionContainerParams);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) cropWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams cropParams = new LinearLayout.LayoutParams((int) cropWidth, (int) cropHeight);
        cropContainer.setLayoutParams(layoutParams);
        // The exact size given to cropImage matters, because cropPhoto later uses its bounds as
        // the crop rectangle.
        cropImage.setLayoutParams(cropParams);
        if (backgroundRes != 0) {
            cropImage.setVisibility(View.VISIBLE);
            cropImage.setImageResource(backgroundRes);
        } else {
            cropImage.setVisibility(View.INVISIBLE);
        }
        // The preview is made visible 300 ms after setup rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cameraPreview.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 300);
        cameraPreview.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        findViewById(R.id.iv_camera_close).setOnClickListener(this);
        findViewById(R.id.iv_camera_take).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_ok).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_cancel).setOnClickListener(this);
        findViewById(R.id.iv_tips).setOnClickListener(this);
        findViewById(R.id.iv_camera_fanzhuan).setOnClickListener(this);
        tipsText = findViewById(R.id.tv_tips);
        String title = tipList.get(0).getTitle();
        if (!TextUtils.isEmpty(title)) {
            tipsText.setText(title);
        } else {
            tipsText.setVisibility(View.GONE);
        }
        pageText = findViewById(R.id.tv_page_tips);
        // The counter is shown 1-based, for example "1 of 3" in the string's wording when
        // pageIndex is 0.
        pageText.setText("当前:" + (pageIndex + 1) + "页/总数:" + tipList.size() + "页");
        if (TextUtils.isEmpty(tipList.get(0).getPhotohelpTip())) {
            findViewById(R.id.iv_tips).setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Restarts the camera once the permission is granted. The preview is stopped and hidden, then
     * shown and started again 300 ms later.
     */
    @Override
    public void onPermissionGranted() {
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
    public String[] addCheckPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_camera_activity_camera_with_tip_with_lianpai;
    }

    /**
     * initViews reads element 0, so the list needs at least one entry.
     */
    public static void launch(Activity activity, List<LianPaiModel> tipList) {
        Intent intent = new Intent(activity, ConmonLianPaiCameraActivity.class);
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because putParcelableArrayList needs one. initViews
        // reads it back under the same two keys.
        bundle.putParcelableArrayList("tip_array", new ArrayList<>(tipList));
        intent.putExtra("bundle_camera", bundle);
        activity.startActivity(intent);
    }

    /**
     * Live-camera state: overlay (when the page has one), preview and shutter options are shown,
     * and the cropped result is hidden.
     */
    private void showCameraView() {
        cropImage.setVisibility(backgroundRes != 0 ? View.VISIBLE : View.INVISIBLE);
        cameraPreview.setVisibility(View.VISIBLE);
        optionLayout.setVisibility(View.VISIBLE);
        cropImageView.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        cropBottomText.setText(getString(R.string.touch_to_focus));
        tipsContainer.setVisibility(View.VISIBLE);
        cameraPreview.focus();
    }

    /**
     * Review state, the inverse of showCameraView: the overlay, preview, shutter options and tips
     * are hidden, and the cropped image with its OK and cancel buttons is shown.
     */
    private void showCropView() {
        cropImage.setVisibility(View.GONE);
        cameraPreview.setVisibility(View.GONE);
        optionLayout.setVisibility(View.GONE);
        cropImageView.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        cropBottomText.setText("");
        tipsContainer.setVisibility(View.GONE);
    }

    /**
     * Crops the result, saves it as JPEG and advances to the next page. A failed save keeps the
     * crop view open. If the image directory cannot be created, nothing is saved and nothing
     * changes.
     */
    private void cropAndSave() {
        cropImageView.crop(new CropCallback() {
            @Override
            public void onCropped(Bitmap bitmap) {
                // A null crop closes the whole activity, so any pages not yet shot are left
                // unshot.
                if (bitmap == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.crop_fail), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                if (FileUtils.createOrExistsDir(PathConfig.getImageDir())) {
                    String imagePath = "";
                    // Paths take the form dir/prefix_millis.jpg, or
                    // dir/prefix_imageName_millis.jpg when imageName is set.
                    if (TextUtils.isEmpty(imageName)) {
                        imagePath = new StringBuilder()
                                .append(PathConfig.getImageDir())
                                .append("/").append(PathConfig.getFilePrefix())
                                .append("_")
                                .append(System.currentTimeMillis()).append(".jpg").toString();
                    } else {
                        imagePath = new StringBuilder()
                                .append(PathConfig.getImageDir())
                                .append("/").append(PathConfig.getFilePrefix())
                                .append("_").append(imageName).append("_")
                                .append(System.currentTimeMillis()).append(".jpg").toString();
                    }
                    boolean success = ImageUtils.save(bitmap, imagePath, Bitmap.CompressFormat.JPEG);
                    if (success) {
                        // The event is posted before pageIndex is incremented, so it carries the
                        // position of the page just photographed.
                        EventBus.getDefault().post(new NormalLianPaiEvent(tipList.get(pageIndex).getPosition(), imagePath));
                        pageIndex += 1;
                        // With 3 pages, saving page index 2 makes pageIndex 3, which is greater
                        // than 2, so the activity finishes.
                        if (pageIndex <= (tipList.size() - 1)) {
                            if (TextUtils.isEmpty(tipList.get(pageIndex).getTitle())) {
                                tipsText.setVisibility(View.GONE);
                            } else {
                                tipsText.setVisibility(View.VISIBLE);
                                tipsText.setText(tipList.get(pageIndex).getTitle());
                            }
                            if (TextUtils.isEmpty(tipList.get(pageIndex).getPhotohelpTip())) {
                                findViewById(R.id.iv_tips).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.iv_tips).setVisibility(View.VISIBLE);
                            }
                            // Here the value is assigned unconditionally, unlike in initViews, so
                            // a page with 0 clears the previous page's overlay.
                            backgroundRes = tipList.get(pageIndex).getZhezhao();
                            if (backgroundRes != 0) {
                                cropImage.setVisibility(View.VISIBLE);
                                cropImage.setImageResource(backgroundRes);
                            } else {
                                cropImage.setVisibility(View.INVISIBLE);
                            }

                            pageText.setText("当前:" + (pageIndex + 1) + "页/总数:" + tipList.size() + "页");
                            // This undoes takePicture: it re-enables the preview it disabled,
                            // restarts the preview stopped in onPreviewFrame, and shows the flash
                            // icon as off.
                            cameraPreview.setEnabled(true);
                            cameraPreview.startPreview();
                            flashButton.setImageResource(R.mipmap.custom_camera_flash_off);
                            showCameraView();
                        } else {
                            finish();
                        }
                    } else {
                        ToastUtils.showShort("保存文件失败");
                    }
                }
            }
        }, true, showCrop);
    }

    /**
     * Builds a new popup on each call from the current page's help text and images. Any exception
     * is reported as a toast instead of being thrown. The popup can be closed through its close
     * icon.
     */
    private void showTipsPopup() {
        try {
            popupWindow = null;
            View contentView = LayoutInflater.from(this).inflate(R.layout.view_popup_camera_tips, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            TextView textView = contentView.findViewById(R.id.tv_tip_content);
            ImageView img1 = contentView.findViewById(R.id.iv_first_tip_img);
            ImageView img2 = contentView.findViewById(R.id.iv_second_tip_img);
            ImageView img3 = contentView.findViewById(R.id.iv_tip_close);
            if (TextUtils.isEmpty(tipList.get(pageIndex).getPhotohelpTip())) {
                textView.setText("暂未获取到");
            } else {
                textView.setText(tipList.get(pageIndex).getPhotohelpTip());
            }
            if (!TextUtils.isEmpty(tipList.get(pageIndex).getFirstHelpTipImg())) {
                ImageLoader.with(this).load("http://"+tipList.get(pageIndex).getFirstHelpTipImg()).into(img1);
                img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // pageIndex is read when the image is clicked, not when the popup is
                        // built.
                        LookPictureActivity.start(ConmonLianPaiCameraActivity.this, "http://"+ tipList.get(pageIndex).getFirstHelpTipImg());
                    }
                });
            }
            if (!TextUtils.isEmpty(tipList.get(pageIndex).getSecondHelpTipImg())) {
                ImageLoader.with(this).load("http://"+tipList.get(pageIndex).getSecondHelpTipImg()).into(img2);
                img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LookPictureActivity.start(ConmonLianPaiCameraActivity.this, "http://"+tipList.get(pageIndex).getSecondHelpTipImg());
                    }
                });
            }
            img3.setOnClickListener(view -> {
                popupWindow.dismiss();
            });
            popupWindow.setOutsideTouchable(false);
            // tipsText only supplies the window token; the popup is centred on the screen.
            popupWindow.showAtLocation(tipsText, Gravity.CENTER, 0, 0);
        } catch (Throwable e) {
            ToastUtils.showShort("展示提示框错误:" + e.getMessage());
        }
    }

    /**
     * Takes the next preview frame instead of a full camera capture, and does nothing when no
     * camera is open. Disabling the preview stops its tap-to-focus click from firing while the
     * frame is processed.
     */
    private void takePicture() {
        if (CameraHolder.getCamera() == null) {
            return;
        }
        cameraPreview.setEnabled(false);
        CameraHolder.getCamera().setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, final Camera camera) {
                // The preview size is read before stopPreview, because the raw frame data carries
                // no dimensions.
                final Camera.Size size = camera.getParameters().getPreviewSize();
                camera.stopPreview();
                // The YUV-to-bitmap conversion and the crop run off the UI thread; cropPhoto then
                // posts the view changes back to it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int width = size.width;
                        int height = size.height;
                        Bitmap bitmap = ImageUtils.yuvToBitmap(data, width, height);
                        cropPhoto(bitmap);
                    }
                }).start();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.camera_preview) {
            cameraPreview.focus();
        } else if (id == R.id.iv_camera_close) {
            finish();
        } else if (id == R.id.iv_camera_take) {
            takePicture();
        } else if (id == R.id.iv_camera_flash) {
            boolean isFlashOn = cameraPreview.switchFlashLight();
            flashButton.setImageResource(isFlashOn ? R.mipmap.custom_camera_flash_on : R.mipmap.custom_camera_flash_off);
        } else if (id == R.id.iv_camera_result_ok) {
            cropAndSave();
        } else if (id == R.id.iv_camera_result_cancel) {
            // Cancel returns to the live camera without saving, so pageIndex stays on the same
            // page.
            cameraPreview.setEnabled(true);
            cameraPreview.startPreview();
            flashButton.setImageResource(R.mipmap.custom_camera_flash_off);
            showCameraView();
        } else if (id == R.id.iv_tips) {
            showTipsPopup();
        } else if (id == R.id.iv_camera_fanzhuan) {
            cameraPreview.switchCamera();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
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
     * Maps the crop rectangle from view coordinates to bitmap coordinates through ratios of the
     * preview size. For example, with a 1920x1080 preview, a 300 px left view, cropImage right at
     * 1620 and a 1280x720 frame, desiredLeft is 0.156 and desiredRight is 1.0. That gives x = 200,
     * width = 1080, y = 0 and height = 720.
     */
    private void cropPhoto(Bitmap data) {

        // crop data use ratio
        float left = (float) cropLeftView.getWidth();
        float top = (float) cropImage.getTop();
        // cropImage.getRight() is relative to its own parent, so the left view's width is added to
        // place it in preview coordinates.
        float right = (float) cropImage.getRight() + left;
        float bottom = (float) cropImage.getBottom();
        float desiredLeft = left / (float) cameraPreview.getWidth();
        float desiredTop = top / (float) cameraPreview.getHeight();
        float desiredRight = right / (float) cameraPreview.getWidth();
        float desiredBottom = bottom / (float) (cameraPreview.getBottom());
        int x = (int) ((float) data.getWidth() * desiredLeft);
        int y = (int) ((float) data.getHeight() * desiredTop);
        int cropWidth = (int) ((desiredRight - desiredLeft) * (float) data.getWidth());
        int cropHeight = (int) ((desiredBottom - desiredTop) * (float) data.getHeight());

        // For the front camera, cropping is skipped and the whole frame is used; it is mirrored
        // later on the UI thread.
        if (CameraHolder.cameraFacing == CameraPreview.CAMERA_FRONT) {
            croppedBitmap = data;
        } else {
            try {
                // An empty or oversized crop falls back to the full frame. If x plus the width
                // goes past the bitmap, createBitmap throws and the catch also keeps the full
                // frame.
                if (cropWidth <= 0 || cropWidth > data.getWidth() || cropHeight <= 0 || cropHeight > data.getHeight()) {
                    croppedBitmap = data;
                    ToastUtils.showShort(R.string.user_take_photo);
                } else {
                    croppedBitmap = Bitmap.createBitmap(data, x, y, cropWidth, cropHeight);
                }
            } catch (Throwable e) {
                croppedBitmap = data;
                ToastUtils.showShort("拍照");

            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // cropImageView is sized to match the overlay area, so the result appears where
                // the overlay was.
                cropImageView.setLayoutParams(new LinearLayout.LayoutParams(cropImage.getWidth(), cropImage.getHeight()));
                showCropView();
                if (CameraHolder.cameraFacing == CameraPreview.CAMERA_FRONT) {
                    croppedBitmap = ImageUtils.mirror(croppedBitmap);
                }
                cropImageView.setImage(croppedBitmap, showCrop);
            }
        });
    }

}
