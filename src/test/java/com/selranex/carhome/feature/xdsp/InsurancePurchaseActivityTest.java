/*
 * Tests the insurance purchase screen and the VIN style screen against a local test backend.
 * open() registers a VIN reply with one insurer and a light-truck flag, starts the screen with a
 * row ID and phone, waits for the VIN, and confirms the insurer dialog. With the flag at 0 the car
 * model comes from the VIN screen; with 1 the server's car type is shown and photos are required
 * before submitting. Photos go through the Matisse picker and an upload whose handling is marked
 * by a toast. The submission carries the insurer, cover list, phone, car type, image paths, the
 * UserDearID value and employee id.
 */
package com.selranex.carhome.feature.xdsp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsurancePurchaseActivityTest {

    /**
     * One car style in the VIN service's shape; the VIN screen test embeds it, escaped, inside a
     * JSON string body.
     */
    private static final String STYLE = "{\"id\":301,\"makeId\":4,\"makeName\":\"大众\",\"modelId\":55,\"modelName\":\"朗逸\","
            + "\"name\":\"1.5L 自动\",\"year\":2019,\"manufacturerGuidePrice\":\"12.99\"}";

    @Before
    public void answers() throws Exception {
        TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
        // The upload answers status 3 with a path, so every uploaded photo is expected to come
        // back as /u/x.jpg in the submission.
        TestBackend.answer("/MTArea/Audit/fileUpLoad.json", "{\"status\":3,\"infor\":\"上传成功\",\"path\":\"/u/x.jpg\"}");
        TestBackend.answer("/MTArea/Audit/getBX.json", "{\"status\":1,\"info\":\"提交成功\"}");
    }

    /**
     * lightTruck becomes the reply's IsLightTruck value; the screen returned has its insurer
     * already chosen.
     */
    private static InsurancePurchaseActivity open(int lightTruck) throws Exception {
        TestBackend.answer("/MTArea/Audit/getVin.json", "{\"Vin\":\"LSV123\",\"BXList\":[{\"Id\":1,\"Name\":\"人保\",\"Note\":\"送保养\"}],"
                + "\"UserDearID\":88,\"IsLightTruck\":" + lightTruck + ",\"CarType\":\"轻卡X\"}");
        Intent intent = new Intent().putExtra("ID", 11).putExtra("tel", "13800000000");
        InsurancePurchaseActivity a = Robolectric.buildActivity(InsurancePurchaseActivity.class, intent).setup().get();
        TestBackend.await(() -> "LSV123".equals(text(a, R.id.tv_vin)));
        a.findViewById(R.id.tv_select).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button is clicked and the main looper idled so the choice is applied before
        // the fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a photo view, skips started intents until the Matisse picker, returns the photo path,
     * and waits for a new toast to mark the upload reply as handled.
     */
    private static void pickPhoto(Activity a, int view, File photo) throws Exception {
        a.findViewById(view).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        while (!MatisseActivity.class.getName().equals(picker.intent.getComponent() == null ? null
                : picker.intent.getComponent().getClassName())) {
            picker = shadowOf(a).getNextStartedActivityForResult();
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The toast count is read before the result is delivered, so a toast from an earlier photo
        // cannot end the wait.
        int before = ShadowToast.shownToastCount();
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        TestBackend.await(() -> ShadowToast.shownToastCount() > before);
    }

    @Test
    public void theInsurerComesFromTheServerAndTheModelFromTheVinScreen() throws Exception {
        InsurancePurchaseActivity a = open(0);
        assertEquals("人保", text(a, R.id.tv_select));
        assertEquals("送保养", text(a, R.id.tv_remark));

        a.findViewById(R.id.tv_vin).performClick();
        ShadowActivity.IntentForResult vin = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AnalysisVinActivity.class.getName(), vin.intent.getComponent().getClassName());
        assertEquals("LSV123", vin.intent.getStringExtra("vin"));
        // The VIN screen returns the chosen style's display text in the "selected" extra, which
        // fills the type field.
        shadowOf(a).receiveResult(vin.intent, Activity.RESULT_OK, new Intent().putExtra("selected", "大众 朗逸 2019款 1.5L 自动"));
        assertEquals("大众 朗逸 2019款 1.5L 自动", text(a, R.id.tv_type));

        a.findViewById(R.id.bt_confirm).performClick();
        // Even with a model shown, confirming is expected to be refused with this alert.
        assertEquals("请未获取到车辆型号", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aLightTruckIsSentWithItsPhotosAndCoverListsWithoutTrailingCommas() throws Exception {
        File photo = File.createTempFile("car", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        InsurancePurchaseActivity a = open(1);
        assertEquals("轻卡X", text(a, R.id.tv_type));
        a.findViewById(R.id.bt_confirm).performClick();
        // With no photos uploaded, confirming reports the first required photo as missing.
        assertEquals("请上传身份证(正面)", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Three listing views and five car views; each upload yields /u/x.jpg, giving the eight
        // comma-joined paths in the submission.
        int[] required = {R.id.iv_listing_1, R.id.iv_listing_2, R.id.iv_listing_3, R.id.iv_car_1, R.id.iv_car_2,
                R.id.iv_car_3, R.id.iv_car_4, R.id.iv_car_5};
        for (int view : required) {
            pickPhoto(a, view, photo);
        }
        ((Switch) a.findViewById(R.id.switch_ss)).setChecked(true);
        // Idles the main looper for two seconds so delayed work posted after the photos and the
        // switch change runs before confirming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        a.findViewById(R.id.bt_confirm).performClick();
        TestBackend.await(() -> "提交成功".equals(TestToasts.latest()));

        // The submission is the last recorded request; covers and images must be joined by commas
        // with no trailing comma, and 88 is the UserDearID from the VIN reply.
        String sent = TestBackend.requests().get(TestBackend.requests().size() - 1);
        assertTrue(sent, sent.contains("company=人保&baoxian=车损,三者(50万),盗抢,涉水&tel=13800000000&cartype=轻卡X"
                + "&Images=/u/x.jpg,/u/x.jpg,/u/x.jpg,/u/x.jpg,/u/x.jpg,/u/x.jpg,/u/x.jpg,/u/x.jpg&ID=88&EmployeeId=7"));
    }

    @Test
    public void theVinScreenListsTheStylesAndReturnsTheChosenOne() throws Exception {
        // The analysis reply's body is itself a JSON string, so STYLE's quotes are escaped to nest
        // it.
        TestBackend.answer("/MTArea/Audit/analysisVin.json",
                "{\"code\":\"0\",\"info\":\"\",\"body\":\"{\\\"styles\\\":[" + STYLE.replace("\"", "\\\"") + "]}\"}");
        AnalysisVinActivity a = Robolectric.buildActivity(AnalysisVinActivity.class,
                new Intent().putExtra("vin", "LSV123")).setup().get();
        RecyclerView list = a.findViewById(R.id.rv);
        TestBackend.await(() -> Screens.laidOut(list).getChildCount() == 1);
        // The row text is built from make name, model name, year followed by 款, and style name.
        assertTrue(Screens.texts(list).contains("大众 朗逸 2019款 1.5L 自动"));

        // Clicking the single row must set RESULT_OK and return its ids and guide price as
        // strings, plus the whole styles array as JSON text.
        list.getChildAt(0).performClick();
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("301", result.getStringExtra("id"));
        assertEquals("4", result.getStringExtra("makeId"));
        assertEquals("12.99", result.getStringExtra("guidePrice"));
        assertTrue(result.getStringExtra("styles").startsWith("[{"));
    }
}
