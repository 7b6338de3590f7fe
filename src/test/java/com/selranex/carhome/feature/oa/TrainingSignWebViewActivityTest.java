/*
 * Checks the training syllabus web page: its URL built from the stored username, a failed scan
 * answered through the scan bridge named android, and closing through the back bridge named
 * android1. The scan helper drives the round trip. The bridge call starts CaptureActivity for a
 * result, and that result is handed back with a type and a code.
 */
package com.selranex.carhome.feature.oa;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.ixdanix.zxinglib.activity.CaptureActivity;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.jsbridge.BackJsInterface;
import com.selranex.carhome.jsbridge.ScanJsInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainingSignWebViewActivityTest {

    /**
     * Backend root from TestBackend.start, the first part of the expected URL.
     */
    private String base;

    @Before
    public void signIn() throws Exception {
        base = TestBackend.start();
        SPUtils.getInstance().put("username", "13800000000");
    }

    /**
     * Reads the WebView through the base activity's getter and returns its shadow.
     */
    private static ShadowWebView web(BaseWebViewActivity activity) {
        return shadowOf(activity.getWebView());
    }

    /** Asks for a scan through the bridge and answers it with the result. */
    private static void scan(Activity activity, Runnable ask, int type, String code) {
        ask.run();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Fails here, before any result is fed back, if the bridge started something other than
        // the scanner.
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // RESULT_OK is sent even for a failed scan; the outcome rests on result_type and
        // result_string.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result_type", type).putExtra("result_string", code));
    }

    @Test
    public void theSyllabusPageTellsOfAFailedScanAndCloses() {
        TrainingSignWebViewActivity activity = Robolectric.buildActivity(TrainingSignWebViewActivity.class).setup().get();
        assertEquals(base + "/MTApp/NewEntryToPhone/MySyllabus?userTel=13800000000", web(activity).getLastLoadedUrl());
        ScanJsInterface bridge = (ScanJsInterface) web(activity).getJavascriptInterface("android");

        // Type 2 with an empty code is the failure case, answered with a retry toast.
        scan(activity, () -> bridge.saomiao("2"), 2, "");
        assertEquals("二维码识别有误，请重试", TestToasts.latest());

        ((BackJsInterface) web(activity).getJavascriptInterface("android1")).goback("1");
        // Finishing follows goback on the second bridge, android1, which is separate from the scan
        // bridge.
        assertTrue(activity.isFinishing());
    }
}
