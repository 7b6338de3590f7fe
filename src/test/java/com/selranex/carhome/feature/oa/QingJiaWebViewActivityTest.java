/*
 * Checks the leave web page activity and QingJiaWebViewActivity's companion page through the
 * shadowed WebView and the bridge named android. Each page is launched through a static start
 * method on the application context, then built from the captured intent so its extras reach it.
 * The stored Id becomes userid in the URLs, and base is the root every expected URL begins with.
 * The tests cover choosing the URL by type or by path, myLeaveback for two types, the back key,
 * and look opening another page.
 */
package com.selranex.carhome.feature.oa;

import android.content.Intent;
import android.view.KeyEvent;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.jsbridge.QingJiaJsInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QingJiaWebViewActivityTest {

    /**
     * Root address returned by TestBackend.start, prefixed to every expected URL.
     */
    private String base;

    @Before
    public void signIn() throws Exception {
        base = TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
    }

    /** Starts the page the way the app does, from a context outside an activity. */
    private QingJiaWebViewActivity open(Runnable start) {
        start.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK or Android refuses the
        // launch, so the flag is checked before building.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return Robolectric.buildActivity(QingJiaWebViewActivity.class, intent).setup().get();
    }

    /**
     * Finds the WebView by id, so it works for both leave activities, which share
     * webview_oa_qingjia.
     */
    private static ShadowWebView web(android.app.Activity activity) {
        return shadowOf((android.webkit.WebView) activity.findViewById(R.id.webview_oa_qingjia));
    }

    /**
     * Returns the bridge the page registered under the JavaScript name android.
     */
    private static QingJiaJsInterface bridge(android.app.Activity activity) {
        return (QingJiaJsInterface) web(activity).getJavascriptInterface("android");
    }

    @Test
    public void aLeaveFormOpensForTheUserAndItsBridgeClosesIt() {
        QingJiaWebViewActivity activity = open(() -> QingJiaWebViewActivity.startWithType(RuntimeEnvironment.getApplication(), 4));
        // Type 4 selects statusCode=005, and userid 7 comes from the stored Id.
        assertEquals(base + "/MTArea/Approval/InitiateLeaveDetails?statusCode=005&userid=7", web(activity).getLastLoadedUrl());

        bridge(activity).goback("1");

        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageGivenByPathOpensOnTheBackEnd() {
        // The number 800 does not appear in the URL, which is the base followed by the path as
        // given.
        QingJiaWebViewActivity activity = open(() -> QingJiaWebViewActivity.startWithUrl(RuntimeEnvironment.getApplication(), 800, "/MTArea/Chufa/Detail?id=3"));
        assertEquals(base + "/MTArea/Chufa/Detail?id=3", web(activity).getLastLoadedUrl());
    }

    @Test
    public void leavingGoesBackInTheHomePagesAndClosesTheOthers() {
        QingJiaWebViewActivity home = open(() -> QingJiaWebViewActivity.startWithType(RuntimeEnvironment.getApplication(), -11));
        // Marks the page as having history so that myLeaveback can go back in it.
        web(home).setCanGoBack(true);
        bridge(home).myLeaveback("1");
        // Drains the main looper, since bridge calls may hand their work to it, before counting
        // go-back calls.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, web(home).getGoBackInvocations());
        assertFalse(home.isFinishing());

        // With type 12 the same call finishes the activity instead of going back.
        QingJiaWebViewActivity myLeave = open(() -> QingJiaWebViewActivity.startWithType(RuntimeEnvironment.getApplication(), 12));
        bridge(myLeave).myLeaveback("1");
        assertTrue(myLeave.isFinishing());
    }

    @Test
    public void theBackKeyOnlyAsksForTheInPageButton() {
        QingJiaWebViewActivity activity = open(() -> QingJiaWebViewActivity.startWithType(RuntimeEnvironment.getApplication(), 0));

        // Back is consumed, returning true, and only shows a hint toast; the page stays open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("请点击返回完成操作", TestToasts.latest());
        assertFalse(activity.isFinishing());
        // Other keys are not consumed, so onKeyDown returns false for them.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void aLinkedLeavePageOpensAnother() {
        // The second leave activity takes its full URL from the qingjiarul extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QingJiaTwoWebViewActivity.class)
                .putExtra("qingjiarul", base + "/MTArea/Approval/MyLeave?userid=7");
        QingJiaTwoWebViewActivity activity = Robolectric.buildActivity(QingJiaTwoWebViewActivity.class, intent).setup().get();
        assertEquals(base + "/MTArea/Approval/MyLeave?userid=7", web(activity).getLastLoadedUrl());

        // look receives a path, and the next page gets the base plus that path in the same extra.
        bridge(activity).look("/MTArea/Approval/LeaveDetail?id=9");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QingJiaTwoWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(base + "/MTArea/Approval/LeaveDetail?id=9", next.getStringExtra("qingjiarul"));
    }
}
