/*
 * Sends JPush broadcasts to the app's own package with a JSON extras string and checks what the
 * app's receiver does in response. An opened notification should start BaseWebViewActivity in a
 * new task on the server's base URL plus the pushed path, while received and dismissed
 * notifications move the unread counter kept in SPUtils.
 */
package com.selranex.carhome.feature.Jpush;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.base.BaseWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.service.JPushMessageReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyJPushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setPackage confines the broadcast to receivers of this app.
     */
    private void push(String action, String extras) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, extras));
        // Robolectric delivers broadcasts through the main looper, so idling here runs the
        // receiver before push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int unread() {
        return SPUtils.getInstance().getInt("FLAG_SP_MSG_JPUSH_UNREAD", 0);
    }

    @Test
    public void tappingANotificationOpensThePageItNames() throws Exception {
        // The returned base URL is kept to build the expected page address; start also points
        // ApiConfig at this server.
        String base = TestBackend.start();

        push(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED, "{\"JGID\":5,\"type\":\"1\",\"url\":\"/MTArea/News/NewView?NewsID=5\"}");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), started.getComponent().getClassName());
        // The expected URL is the base returned by start followed by the pushed url field
        // unchanged.
        assertEquals(base + "/MTArea/News/NewView?NewsID=5", started.getStringExtra("URL"));
        // Checked with a mask because other flags may be set alongside FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void arrivalsCountDismissalsUncountAndATypeTwoPushClears() {
        push(JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"1\"}");
        push(JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED, "{\"JGID\":3}");
        push(JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"1\"}");
        push(JPushMessageReceiver.ACTION_NOTIFICATION_DISMISSED, "{\"type\":\"1\"}");
        // The expected 2 is three arrivals, the JGID-only one included, less one dismissal.
        assertEquals(2, unread());

        // A type "2" arrival brings the counter to 0 instead of adding to it.
        push(JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"2\"}");
        assertEquals(0, unread());
    }
}
