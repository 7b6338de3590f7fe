/*
 * Covers the newer dealer screens: the hint prompt, the two-step add form and the visit-history
 * list. The add form holds two content sections behind one confirm button. The first click shows
 * the second section and changes the button label, and back returns to the first section. In the
 * second step the coordinates are typed by hand. A save answered as already existing leads to a
 * confirm dialog and then a location update, whose body also carries the dealer name and area.
 */
package com.selranex.carhome.feature.csgl;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.OfficeTests;
import com.selranex.carhome.feature.csgl.news.CarDealeHistoryNewActivity;
import com.selranex.carhome.feature.csgl.news.CarDealerAddNewActivity;
import com.selranex.carhome.feature.csgl.news.CheshangGuanliHintDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DealerHubTest {

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        OfficeTests.grantPermissions();
        SPUtils.getInstance().put("AgentName", "agent1");
        SPUtils.getInstance().put("Id", 7);
        SPUtils.getInstance().put("username", "13800000009");
    }

    @Test
    public void thePromptOpensTheAddForm() {
        CheshangGuanliHintDialogActivity prompt = Robolectric.setupActivity(CheshangGuanliHintDialogActivity.class);
        prompt.findViewById(R.id.layout_csgl_hint_dialog_btn).performClick();
        Intent add = shadowOf(prompt).getNextStartedActivity();
        assertEquals(CarDealerAddNewActivity.class.getName(), add.getComponent().getClassName());
        // The prompt finishes itself once it has started the add form.
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void theTwoStepFormSavesTheDealerAndUpdatesAKnownOnesLocation() throws Exception {
        CarDealerAddNewActivity form = Robolectric.setupActivity(CarDealerAddNewActivity.class);
        Button confirm = form.findViewById(R.id.bt_confirm);
        // The first click moves on to the second section even while every field is empty.
        confirm.performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.activity_csgl_add_new_content2).getVisibility());
        assertEquals("更新坐标并保存", confirm.getText().toString());
        // On the second step, back hides the second section and restores the button's first label.
        form.onBackPressed();
        assertEquals(View.GONE, form.findViewById(R.id.activity_csgl_add_new_content2).getVisibility());
        assertEquals("下一步", confirm.getText().toString());

        ((EditText) form.findViewById(R.id.et_name)).setText("Dealer C");
        ((EditText) form.findViewById(R.id.et_tel)).setText("13800000001");
        TestBackend.answer("/MTArea/OA/GetAreaListJson.json", "{\"area\":[{\"ID\":12,\"Area\":\"East\"}]}");
        OfficeTests.pickFirst(R.id.tv_area, form);
        // Runs one second of virtual main-thread time before the click that moves to the second
        // step again, where the coordinate fields are then filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        confirm.performClick();
        ((EditText) form.findViewById(R.id.et_lon)).setText("116.5");
        ((EditText) form.findViewById(R.id.et_lat)).setText("39.5");
        TestBackend.answer("/MTArea/OA/SaveDealer.json", "{\"status\":0,\"info\":\"已存在\"}");
        TestBackend.answer("/MTArea/OA/UpdateDealerLocation.json", "{\"res\":1}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        confirm.performClick();
        // The confirm dialog on this form uses dialog_confirm_yes, not bt_yes as on the older
        // form.
        TestBackend.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes).performClick();
        TestBackend.await(() -> "更新成功".equals(TestToasts.latest()));
        // The save is the second logged request and the update the third; the Tel and IosLon
        // values come from the typed fields.
        assertTrue(TestBackend.requests().get(1), TestBackend.requests().get(1).contains("/SaveDealer\t-\tTel=13800000001&IosLon=116.5"));
        // Here the update body starts with JingUserName and ends with the area ID and name picked
        // earlier.
        assertTrue(TestBackend.requests().get(2), TestBackend.requests().get(2).contains("/UpdateDealerLocation\t-\tJingUserName=Dealer C"
                + "&tel=13800000001&lon=116.5&lat=39.5&EmployeeAgentName=agent1&Shop_AreaID=12&Shop_Area=East"));
    }

    @Test
    public void myVisitRecordsListTheAgentsVisits() throws Exception {
        TestBackend.answer("/MTArea/OA/GetVisitDataJson.json", "{\"data\":[{\"VisitTargetName\":\"Dealer B\","
                + "\"VisitPurpose\":3,\"VisitDate\":\"/Date(1500000000000)/\"}]}");
        CarDealeHistoryNewActivity history = Robolectric.setupActivity(CarDealeHistoryNewActivity.class);
        RecyclerView list = history.findViewById(R.id.rv_record);
        // A single answered record gives a single row here.
        TestBackend.await(() -> list.getChildCount() == 1);
        assertTrue(TestBackend.requests().get(0).contains("/GetVisitDataJson\t-\tEmployeeAgentName=agent1&EmployeeId=7"));
        assertEquals("Dealer B", ((TextView) list.getChildAt(0).findViewById(R.id.tv_visit_target_name)).getText().toString());
        // VisitPurpose 3 is shown with this label.
        assertEquals("处理问题", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}
