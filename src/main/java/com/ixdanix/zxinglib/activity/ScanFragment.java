/*
 * Runs the camera preview on the fragment's SurfaceView and decodes one preview frame at a time
 * until a code is found. Scanning starts only when the surface exists and the fragment is resumed,
 * whichever happens second. It stops on pause, which also closes the camera. Each frame is decoded
 * on a new thread and the result is posted to the main thread. There, a miss requests the next
 * frame, and a hit clears scanning and reports the text with a null bitmap.
 */
package com.ixdanix.zxinglib.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.ixdanix.zxinglib.camera.CameraManager;
import com.selranex.carhome.R;

import java.io.IOException;

/**
 * The live scanner: shows the camera under the scan frame and reads preview frames until one holds
 * a code, which goes to the {@link ScanUtils.AnalyzeCallback}.
 */
public class ScanFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ScanUtils.AnalyzeCallback analyzeCallback;
    private SurfaceHolder surfaceHolder;
    private boolean hasSurface;
    private volatile boolean scanning;

    public void setAnalyzeCallback(ScanUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id put into the arguments by ScanUtils.configureFragment replaces the default.
        // That layout still needs a SurfaceView with id preview_view.
        int layoutId = getArguments() != null ? getArguments().getInt(ScanUtils.LAYOUT_ID, R.layout.fragment_scan)
                : R.layout.fragment_scan;
        View view = inflater.inflate(layoutId, container, false);
        surfaceHolder = ((SurfaceView) view.findViewById(R.id.preview_view)).getHolder();
        surfaceHolder.addCallback(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasSurface) {
            startScan();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before the camera closes, so a decode that finishes later neither requests a
        // frame nor reports a result.
        scanning = false;
        CameraManager.get().closeDriver();
    }

    private void startScan() {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException | RuntimeException e) {
            // If the camera cannot be opened, scanning stays off and no frame is requested.
            return;
        }
        scanning = true;
        CameraManager.get().requestPreviewFrame(this);
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // The frame size is read here because the byte array alone does not give the width and
        // height that decodeFrame needs.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = ScanUtils.decodeFrame(data, size.width, size.height);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Drops results that arrive after a pause or after an earlier hit.
                        if (!scanning) {
                            return;
                        }
                        if (result == null) {
                            CameraManager.get().requestPreviewFrame(ScanFragment.this);
                        } else if (analyzeCallback != null) {
                            scanning = false;
                            analyzeCallback.onAnalyzeSuccess(null, result);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            if (isResumed()) {
                startScan();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
