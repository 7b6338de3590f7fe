/*
 * Covers the older dealer-management home and the car-assessment form. The home test loads visit
 * records and follows the visit, add and assess buttons. It also returns RESULT_OK from the visit
 * screen and checks that the home then sends a second request. The assessment test walks the
 * form's alerts in order: dealer, price, then photos. It then fills the dealer from a picker
 * result, four car-code fields, a price and six camera results, waiting for each upload before
 * taking the next photo, and checks the final addPingGu body. This form reports problems in a
 * dialog's tv_message rather than in toasts.
 */
package com.selranex.carhome.feature.csgl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.OfficeTests;
import com.selranex.carhome.view.customcamare.camera.CameraActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarDealerManageTest {

    @Before
    public void signIn() throws Exception {
        TestBackend.start();
        OfficeTests.grantPermissions();
        SPUtils.getInstance().put("AgentName", "agent1");
        SPUtils.getInstance().put("Id", 7);
    }

    /**
     * Runs one second of virtual main-thread time before each confirm click.
     */
    private static void submit(Activity form) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Reads the message of the most recent dialog; if no dialog has been shown, getLatestDialog
     * returns null and this throws.
     */
    private static String alert() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void theHomeListsTheVisitsAndOpensVisitAddAndAssess() throws Exception {
        TestBackend.answer("/MTArea/OA/GetVisitDataJson.json", "{\"data\":[{\"VisitTargetName\":\"Dealer B\","
                + "\"VisitPurpose\":1,\"VisitDate\":\"/Date(1500000000000)/\"}]}");
        CarDealerManageActivity home = Robolectric.setupActivity(CarDealerManageActivity.class);
        RecyclerView list = home.findViewById(R.id.rv_record);
        OfficeTests.awaitRows(list, 2, R.id.tv_visit_target_name);
        // The first request is the visit-list fetch, and its body carries the agent name and Id
        // stored in signIn().
        assertTrue(TestBackend.requests().get(0).contains("/GetVisitDataJson\t-\tEmployeeAgentName=agent1&EmployeeId=7"));
        // The single answered record, with VisitPurpose 1, is read from child 1 of the list and
        // shows this label; DealerHubTest shows purpose 3 with a different one.
        assertEquals("拜访", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());

        home.findViewById(R.id.bt_visit).performClick();
        ShadowActivity.IntentForResult visit = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CarDealerVisitActivity.class.getName(), visit.intent.getComponent().getClassName());
        // Delivering RESULT_OK from the visit screen makes the home send the second request
        // awaited on the next line.
        shadowOf(home).receiveResult(visit.intent, Activity.RESULT_OK, null);
        TestBackend.await(() -> TestBackend.requests().size() == 2);
        home.findViewById(R.id.bt_add).performClick();
        // Add and assess use startActivity rather than a for-result start, so they are read with
        // getNextStartedActivity.
        assertEquals(CarDealerAddActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.bt_assess).performClick();
        assertEquals(CarAssessActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAssessmentNeedsTheDealerTheCarAPriceAndSixPhotos() throws Exception {
        // Every upload gets the same answer, status 3 and one path, so all six uploads yield that
        // path and CarImg below lists it six times.
        TestBackend.answer("/MTArea/OA/fileUpLoad.json", "{\"status\":3,\"infor\":\"上传成功\",\"path\":\"/upload/c.png\"}");
        TestBackend.answer("/MTArea/OA/addPingGu.json", "{\"status\":1,\"info\":\"提交成功\"}");
        CarAssessActivity form = Robolectric.setupActivity(CarAssessActivity.class);
        submit(form);
        assertEquals("请选择车商", alert());

        form.findViewById(R.id.et_agent).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SelectOAAgentDropdownActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker result carries the shown name in showText and the dealer's phone in shopName;
        // the phone is later sent as ShopUser.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("showText", "Dealer B").putExtra("shopName", "13900000021"));
        assertEquals("Dealer B", ((EditText) form.findViewById(R.id.et_agent)).getText().toString());
        int[] fields = {R.id.tv_car_code_1, R.id.tv_car_code_2, R.id.tv_car_code_3, R.id.tv_car_code_4};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText("c" + i);
        }
        ((EditText) form.findViewById(R.id.et_price)).setText("12.345");
        // 12.345 is refused with the price alert, while 12.5 on the next submit passes on to the
        // photo check.
        submit(form);
        assertEquals("请输入正确的评估价格", alert());
        ((EditText) form.findViewById(R.id.et_price)).setText("12.5");
        submit(form);
        // The photo alert names the first photo slot while no photo has been taken.
        assertEquals("请上传车侧45°位置照片", alert());

        File photo = File.createTempFile("car", ".png");
        // Three arbitrary bytes are enough because the file is only uploaded, never decoded.
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        int[] slots = {R.id.iv_cy_1, R.id.iv_cy_2, R.id.iv_cy_3, R.id.iv_cy_4, R.id.iv_cy_5, R.id.iv_cy_6};
        for (int i = 0; i < slots.length; i++) {
            form.findViewById(slots[i]).performClick();
            ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
            assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
            shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK,
                    new Intent().putExtra(CameraActivity.IMAGE_PATH_KEY, photo.getPath()));
            // Copies i + 1 into an effectively final local so the lambda can capture it; waiting
            // for each upload before the next click keeps the request order fixed.
            int uploads = i + 1;
            TestBackend.await(() -> TestBackend.requests().size() == uploads);
        }
        // A real one-second sleep followed by idling the main looper lets work posted back from
        // the background uploads reach the form before it is submitted.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        submit(form);
        // Six uploads plus the submit make seven requests: request 0 is the first upload and
        // request 6 is the addPingGu post.
        TestBackend.await(() -> TestBackend.requests().size() == 7);
        List<String> requests = TestBackend.requests();
        assertTrue(requests.get(0), requests.get(0).contains("/MTArea/OA/fileUpLoad\t-\tfile=@" + photo.getName()));
        // PartName joins the four car codes with spaces, and the trailing tab in the expected text
        // pins CarImg as the last body field.
        assertTrue(requests.get(6), requests.get(6).contains("/addPingGu\t-\tEmployeeId=7&PartName=c0 c1 c2 c3&ShopUser=13900000021"
                + "&PingGu=12.5&CarImg=/upload/c.png,/upload/c.png,/upload/c.png,/upload/c.png,/upload/c.png,/upload/c.png\t"));
    }
}
