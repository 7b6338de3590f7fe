package com.selranex.carhome.view.customcamare.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * The live picture of the camera screens: opens the camera in onStart, shows its preview on this
 * surface and releases it in onStop. The screens take their photo from the next preview frame of
 * {@link CameraHolder#getCamera()}.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public static final int CAMERA_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private boolean flashOn;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void onStart() {
        Camera camera = CameraHolder.open();
        if (camera != null && getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            showPreview(camera);
        }
    }

    public void onStop() {
        flashOn = false;
        CameraHolder.release();
    }

    /** Starts the preview again after a frame was taken. */
    public void startPreview() {
        Camera camera = CameraHolder.getCamera();
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void focus() {
        Camera camera = CameraHolder.getCamera();
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                // focusing is not supported while the preview is stopped
            }
        }
    }

    /** Turns the torch on or off; returns whether it is on now. */
    public boolean switchFlashLight() {
        Camera camera = CameraHolder.getCamera();
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = flashOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH;
        if (modes == null || !modes.contains(mode)) {
            return flashOn;
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        flashOn = !flashOn;
        return flashOn;
    }

    /** Swaps between the back and the front camera. */
    public void switchCamera() {
        CameraHolder.cameraFacing = CameraHolder.cameraFacing == CAMERA_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : CAMERA_FRONT;
        onStop();
        onStart();
    }

    private void showPreview(Camera camera) {
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException e) {
            onStop();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera camera = CameraHolder.getCamera();
        if (camera != null) {
            showPreview(camera);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Camera camera = CameraHolder.getCamera();
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
