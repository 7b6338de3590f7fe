package com.selranex.carhome.view.customcamare.camera;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraWithTipsActivityTest {

    @Test
    public void takesACroppedPhotoAndReturnsItsPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(app, CameraWithTipsActivity.class)
                .putExtra(CameraWithTipsActivity.IMAGE_NAME_TAG_KEY, "front");
        ActivityController<CameraWithTipsActivity> controller =
                Robolectric.buildActivity(CameraWithTipsActivity.class, intent).setup();
        CameraWithTipsActivity activity = controller.get();

        activity.findViewById(R.id.iv_camera_take).performClick();
        Camera camera = CameraHolder.getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        TestBackend.await(() -> activity.findViewById(R.id.ll_camera_result).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.iv_camera_result_ok).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = CameraWithTipsActivity.getImagePath(shadowOf(activity).getResultIntent());
        assertTrue(path, path.contains("_front_") && new File(path).length() > 0);
    }
}
