package com.selranex.carhome.view.customcamare.camera;

import android.hardware.Camera;

/**
 * The camera that the preview has open, shared with the screens that take its frames.
 */
public class CameraHolder {

    /** The facing the preview opens: Camera.CameraInfo.CAMERA_FACING_BACK or CameraPreview.CAMERA_FRONT. */
    public static int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;

    private static Camera camera;

    public static Camera getCamera() {
        return camera;
    }

    /** Opens the camera of cameraFacing; null when it cannot be opened (no camera or no permission). */
    static Camera open() {
        if (camera == null) {
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == cameraFacing) {
                    cameraId = i;
                    break;
                }
            }
            try {
                camera = Camera.open(cameraId);
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        return camera;
    }

    static void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
