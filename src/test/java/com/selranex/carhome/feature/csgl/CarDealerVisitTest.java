/*
 * Tests the older visit screen and the agent picker it uses. The visit test first checks that
 * dealer lookup waits for a location fix and that saving needs a dealer. It then feeds a fix,
 * picks a dealer and a purpose, and saves twice. A status 0 answer keeps the screen open with the
 * confirm button enabled, and a status 1 answer finishes it with RESULT_OK. The picker test types
 * a partial name, waits for the search result row and checks the extras returned when that row is
 * clicked.
 */
package com.selranex.carhome.feature.csgl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.OfficeTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarDealerVisitTest {

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        OfficeTests.grantPermissions();
        SPUtils.getInstance().put("AgentName", "agent1");
        SPUtils.getInstance().put("Id", 7);
    }

    @Test
    public void aVisitToANearbyDealerIsSavedWithItsReason() throws Exception {
        CarDealerVisitActivity screen = Robolectric.setupActivity(CarDealerVisitActivity.class);
        // Before any fix arrives, the dealer lookup is refused with a toast; after the fix, the
        // dealer-list request carries Lon and Lat.
        screen.findViewById(R.id.tv_dealer).performClick();
        assertEquals("尚未获取坐标信息，请稍候", TestToasts.latest());
        screen.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请选择经销商", TestToasts.latest());

        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(116.5);
        fix.setLatitude(39.5);
        // The fix is delivered by calling the listener directly, with longitude 116.5 and latitude
        // 39.5.
        screen.onLocationChanged(fix);
        TestBackend.answer("/MTArea/OA/getDealerListJson.json", "{\"data\":[{\"UserID\":21,\"JingUserName\":\"Dealer B\","
                + "\"UserName\":\"13900000021\",\"Tel\":\"13900000021\"}]}");
        OfficeTests.pickFirst(R.id.tv_dealer, screen);
        assertEquals("Dealer B", ((TextView) screen.findViewById(R.id.tv_dealer)).getText().toString());
        // Picking the first purpose gives VisitPurpose=1 in the saved body.
        OfficeTests.pickFirst(R.id.tv_issue, screen);
        ((EditText) screen.findViewById(R.id.ed_remark)).setText("ok");

        TestBackend.answer("/MTArea/OA/SaveVisit.json", "{\"status\":0,\"info\":\"\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.bt_confirm).performClick();
        // With status 0 the toast is "status: " followed by the status value, and the enabled
        // button checked next shows that the save can be tried again.
        TestBackend.await(() -> "status: 0".equals(TestToasts.latest()));
        assertTrue(screen.findViewById(R.id.bt_confirm).isEnabled());

        // Answering the same path again with status 1 is what lets the second confirm finish the
        // screen.
        TestBackend.answer("/MTArea/OA/SaveVisit.json", "{\"status\":1,\"info\":\"\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.bt_confirm).performClick();
        OfficeTests.awaitFinishing(screen);
        assertTrue(TestBackend.requests().get(0).contains("Lon=116.5&Lat=39.5&EmployeeAgentName=agent1"));
        // Request 1 is the first save, which sends the same body as the second one; North carries
        // the longitude 116.5 and East the latitude 39.5.
        assertTrue(TestBackend.requests().get(1), TestBackend.requests().get(1).contains("/SaveVisit\t-\tNorth=116.5&East=39.5"
                + "&Remark=ok&VisitTargetId=21&VisitTargetName=Dealer B&VisitPurpose=1&EmployeeId=7"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void theAgentPickerSearchesByNameAndReturnsTheChoice() throws Exception {
        TestBackend.answer("/MTArea/OA/getAgent.json", "{\"agentdata\":[{\"UserName\":\"13900000021\",\"JingUserName\":\"Dealer B\"}]}");
        // The marginTop extra of 40 is passed as the picker's only launch extra.
        SelectOAAgentDropdownActivity picker = Robolectric.buildActivity(SelectOAAgentDropdownActivity.class,
                new Intent().putExtra("marginTop", 40)).setup().get();
        ((EditText) picker.findViewById(R.id.et_agent)).setText("Dea");
        RecyclerView list = picker.findViewById(R.id.rv_list);
        // The search starts from the typed text with no button press, and request 0 sends the
        // partial name as Name=Dea.
        TestBackend.await(() -> list.getChildCount() == 1);
        assertTrue(TestBackend.requests().get(0).contains("/getAgent\t-\tName=Dea"));

        // Clicking the row sets RESULT_OK with showText taken from JingUserName and shopName taken
        // from UserName.
        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("Dealer B", result.getStringExtra("showText"));
        assertEquals("13900000021", result.getStringExtra("shopName"));
    }
}
