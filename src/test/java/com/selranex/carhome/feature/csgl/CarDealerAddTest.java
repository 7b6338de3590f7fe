/*
 * Tests the dealer-add form in two ways: its field checks in order, and a save that the backend
 * answers as already existing, which leads to a confirm dialog and a location update. Before each
 * test, open() stores the signed-in agent's AgentName, Id and username in SPUtils. It also feeds a
 * GPS fix through onLocationChanged, so the coordinate fields are filled before the test starts.
 * Requests are read back from TestBackend in order and matched by substring against their
 * form-encoded bodies.
 */
package com.selranex.carhome.feature.csgl;

import android.os.Looper;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarDealerAddTest {

    private CarDealerAddActivity screen;

    private void type(int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private void confirm() {
        // Runs one second of virtual main-thread time before every confirm click, so delayed UI
        // work has already run when the button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.bt_confirm).performClick();
    }

    @Before
    public void open() throws Exception {
        TestBackend.start();
        OfficeTests.grantPermissions();
        // These keys come back in requests: AgentName and Id as EmployeeAgentName=agent1 and
        // EmployeeId=7, and username as EmployeeName.
        SPUtils.getInstance().put("AgentName", "agent1");
        SPUtils.getInstance().put("Id", 7);
        SPUtils.getInstance().put("username", "13800000009");
        screen = Robolectric.setupActivity(CarDealerAddActivity.class);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(116.5);
        fix.setLatitude(39.5);
        // The fix is delivered by calling the listener directly; its longitude 116.5 fills et_lon,
        // and both values are later sent as IosLon and IosLat.
        screen.onLocationChanged(fix);
    }

    @Test
    public void theFormIsCheckedFieldByField() {
        assertEquals("116.5", ((EditText) screen.findViewById(R.id.et_lon)).getText().toString());
        // Each confirm shows only the first failing rule: an empty name, then a ten-digit phone
        // starting with 2 that is refused, then a missing area once the phone is 13800000001.
        confirm();
        assertEquals("请输入经销商名称", TestToasts.latest());
        type(R.id.et_name, "Dealer A");
        type(R.id.et_tel, "2380000000");
        confirm();
        assertEquals("电话输入有误", TestToasts.latest());
        type(R.id.et_tel, "13800000001");
        confirm();
        assertEquals("请选择区域", TestToasts.latest());
    }

    @Test
    public void aNewDealerIsSavedAndAKnownOneGetsItsLocationUpdated() throws Exception {
        TestBackend.answer("/MTArea/OA/GetAreaListJson.json", "{\"area\":[{\"ID\":12,\"Area\":\"East\"}]}");
        type(R.id.et_name, "Dealer A");
        type(R.id.et_tel, "13800000001");
        // Picking the first answered area makes the field read East and later sends
        // Shop_AreaID=12&Shop_Area=East.
        OfficeTests.pickFirst(R.id.tv_area, screen);
        assertEquals("East", ((TextView) screen.findViewById(R.id.tv_area)).getText().toString());

        // A save answered with status 0 and this info leads to a dialog; its bt_yes sends
        // UpdateDealerLocation, which is answered with res 1 and then toasts the success text
        // awaited below.
        TestBackend.answer("/MTArea/OA/SaveDealer.json", "{\"status\":0,\"info\":\"已存在\"}");
        TestBackend.answer("/MTArea/OA/UpdateDealerLocation.json", "{\"res\":1}");
        confirm();
        TestBackend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        TestBackend.await(() -> "更新成功".equals(TestToasts.latest()));

        List<String> requests = TestBackend.requests();
        // The log is indexed, so order matters: request 0 is sent before the save, request 1 is
        // the save, and request 2 is the location update.
        assertTrue(requests.get(0), requests.get(0).contains("EmployeeAgentName=agent1&EmployeeId=7"));
        assertTrue(requests.get(1), requests.get(1).contains("/SaveDealer\t-\tTel=13800000001&IosLon=116.5&IosLat=39.5"
                + "&JingUserName=Dealer A&Shop_AreaID=12&Shop_Area=East&EmployeeName=13800000009&EmployeeAgentName=agent1"));
        assertTrue(requests.get(2), requests.get(2).contains("/UpdateDealerLocation\t-\ttel=13800000001&lon=116.5&lat=39.5&EmployeeAgentName=agent1"));
        // The screen finishes after the update succeeds.
        OfficeTests.awaitFinishing(screen);
    }
}
