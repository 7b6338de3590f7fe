/*
 * Checks the order search screen. An empty keyword only gives a toast. A padded keyword is trimmed
 * and sent with Type 0, PageIndex 1, PageSize 10 and the Status taken from
 * NewURLConfig.ZXP_STATUS, and the four returned bills show as three rows. Tapping a row opens a
 * screen chosen by that bill's BasicStatus, and a RESULT_OK from the fill-in screen sends another
 * search.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.config.NewURLConfig;
import com.selranex.carhome.feature.zxp.ZXPTongGuoXiangXiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SouSuoZxpContentActivityTest {

    @Test
    public void aFoundBillOpensByItsStatusAndAReturnedOneSearchesAgain() throws Exception {
        TestBackend.start();
        // ZXP_STATUS is static and read into the request, so it must be set before the activity is
        // built; it appears as Status=1.
        NewURLConfig.ZXP_STATUS = "1";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // Four bills with different BasicStatus values are returned, but only three rows are
        // expected, so one of them is left out of the list.
        TestBackend.answer("/MTArea/ZhiXingPing/getPingGuZhongData.json", "{\"Code\":1,\"Data\":[{\"BillNo\":\"A1\",\"BasicStatus\":0},"
                + "{\"BillNo\":\"B2\",\"BasicStatus\":1},{\"BillNo\":\"C3\",\"BasicStatus\":2},{\"BillNo\":\"D4\",\"BasicStatus\":7}]}");
        SouSuoZxpContentActivity activity = Robolectric.buildActivity(SouSuoZxpContentActivity.class).setup().get();
        activity.findViewById(R.id.tv_zxp_sousuo).performClick();
        TestBackend.await(() -> "请输入相应的订单号".equals(TestToasts.latest()));

        // Advances the main looper by a second before the next tap, so delayed work from the first
        // tap has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) activity.findViewById(R.id.et_zxp_sousuo)).setText(" ZX ");
        activity.findViewById(R.id.tv_zxp_sousuo).performClick();
        RecyclerView rv = activity.findViewById(R.id.rv_zxp_sousuo);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 3);
        // Request 0 is this search, which shows that the empty-keyword tap sent nothing.
        assertTrue(TestBackend.requests().get(0).contains("KeyWord=ZX&Type=0&PageIndex=1&PageSize=10&Status=1"));
        // Laying out the list by hand gives it children for getChildAt to return.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);

        // Row 2 opens ZXPTongGuoXiangXiActivity with a "status" extra of "2".
        rv.getChildAt(2).performClick();
        Intent passed = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZXPTongGuoXiangXiActivity.class.getName(), passed.getComponent().getClassName());
        assertEquals("2", passed.getStringExtra("status"));

        // Row 1 is bill B2, which opens BuQuanZiLiaoForZXPActivity with its bill number.
        rv.getChildAt(1).performClick();
        Intent returned = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuQuanZiLiaoForZXPActivity.class.getName(), returned.getComponent().getClassName());
        assertEquals("B2", returned.getStringExtra("billno"));
        // A RESULT_OK with null data is enough to make the screen search again, which shows up as
        // a second request.
        shadowOf(activity).receiveResult(returned, Activity.RESULT_OK, null);
        TestBackend.await(() -> TestBackend.requests().size() == 2);
    }
}
