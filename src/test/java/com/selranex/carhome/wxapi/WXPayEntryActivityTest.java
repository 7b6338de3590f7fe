/*
 * Robolectric tests that call WXPayEntryActivity.onResp directly. A PayResp must reach EventBus as
 * a WeiXinZhiFuResultEvent carrying its error code as text, and the screen must finish. Another
 * response type only shows a toast and leaves the screen open.
 */
package com.selranex.carhome.wxapi;

import org.robolectric.shadows.ShadowToast;
import com.selranex.carhome.data.events.WeiXinZhiFuResultEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    private final List<String> results = new ArrayList<>();

    @Subscribe
    public void onPayResult(WeiXinZhiFuResultEvent event) {
        results.add(event.getErrCode());
    }

    @Test
    public void payResultIsPostedAndTheScreenCloses() {
        // Registered only in the test that expects an event, and unregistered before the asserts,
        // so a failing assert cannot leave it on the process-wide default bus.
        EventBus.getDefault().register(this);
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // A non-zero code, checked to arrive as the string "-2".
        resp.errCode = -2;

        activity.onResp(resp);

        EventBus.getDefault().unregister(this);
        assertEquals(Arrays.asList("-2"), results);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherResponsesOnlyToast() {
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();

        activity.onResp(new SendAuth.Resp());

        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
