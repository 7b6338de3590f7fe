/*
 * Tests reading a QR code from a picture in the gallery. The pick helper clicks choose-from-image,
 * expects the picker screen, returns one picture Uri and gets back the crop screen the activity
 * then starts. The first test confirms the crop and hands its result back, after which the
 * activity decodes the code and finishes with result_type 1 and the text. The second cancels the
 * crop, so the picked picture itself is read, and a picture with no code ends with result_type 2
 * and an empty string.
 */
package com.selranex.carhome.feature.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;

import com.ixdanix.zxinglib.activity.QrCodes;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaptureCanFromBenDiActivityTest {

    /**
     * Files go in the app's cache directory, where the activity can read them.
     */
    private static File cacheFile(String name) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    }

    /** Picks the picture in the gallery; returns the crop screen's intent. */
    private static Intent pick(CaptureCanFromBenDiActivity activity, File picture) {
        activity.findViewById(R.id.tv_ChooseFromImg).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent pickIntent = shadow.getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), pickIntent.getComponent().getClassName());
        // The selection is a list of Uris under EXTRA_RESULT_SELECTION, not file paths.
        shadow.receiveResult(pickIntent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(Uri.fromFile(picture)))));
        // The picker result makes the activity start the crop screen at once, so the next started
        // intent is the crop request.
        return shadow.getNextStartedActivity();
    }

    @Test
    public void pickedAndCroppedPictureIsRead() throws Exception {
        CaptureCanFromBenDiActivity activity = Robolectric.buildActivity(CaptureCanFromBenDiActivity.class).setup().get();
        Intent cropIntent = pick(activity, QrCodes.png("WL-0042", cacheFile("code.png")));

        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        // The clicked view is found by position: the first child of the content view, then child 1
        // of its child 1. A change to the crop screen's layout moves it.
        ViewGroup bar = (ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) bar.getChildAt(1)).getChildAt(1).performClick();
        // Passes the crop screen's result code and intent back to the activity, as the system
        // would when the crop screen closes.
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // Decoding does not finish within the click, so the test waits for the activity to finish.
        TestBackend.await(activity::isFinishing);
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("result_type", 0));
        assertEquals("WL-0042", shadowOf(activity).getResultIntent().getStringExtra("result_string"));
    }

    @Test
    public void cancelledCropReadsTheOriginalAndAPictureWithoutCodeFails() throws Exception {
        File plain = cacheFile("plain.png");
        try (FileOutputStream out = new FileOutputStream(plain)) {
            // A blank 64 by 64 bitmap saved as PNG: a valid picture that holds no code.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CaptureCanFromBenDiActivity activity = Robolectric.buildActivity(CaptureCanFromBenDiActivity.class).setup().get();
        Intent cropIntent = pick(activity, plain);

        // A cancelled crop with no data makes the activity read the originally picked picture.
        shadowOf(activity).receiveResult(cropIntent, Activity.RESULT_CANCELED, null);

        // The result is still RESULT_OK when no code is found; type 2 and the empty text carry the
        // failure.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("result_type", 0));
        assertEquals("", shadowOf(activity).getResultIntent().getStringExtra("result_string"));
    }
}
