/*
 * Drives CaptureActivity through a live scan under Robolectric: it grants the camera permission,
 * creates the preview surface by hand and feeds a preview frame holding a QR code to the camera's
 * preview callback. It then checks that the activity finishes with RESULT_OK, result type 1 and
 * the encoded text.
 */
package com.ixdanix.zxinglib.activity;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixdanix.zxinglib.camera.CameraManager;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void liveScanReturnsTheCodeRead() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        SurfaceView preview = activity.findViewById(R.id.preview_view);
        // Robolectric's fake holder does not report a surface by itself, so each registered
        // callback is told here that the surface was created.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }

        Camera camera = CameraManager.get().getCamera();
        // The frame is built at the preview size the camera reports, so its byte count matches an
        // NV21 frame of that size.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(QrCodes.frame("GX-2024-0001", size.width, size.height));
        // The result arrives off the main thread; await runs the main looper until the activity is
        // finishing, failing after 30 seconds.
        TestBackend.await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("result_type", 0));
        assertEquals("GX-2024-0001", shadowOf(activity).getResultIntent().getStringExtra("result_string"));
    }
}
