/*
 * Runs a landscape camera screen that takes one photo for each ZxpLianPaiInfo entry in a list, in
 * order. initViews reads the list from the launch intent, sizes a 15:10 mask area and shows the
 * first entry's tip and mask. The shutter grabs one preview frame, which is converted and cropped
 * on a worker thread and then shown in a CropImageView. Confirming saves a JPEG, posts a
 * ZxpLianPaiEvent with that entry's photo id and file path, and moves currentPage to the next
 * entry, or closes the screen after the last one. Anonymous callbacks reach the activity's fields
 * through the static accessors at the end.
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
import com.selranex.carhome.data.events.ZxpLianPaiEvent;
import com.selranex.carhome.data.model.ZxpLianPaiInfo;
import com.selranex.carhome.feature.common.LookPictureActivity;
import com.selranex.carhome.utils.ImageLoader;
import com.selranex.carhome.utils.ImageUtils;
import com.selranex.carhome.view.customcamare.cropper.CropCallback;
import com.selranex.carhome.view.customcamare.cropper.CropImageView;
import com.daltevex.tcraftlib.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are shared between the UI thread and a capture thread: cropCapturedBitmap writes
 * croppedBitmap on the worker thread, and the UI-thread runnable it posts then reads the field.
 */
public class CameraWithTipsLianPaiActivity extends BaseActivity implements View.OnClickListener {
    public static final String BACKGROUND_RES_KEY = "background_res";
    public static final String SHOW_CROP_KEY = "show_crop";
    public static final String IMAGE_PATH_KEY = "image_path";
    public static final String IMAGE_NAME_TAG_KEY = "image_name_tag";
    public static final String TIP_CONTENT_KEY = "tip_content";
    public static final String TIP_IMG_TITLE_KEY = "tip_img_title";
    public static final String TIP_IMG_URLS_KEY = "tip_img_urls";

    public CameraPreview cameraPreview;
    public View cropContainer;
    public ImageView cropImage;
    public ImageView flashImage;
    public View cropLeftView;
    public View optionLayout;
    public FrameLayout tipsFrame;
    public FrameLayout optionFrame;
    public View resultLayout;
    public CropImageView cropImageView;
    public TextView cropBottomText;
    /**
     * Holds the frame that is being reviewed. It is set on the worker thread and, for the front
     * camera, replaced by its mirrored copy on the UI thread.
     */
    public Bitmap croppedBitmap;
    /**
     * Passed to CropImageView.setImage and as the last argument of crop. initViews sets it to
     * false before any capture happens.
     */
    public boolean showCropFlag = true;
    public String imageNameTag;
    public TextView tipsText;
    public TextView pageTipsText;
    /**
     * A value of 0 means the current entry has no mask, and cropImage is then left without a
     * drawable.
     */
    public @DrawableRes
    int maskResId;
    public PopupWindow tipPopup;
    /**
     * Zero-based index into tipInfos. It starts at 0 and is advanced only after a photo has been
     * saved.
     */
    public int currentPage;
    /**
     * Filled once in initViews from the intent. Each entry supplies the tip, help text, help
     * images, mask and photo id for one shot.
     */
    public List<ZxpLianPaiInfo> tipInfos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusBarEnabled(false);
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs when the confirm button is pressed on the review screen. It crops the shown image,
     * saves it and then either sets up the next entry or finishes.
     */
    private void cropAndSave() {
        cropImageView.crop(new CropCallback() {
            @Override
            public void onCropped(Bitmap bitmap) {
                // A failed crop closes the whole activity, so any entries that remain are never
                // shot.
                if (bitmap == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.crop_fail), Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }

                // If the image directory cannot be created, nothing is saved and the review screen
                // stays as it is.
                if (FileUtils.createOrExistsDir(PathConfig.getImageDir())) {
                    String path;
                    // The file name is dir/prefix_millis.jpg when the tag is empty, and
                    // dir/prefix_tag_millis.jpg otherwise. The millisecond timestamp keeps
                    // repeated shots from overwriting one another.
                    if (TextUtils.isEmpty(getImageNameTag(CameraWithTipsLianPaiActivity.this))) {
                        path = PathConfig.getImageDir() + "/" +
                                PathConfig.getFilePrefix() + "_" +
                                System.currentTimeMillis() + ".jpg";
                    } else {
                        path = PathConfig.getImageDir() + "/" +
                                PathConfig.getFilePrefix() + "_" +
                                getImageNameTag(CameraWithTipsLianPaiActivity.this) + "_" +
                                System.currentTimeMillis() + ".jpg";
                    }

                    //Save the image as JPEG.
                    boolean capturedImgBitmapSave = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
                    if (capturedImgBitmapSave) {
                        //拍摄成功界面展示完毕重置数据
                        EventBus.getDefault().post(new ZxpLianPaiEvent(((ZxpLianPaiInfo) getTipInfos(CameraWithTipsLianPaiActivity.this).get(getCurrentPage(CameraWithTipsLianPaiActivity.this))).getPhotoId(), path));
                        // With 3 entries, saving on page 2 moves currentPage to 3. Then 3 <= 2 is
                        // false, so the activity finishes instead of reading past the end of the
                        // list.
                        setCurrentPage(CameraWithTipsLianPaiActivity.this,getCurrentPage(CameraWithTipsLianPaiActivity.this) + 1);
                        if (getCurrentPage(CameraWithTipsLianPaiActivity.this) <= getTipInfos(CameraWithTipsLianPaiActivity.this).size() - 1) {
                            // The tip banner is hidden entirely when the next entry has no tip
                            // text.
                            if (TextUtils.isEmpty(((ZxpLianPaiInfo) getTipInfos(CameraWithTipsLianPaiActivity.this).get(getCurrentPage(CameraWithTipsLianPaiActivity.this))).getTip())) {
                                getTipsText(CameraWithTipsLianPaiActivity.this).setVisibility(View.GONE);
                            } else {
                                getTipsText(CameraWithTipsLianPaiActivity.this).setVisibility(View.VISIBLE);
                                getTipsText(CameraWithTipsLianPaiActivity.this).setText(((ZxpLianPaiInfo) getTipInfos(CameraWithTipsLianPaiActivity.this).get(getCurrentPage(CameraWithTipsLianPaiActivity.this))).getTip());
                            }
                            // The help icon that opens the tips popup is shown only when the next
                            // entry has help text.
                            if (TextUtils.isEmpty(((ZxpLianPaiInfo) getTipInfos(CameraWithTipsLianPaiActivity.this).get(getCurrentPage(CameraWithTipsLianPaiActivity.this))).getPhotohelpTip())) {
                                findViewById(R.id.iv_tips).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.iv_tips).setVisibility(View.VISIBLE);
                            }
                            //保存完成后,隐藏掉界面控件，显示相机预览。
                            setMaskResId(CameraWithTipsLianPaiActivity.this,((ZxpLianPaiInfo) getTipInfos(CameraWithTipsLianPaiActivity.this).get(getCurrentPage(CameraWithTipsLianPaiActivity.this))).getZhezhao());
                            // Without a mask, the drawable is cleared and the view is made
                            // INVISIBLE rather than GONE. This keeps its laid-out bounds, which
                            // the crop ratios and the sizing of the CropImageView depend on.
                            if (getMaskResId(CameraWithTipsLianPaiActivity.this) != 0) {
                                getCropImage(CameraWithTipsLianPaiActivity.this).setVisibility(View.VISIBLE);
                                getCropImage(CameraWithTipsLianPaiActivity.this).setImageResource(getMaskResId(CameraWithTipsLianPaiActivity.this));
                            } else {
                                getCropImage(CameraWithTipsLianPaiActivity.this).setImageDrawable(null);
                                getCropImage(CameraWithTipsLianPaiActivity.this).setVisibility(View.INVISIBLE);
                            }
                            // currentPage is zero-based, so the counter shows page + 1. For
                            // example, currentPage 1 with 3 entries reads as page 2 of 3.
                            int imgIndex = getCurrentPage(CameraWithTipsLianPaiActivity.this) + 1;
                            getPageTipsText(CameraWithTipsLianPaiActivity.this).setText("当前:" + imgIndex + "页/总数:" + getTipInfos(CameraWithTipsLianPaiActivity.this).size() + "页");
                            // Re-enables the preview that takePicture disabled, restarts it, and
                            // resets the flash icon to off before returning to the preview layout.
                            getCameraPreview(CameraWithTipsLianPaiActivity.this).setEnabled(true);
                            getCameraPreview(CameraWithTipsLianPaiActivity.this).startPreview();
                            getFlashImage(CameraWithTipsLianPaiActivity.this).setImageResource(R.mipmap.custom_camera_flash_off);
                            showCameraPreviewFor(CameraWithTipsLianPaiActivity.this);
                        } else {
                            finish();
                        }
                    } else {
                        // When the save fails, the page is not advanced and the review screen
                        // remains, so pressing confirm again retries the save.
                        ToastUtils.showShort("保存文件失败");
                    }

                }
            }
        }, true, showCropFlag);
    }

    /**
     * Switches to review mode: the live preview, mask and shooting controls are hidden, and the
     * crop view and the confirm and cancel buttons are shown.
     */
    private void showCropView() {
        cropImage.setVisibility(View.GONE);
        cameraPreview.setVisibility(View.GONE);
        optionLayout.setVisibility(View.GONE);
        cropImageView.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        cropBottomText.setText("");
        tipsFrame.setVisibility(View.GONE);
    }

    /**
     * The inverse of showCropView. It also restores the focus hint text and triggers a focus on
     * the preview.
     */
    private void showCameraPreview() {
        cropImage.setVisibility(View.VISIBLE);
        cameraPreview.setVisibility(View.VISIBLE);
        optionLayout.setVisibility(View.VISIBLE);
        cropImageView.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        cropBottomText.setText(getString(R.string.touch_to_focus));
        tipsFrame.setVisibility(View.VISIBLE);
        cameraPreview.focus();
    }

    /**
     * Builds a new popup each time it is called. The popup shows the current entry's help text and
     * up to two help images.
     */
    private void showTipsPopup() {
        try {
            //show the popup with the shooting tips of the current page
            tipPopup = null;
            View view = LayoutInflater.from(this).inflate(R.layout.view_popup_camera_tips, null);
            // The popup is created focusable. The close button wired below dismisses it.
            tipPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            TextView tipContent = view.findViewById(R.id.tv_tip_content);
            ImageView firstTipImage = view.findViewById(R.id.iv_first_tip_img);
            ImageView secondTipImage = view.findViewById(R.id.iv_second_tip_img);
            ImageView closeButton = view.findViewById(R.id.iv_tip_close);
            // When the entry has no help text, a placeholder message is shown instead.
            if (TextUtils.isEmpty(tipInfos.get(currentPage).getPhotohelpTip())) {
                tipContent.setText("暂未获取到");
            } else {
                tipContent.setText(tipInfos.get(currentPage).getPhotohelpTip());
            }
            if (!TextUtils.isEmpty(tipInfos.get(currentPage).getFirstHelpTipImg())) {
                ImageLoader.with(this).load("http://" + tipInfos.get(currentPage).getFirstHelpTipImg()).into(firstTipImage);
                firstTipImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LookPictureActivity.start(CameraWithTipsLianPaiActivity.this, "http://" + ((ZxpLianPaiInfo) getTipInfos(CameraWithTipsLianPaiActivity.this).get(getCurrentPage(CameraWithTipsLianPaiActivity.this))).getFirstHelpTipImg());
                    }
                });
            }
            if (!TextUtils.isEmpty(tipInfos.get(currentPage).getSecondHelpTipImg())) {
                ImageLoader.with(this).load("http://" + tipInfos.get(currentPage).getSecondHelpTipImg()).into(secondTipImage);
                secondTipImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LookPictureActivity.start(CameraWithTipsLianPaiActivity.this, "http://" + ((ZxpLianPaiInfo) getTipInfos(CameraWithTipsLianPaiActivity.this).get(getCurrentPage(CameraWithTipsLianPaiActivity.this))).getSecondHelpTipImg());
                    }
                });
            }
            closeButton.setOnClickListener(v -> tipPopup.dismiss());
            tipPopup.setOutsideTouchable(false);
            // The popup is anchored to tipsText only to reach its window, and it is centred on
            // screen.
            tipPopup.showAtLocation(tipsText, Gravity.CENTER, 0, 0);
        } catch (Throwable throwable) {
            ToastUtils.showShort("展示提示框错误:" + throwable.getMessage());
        }

    }

    /**
     * Returns silently when no camera is open, because the frame callback is registered on
     * CameraHolder's camera.
     */
    private void takePicture() {
        if (CameraHolder.getCamera() == null) {
            return;
        }
        // The preview stays disabled until cancel or a successful save enables it again.
        cameraPreview.setEnabled(false);
        // Use the next preview frame as the photo.
        CameraHolder.getCamera().setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera camera) {
                // The preview size is read before stopPreview so that the raw frame bytes can be
                // interpreted with the right dimensions. Stopping the preview freezes the screen
                // on the captured moment.
                final Camera.Size size = camera.getParameters().getPreviewSize();
                camera.stopPreview();
                // The YUV-to-bitmap conversion and the cropping run on a new thread, which keeps
                // the UI thread free.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int imageWidth = size.width;
                        int imageHeight = size.height;
                        // Convert the frame off the UI thread.
                        Bitmap bitmap = ImageUtils.yuvToBitmap(data, imageWidth, imageHeight);
                        // cropCapturedBitmap continues on this worker thread and hands the result
                        // back to the UI thread.
                        cropCapturedBitmap(bitmap);
                    }
                }).start();

            }
        });

    }

    /**
     * Dispatches every clickable control registered in initViews by view id.
     */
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
            // switchFlashLight returns the new flash state, and the icon is updated to match.
            boolean flashON = cameraPreview.switchFlashLight();
            flashImage.setImageResource(flashON ? R.mipmap.custom_camera_flash_on : R.mipmap.custom_camera_flash_off);
        } else if (id == R.id.iv_camera_result_ok) {
            cropAndSave();
        } else if (id == R.id.iv_camera_result_cancel) {
            // Cancel discards the captured frame, restarts the preview and returns to shooting
            // mode without advancing the page.
            cameraPreview.setEnabled(true);
            cameraPreview.startPreview();
            flashImage.setImageResource(R.mipmap.custom_camera_flash_off);
            showCameraPreview();
        } else if (id == R.id.iv_tips) {
            showTipsPopup();
        } else if (id == R.id.iv_camera_fanzhuan) {
            cameraPreview.switchCamera();
        }
    }

    /**
     * Crops the captured frame to the mask area; called from a worker thread.
     */
    private void cropCapturedBitmap(final Bitmap capturedImageBitmap) {
        //Calculate the crop values based on the mask view.
        float radioLeft = ((float) cropLeftView.getWidth()) / ((float) cameraPreview.getWidth());
        // The ratios express the mask rectangle as fractions of the preview view. The left edge
        // comes from the width of the spacer view beside the mask, and these fractions are then
        // scaled to the frame's pixel size.
        float radioTop = ((float) cropImage.getTop()) / ((float) cameraPreview.getHeight());
        float radioRight = ((float) (cropLeftView.getWidth() + cropImage.getRight())) / ((float) cameraPreview.getWidth());
        float radioBottom = ((float) cropImage.getBottom()) / ((float) cameraPreview.getBottom());

        //Crop the bitmap and return it.
        int cropX = (int) (capturedImageBitmap.getWidth() * radioLeft);
        // Example: a frame 1920 px wide, a preview 1920 px wide and a left spacer of 300 px give
        // radioLeft 0.15625, so cropX is 300.
        int cropY = (int) (capturedImageBitmap.getHeight() * radioTop);
        int cropWidth = (int) (capturedImageBitmap.getWidth() * (radioRight - radioLeft));
        int cropHeight = (int) (capturedImageBitmap.getHeight() * (radioBottom - radioTop));

        // Front-camera frames are not cropped; the full frame is kept and mirrored later on the UI
        // thread.
        if (CameraHolder.cameraFacing == CameraPreview.CAMERA_FRONT) {
            croppedBitmap = capturedImageBitmap;
        } else {
            try {
                // The crop is applied only when its width and height are positive and no larger
                // than the frame. Otherwise the full frame is kept and a toast is shown.
                if (cropWidth > 0 && cropWidth <= capturedImageBitmap.getWidth() && cropHeight > 0 && cropHeight <= capturedImageBitmap.getHeight()) {
                    croppedBitmap = Bitmap.createBitmap(capturedImageBitmap, cropX, cropY, cropWidth, cropHeight);
                } else {
                    croppedBitmap = capturedImageBitmap;
                    ToastUtils.showShort(R.string.user_take_photo);
                }
            } catch (Throwable throwable) {
                // If createBitmap throws for any reason, the full frame is used instead.
                croppedBitmap = capturedImageBitmap;
                ToastUtils.showShort("拍照");
            }
        }

        //Return to the UI thread to update the UI components
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //配置CropImageView 使它与CropImage一样大小
                getCropImageView(CameraWithTipsLianPaiActivity.this).setLayoutParams(
                        new LinearLayout.LayoutParams(getCropImage(CameraWithTipsLianPaiActivity.this).getWidth(), getCropImage(CameraWithTipsLianPaiActivity.this).getHeight())
                );
                // View sizes and visibility may only be changed on the UI thread, which is why
                // this work runs in the posted runnable. The CropImageView takes the mask's
                // current pixel size before the review layout is shown.
                showCropViewFor(CameraWithTipsLianPaiActivity.this);
                if (CameraHolder.cameraFacing == CameraPreview.CAMERA_FRONT) {
                    // Front-camera frames are mirrored before display, and the field is replaced
                    // with the result.
                    croppedBitmap = setCroppedBitmap(CameraWithTipsLianPaiActivity.this,ImageUtils.mirror(getCroppedBitmap(CameraWithTipsLianPaiActivity.this)));
                }
                // The image is displayed together with the crop flag. cropAndSave later crops from
                // this same view.
                getCropImageView(CameraWithTipsLianPaiActivity.this).setImage(getCroppedBitmap(CameraWithTipsLianPaiActivity.this), isShowCrop(CameraWithTipsLianPaiActivity.this));
            }
        });
    }

    @Override
    public String[] addCheckPermissions() {
        // Lists the camera permission for the base activity to check.
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    public void onStart() {
        super.onStart();
        // cameraPreview is null until initViews binds it, hence the guard before forwarding the
        // lifecycle call.
        if (cameraPreview != null) {
            cameraPreview.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Forwards the stop to the preview, with the same null guard as onStart.
        if (cameraPreview != null) {
            cameraPreview.onStop();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getLayoutId() {
        // The layout that holds every view id looked up in initViews and onClick.
        return R.layout.custom_camera_activity_camera_with_tip_with_lianpai;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initData() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void initViews() {
        tipInfos = new ArrayList<>();
        tipInfos.clear();
        try {
            // The list travels inside a nested bundle under "bundle_camera", matching
            // startActivity2. Any failure to read it leaves the list empty and shows a toast.
            tipInfos.addAll(getIntent().getBundleExtra("bundle_camera").<ZxpLianPaiInfo>getParcelableArrayList("tip_array"));
        } catch (Throwable throwable) {
            ToastUtils.showShort("取值失败:" + throwable.getMessage());
        }

        // The first entry drives the initial mask, tip and help icon, so the list is expected to
        // hold at least one entry.
        maskResId = tipInfos.get(0).getZhezhao();
        showCropFlag = false;
        imageNameTag = "";

        // The layout math below assumes landscape, with the long side horizontal.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        cameraPreview = findViewById(R.id.camera_preview);
        cropContainer = findViewById(R.id.ll_camera_crop_container);
        cropImage = findViewById(R.id.iv_camera_crop);
        flashImage = findViewById(R.id.iv_camera_flash);
        optionLayout = findViewById(R.id.ll_camera_option);
        resultLayout = findViewById(R.id.ll_camera_result);
        cropImageView = findViewById(R.id.crop_image_view);
        cropBottomText = findViewById(R.id.view_camera_crop_bottom);
        optionFrame = findViewById(R.id.fl_camera_option);
        cropLeftView = findViewById(R.id.view_camera_crop_left);
        tipsFrame = findViewById(R.id.fl_tips);

        //Calculate the size of the crop area and the option layout according to the screen size.

        float shortSide = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        // The mask area keeps a 15:10 ratio. Screens at most 1.5 times as long as they are wide
        // fit the width; longer screens fit the height.
        float longSide = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        double cropImageWidth;
        double cropImageHeight;

        // Maybe it shows in a large screen.
        if (longSide / shortSide <= 1.5) {
            // Example: a 1600x1200 screen has a ratio of 1.33, giving a width of 1600 and a height
            // of about 1066. That leaves 0 px for the options, so the minimum width applies.
            cropImageWidth = longSide;
            cropImageHeight = cropImageWidth / 15.0 * 10.0;
        }
        // Normal situation
        else {
            // Example: a 1920x1080 screen has a ratio of 1.78, giving a height of 1080 and a width
            // of 1620, which leaves 300 px for the option column.
            cropImageHeight = shortSide;
            cropImageWidth = cropImageHeight / 10.0 * 15.0;
        }

        //预留一些option layout的长度
        double optionFrameWidth = longSide - cropImageWidth;
        // The minimum option width is 70 dp converted to px with rounding. At density 3 this is
        // 210.5, so the 300 px from the example above is kept.
        double optionFrameMinWidth = 70.0F * getResources().getDisplayMetrics().density + 0.5;

        if (optionFrameMinWidth > optionFrameWidth) {
            optionFrameWidth = (float) optionFrameMinWidth;
        }

        // A height of -1 is MATCH_PARENT, so the option column fills the full height.
        LinearLayout.LayoutParams leftParam = new LinearLayout.LayoutParams((int) optionFrameWidth, -1);
        optionFrame.setLayoutParams(leftParam);

        LinearLayout.LayoutParams cropContainerParam = new LinearLayout.LayoutParams((int) cropImageWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams cropImageParam = new LinearLayout.LayoutParams((int) cropImageWidth, (int) cropImageHeight);

        cropContainer.setLayoutParams(cropContainerParam);
        cropImage.setLayoutParams(cropImageParam);

        //Show the mask only when one is set.
        if (maskResId != 0) {
            // The mask is shown only when the first entry has one. Otherwise the view is INVISIBLE
            // so that its bounds still exist for cropping.
            cropImage.setVisibility(View.VISIBLE);
            cropImage.setImageResource(maskResId);
        } else {
            cropImage.setVisibility(View.INVISIBLE);
        }

        // Show the camera preview after 0.3 second.
        Handler handler = new Handler();
        // The Handler is created on the UI thread, so the runnable already runs there, and
        // runOnUiThread executes it immediately.
        handler.postDelayed(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getCameraPreview(CameraWithTipsLianPaiActivity.this).setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 300);

        // Every listener routes to onClick, which tells the controls apart by view id.
        cameraPreview.setOnClickListener(this);
        flashImage.setOnClickListener(this);
        findViewById(R.id.iv_camera_close).setOnClickListener(this);
        findViewById(R.id.iv_camera_take).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_ok).setOnClickListener(this);
        findViewById(R.id.iv_camera_result_cancel).setOnClickListener(this);
        findViewById(R.id.iv_tips).setOnClickListener(this);
        findViewById(R.id.iv_camera_fanzhuan).setOnClickListener(this);

        tipsText = findViewById(R.id.tv_tips);
        String tip = tipInfos.get(0).getTip();
        if (!TextUtils.isEmpty(tip)) {
            // The tip banner starts with the first entry's tip, or is hidden when that tip is
            // empty.
            tipsText.setText(tip);
        } else {
            tipsText.setVisibility(View.GONE);
        }

        pageTipsText = findViewById(R.id.tv_page_tips);
        // currentPage is still 0 here, so the counter starts at page 1 of the list size.
        pageTipsText.setText("当前:" + (currentPage + 1) + "页/总数:" + tipInfos.size() + "页");
        if (TextUtils.isEmpty(tipInfos.get(0).getPhotohelpTip())) {
            findViewById(R.id.iv_tips).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPermissionGranted() {
        // When permission is granted, any running preview is stopped and hidden, then shown and
        // restarted 300 ms later.
        if (null != cameraPreview) {
            cameraPreview.onStop();
            cameraPreview.setVisibility(View.GONE);
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getCameraPreview(CameraWithTipsLianPaiActivity.this).setVisibility(View.VISIBLE);
                        getCameraPreview(CameraWithTipsLianPaiActivity.this).onStart();
                    }
                });
            }
        }, 300);
    }

    public static void startActivity2(Activity activity, List<ZxpLianPaiInfo> datas) {
        // Launches this screen with the given entries. They are copied into an ArrayList because
        // putParcelableArrayList accepts only that type, and they are nested under the keys that
        // initViews reads.
        Intent intent = new Intent(activity, CameraWithTipsLianPaiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("tip_array", new ArrayList<>(datas));
        intent.putExtra("bundle_camera", bundle);
        activity.startActivity(intent);
    }

    /**
     * The static accessors below let the anonymous callbacks read and write this activity's fields
     * and call its private view-switching methods.
     */
    public static CameraPreview getCameraPreview(CameraWithTipsLianPaiActivity mainActivity) {
        return mainActivity.cameraPreview;
    }

    public static ImageView getCropImage(CameraWithTipsLianPaiActivity mainActivity) {
        return mainActivity.cropImage;
    }

    public static ImageView getFlashImage(CameraWithTipsLianPaiActivity mainActivity) {
        return mainActivity.flashImage;
    }

    public static void showCameraPreviewFor(CameraWithTipsLianPaiActivity mainActivity) {
        mainActivity.showCameraPreview();
    }

    public static TextView getPageTipsText(CameraWithTipsLianPaiActivity mainActivity) {
        return mainActivity.pageTipsText;
    }

    public static int getMaskResId(CameraWithTipsLianPaiActivity mainActivity) {
        return mainActivity.maskResId;
    }

    public static TextView getTipsText(CameraWithTipsLianPaiActivity mainActivity) {
        return mainActivity.tipsText;
    }

    public static CropImageView getCropImageView(CameraWithTipsLianPaiActivity mainActivity) {
        return mainActivity.cropImageView;
    }

    public static Bitmap getCroppedBitmap(CameraWithTipsLianPaiActivity mainActivity) {
        return mainActivity.croppedBitmap;
    }

    public static void showCropViewFor(CameraWithTipsLianPaiActivity mainActivity) {
        mainActivity.showCropView();
    }

    public static boolean isShowCrop(CameraWithTipsLianPaiActivity mainActivity) {
        return mainActivity.showCropFlag;
    }

    public static String getImageNameTag(CameraWithTipsLianPaiActivity mainActivity) {
        return mainActivity.imageNameTag;
    }

    public static void cropCapturedBitmapFor(CameraWithTipsLianPaiActivity mainActivity, Bitmap capturedImageBitmap) {
        mainActivity.cropCapturedBitmap(capturedImageBitmap);
    }

    /**
     * Stores the bitmap and returns it, so the caller can assign the field and pass the value on
     * in a single expression.
     */
    public static Bitmap setCroppedBitmap(CameraWithTipsLianPaiActivity mainActivity, Bitmap mirror) {
        mainActivity.croppedBitmap = mirror;
        return mirror;
    }

    /**
     * Stores the new mask id and returns it. cropAndSave then reads it back to decide whether the
     * mask is shown.
     */
    public static int setMaskResId(CameraWithTipsLianPaiActivity mainActivity, int maskResId) {
        mainActivity.maskResId = maskResId;
        return maskResId;
    }

    public static int getCurrentPage(CameraWithTipsLianPaiActivity mainActivity) {
        return mainActivity.currentPage;
    }

    /**
     * Stores the new page index and returns it. cropAndSave bounds-checks the index against
     * tipInfos afterwards.
     */
    public static int setCurrentPage(CameraWithTipsLianPaiActivity mainActivity, int currentPage) {
        mainActivity.currentPage = currentPage;
        return currentPage;
    }

    /**
     * Returns the list as a raw List, so callers cast each element to ZxpLianPaiInfo.
     */
    public static List getTipInfos(CameraWithTipsLianPaiActivity mainActivity) {
        return mainActivity.tipInfos;
    }
}
