/*
 * Grants audio permission, opens the screen and turns on LogUtils console output so that its
 * messages reach ShadowLog. It then clicks start and stop and expects a logged recognizer error
 * message.
 */
package com.selranex.carhome.feature.main;

import android.Manifest;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.selranex.carhome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AViewActivityTest {

    @Test
    public void startListeningLogsWhatTheRecognizerAnswers() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AViewActivity activity = Robolectric.buildActivity(AViewActivity.class).setup().get();
        // Logging is switched on after setup but before start is clicked, so the messages from
        // listening are captured.
        LogUtils.getConfig().setLogSwitch(true).setConsoleSwitch(true);

        activity.findViewById(R.id.tv_start).performClick();
        // Draining the looper lets the recognizer's posted callbacks run before stop is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_stop).performClick();

        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("speech engine not available (21001)")));
    }
}
