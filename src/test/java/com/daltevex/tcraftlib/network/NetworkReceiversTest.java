/*
 * Checks under Robolectric that the shared network receivers stay registered with the application
 * after some of several open screens are destroyed. It sets up two CarVideoPlayer and two
 * AViewActivity screens, destroys the second of each, then looks both receivers up in the shadow
 * application's registered list. The lookup compares by identity, so it passes only if each
 * getInstance returns the very object the screens registered.
 */
package com.daltevex.tcraftlib.network;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.daltevex.tcraftlib.net.state.NetworkReceiver;
import com.daltevex.tcraftlib.network.networkstatus.NetworkStateReceiver;
import com.selranex.carhome.feature.common.CarVideoPlayer;
import com.selranex.carhome.feature.main.AViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkReceiversTest {

    /**
     * Walks every receiver the shadow application holds as registered and returns true on the
     * first identity match, false when none matches or the list is empty.
     */
    private static boolean registered(BroadcastReceiver receiver) {
        Application app = RuntimeEnvironment.getApplication();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() == receiver) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void closingOneScreenKeepsTheNetworkWatchOfTheOthers() {
        // One intent serves both players, so both screens are set up from the same extras.
        Intent video = new Intent(RuntimeEnvironment.getApplication(), CarVideoPlayer.class)
                .putExtra("type", "1").putExtra("url", "/sdcard/a.mp4");
        Robolectric.buildActivity(CarVideoPlayer.class, video).setup();
        ActivityController<CarVideoPlayer> second = Robolectric.buildActivity(CarVideoPlayer.class, video).setup();
        Robolectric.buildActivity(AViewActivity.class).setup();
        ActivityController<AViewActivity> speechSecond = Robolectric.buildActivity(AViewActivity.class).setup();

        // Only the later screen of each pair is destroyed, so the first of each is still alive and
        // its receivers should still be registered.
        second.destroy();
        speechSecond.destroy();
        assertTrue(registered(NetworkStateReceiver.getInstance()));
        assertTrue(registered(NetworkReceiver.getInstance()));
    }
}
