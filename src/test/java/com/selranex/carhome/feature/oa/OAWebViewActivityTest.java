/*
 * Exercises the OA entry web page and its JavaScript bridge, registered under the name android.
 * The loaded URL is built from the backend root and the stored username. A scan call goes out as
 * an activity result and comes back as a JavaScript call, and exit returns the user to login.
 */
package com.selranex.carhome.feature.oa;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.zhgl.LoginActivity;
import com.selranex.carhome.jsbridge.AndroidJsInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OAWebViewActivityTest {

    @Test
    public void theEntryPageTakesAScanAndLogsOut() throws Exception {
        String base = TestBackend.start();
        SPUtils.getInstance().put("username", "13800000000");
        OAWebViewActivity activity = Robolectric.buildActivity(OAWebViewActivity.class).setup().get();
        ShadowWebView web = shadowOf(activity.getWebView());
        // userTel carries the stored username, and SignNo ends empty.
        assertEquals(base + "/MTApp/NewEntryToPhone/NewEntryToPhone?userTel=13800000000&SignNo=", web.getLastLoadedUrl());
        AndroidJsInterface bridge = (AndroidJsInterface) web.getJavascriptInterface("android");

        bridge.saomiao("2");
        // saomiao starts the scanner for a result; its intent is fed straight back with a success
        // code.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "SIGN-7"));
        // result_type 1 with the text SIGN-7 reaches the page as changecs("SIGN-7").
        assertEquals("changecs(\"SIGN-7\")", web.getLastEvaluatedJavascript());

        bridge.exit("3");
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Besides opening login and finishing, exit resets the stored username to an empty string.
        assertEquals("", SPUtils.getInstance().getString("username"));
        assertTrue(activity.isFinishing());
    }
}
