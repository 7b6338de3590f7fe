package com.ixdanix.zxinglib.camera;

import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.ixdanix.zxinglib.ScreenMetrics;

import java.io.IOException;

/**
 * The camera of the scanner and the scan frame on the screen. The frame's size and top margin are
 * set by {@link com.ixdanix.zxinglib.view.ViewfinderView} from its attributes; without a top
 * margin the frame is centred.
 */
public final class CameraManager {

    public static int frameMarginTop = -1;
    public static int frameWidth;
    public static int frameHeight;

    private static final CameraManager INSTANCE = new CameraManager();

    private Camera camera;

    private CameraManager() {
    }

    public static CameraManager get() {
        return INSTANCE;
    }

    public Camera getCamera() {
        return camera;
    }

    /** The scan frame in screen pixels; null until its size is known. */
    public Rect getFramingRect() {
        if (frameWidth <= 0 || frameHeight <= 0) {
            return null;
        }
        int left = (ScreenMetrics.screenWidth - frameWidth) / 2;
        int top = frameMarginTop >= 0 ? frameMarginTop : (ScreenMetrics.screenHeight - frameHeight) / 2;
        return new Rect(left, top, left + frameWidth, top + frameHeight);
    }

    /** Opens the back camera and shows its preview on holder. */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
        }
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    /** Hands the next preview frame to callback. */
    public void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null) {
            camera.setOneShotPreviewCallback(callback);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
