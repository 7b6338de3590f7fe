/*
 * Tests the insurance application form end to end. Recognising the licence photo fills the frame
 * number and date and opens the car type picker, nine photos are uploaded, and a dealer is picked.
 * The final submit must carry all of this along with the typed ID card and phone and the stored
 * employee id. Photo picks fake the Matisse result with a temp file path, each endpoint is
 * stubbed, and the last logged request is read back as the submit body. A second test checks that
 * the date picker's default is today.
 */
package com.selranex.carhome.feature.ybjc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.ybjc.ybbl.CarTypesActivity;
import com.selranex.carhome.feature.ybjc.ybbl.InsuranceProceduresActivity;
import com.selranex.carhome.feature.ybjc.ybbl.SelectAgentDropdownActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsuranceProceduresActivityTest {

    @Test
    public void theRecognisedLicenceAndTheUploadsGoOutWithTheTypedForm() throws Exception {
        TestBackend.start();
        // vindata.Data.body is itself a JSON string, a second layer of encoding inside the
        // recognition reply.
        TestBackend.answer("/MTArea/CheckList/imgtovin.json", "{\"status\":\"1\",\"info\":\"\",\"frameno\":\"LSVAA4182E2123456\","
                + "\"lsprefix\":\"沪A\",\"lsnum\":\"12345\",\"realname\":\"张三\",\"engineno\":\"E123\",\"regdate\":\"20190305\","
                + "\"vindata\":{\"Data\":{\"code\":\"1\",\"info\":\"\",\"body\":\"{\\\"styles\\\":[]}\"}},\"path\":\"/lic.jpg\"}");
        // Every upload answers with /p.jpg, so the Images list is that path nine times over.
        TestBackend.answer("/MTArea/CheckList/fileUpLoad.json", "{\"status\":3,\"infor\":\"ok\",\"path\":\"/p.jpg\"}");
        TestBackend.answer("/MTArea/CheckList/BXTJ.json", "{\"status\":1,\"info\":\"提交成功\"}");
        SPUtils.getInstance().put("Id", 9);
        InsuranceProceduresActivity form = Robolectric.buildActivity(InsuranceProceduresActivity.class).setup().get();
        // Submitting before a licence photo is chosen is refused with a prompt, before any request
        // goes out.
        form.findViewById(R.id.bt_commit).performClick();
        assertEquals("请上传车辆行驶证", Screens.dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        pick(form, R.id.iv_file, photo);
        // Recognition ends in a confirm dialog that includes the recognised owner name; the wait
        // ends once that dialog appears.
        TestBackend.await(() -> Screens.dialogMessage() != null && Screens.dialogMessage().contains("张三"));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        assertEquals("LSVAA4182E2123456", ((EditText) form.findViewById(R.id.et_car_djh)).getText().toString());
        // Confirming copies the frame number and rewrites regdate 20190305 as 2019-03-05.
        assertEquals("2019-03-05", ((TextView) form.findViewById(R.id.et_date)).getText().toString());
        // Confirming also opens the car type picker. Its makeId 3 and makeName are sent as
        // pingpaiID and pinpainame, and its styles [{}] is sent as style.
        ShadowActivity.IntentForResult types = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CarTypesActivity.class.getName(), types.intent.getComponent().getClassName());
        shadowOf(form).receiveResult(types.intent, Activity.RESULT_OK, new Intent().putExtra("selected", "大众 朗逸")
                .putExtra("id", "51").putExtra("name", "舒适版").putExtra("makeId", "3").putExtra("makeName", "大众")
                .putExtra("modelId", "30").putExtra("modelName", "朗逸").putExtra("styles", "[{}]"));

        // Four listing slots and five car slots make nine uploads, which matches the nine entries
        // in Images.
        int[] slots = {R.id.iv_listing_1, R.id.iv_listing_2, R.id.iv_listing_3, R.id.iv_listing_4,
                R.id.iv_car_1, R.id.iv_car_2, R.id.iv_car_3, R.id.iv_car_4, R.id.iv_car_5};
        for (int slot : slots) {
            Screens.awaitAnswerToast(() -> pick(form, slot, photo));
        }

        // Tapping the dealer field opens the dropdown picker; its UserID 5 is sent back as ID=5.
        form.findViewById(R.id.et_dealer).performClick();
        ShadowActivity.IntentForResult dealer = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SelectAgentDropdownActivity.class.getName(), dealer.intent.getComponent().getClassName());
        shadowOf(form).receiveResult(dealer.intent, Activity.RESULT_OK,
                new Intent().putExtra("shopname", "华东车行").putExtra("UserID", 5));
        ((EditText) form.findViewById(R.id.et_idCard)).setText("110101199003071234");
        ((EditText) form.findViewById(R.id.et_tel)).setText("13800000000");

        // Advancing two seconds runs delayed work queued so far before the submit click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        form.findViewById(R.id.bt_commit).performClick();
        // The submit is read as the last logged request, so any request logged after it would
        // break the reads below.
        TestBackend.await(() -> TestBackend.requests().get(TestBackend.requests().size() - 1).contains("/BXTJ"));
        String submit = TestBackend.requests().get(TestBackend.requests().size() - 1);
        // num joins the plate prefix and number from recognition (沪A + 12345), and name comes from
        // realname.
        assertTrue(submit, submit.contains("driPic=/lic.jpg&name=张三&tel=13800000000&IDcard=110101199003071234"
                + "&frameno=LSVAA4182E2123456&engineno=E123&num=沪A12345&regate=2019-03-05&pinpainame=大众&pingpaiID=3"));
        assertTrue(submit, submit.contains("Images=/p.jpg,/p.jpg,/p.jpg,/p.jpg,/p.jpg,/p.jpg,/p.jpg,/p.jpg,/p.jpg&style=[{}]&ID=5&EmployeeId=9"));
    }

    @Test
    public void theRegistrationDatePickerOpensOnToday() {
        InsuranceProceduresActivity form = Robolectric.buildActivity(InsuranceProceduresActivity.class).setup().get();
        form.findViewById(R.id.et_date).performClick();
        // Accepting the dialog without touching it keeps its initial date.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text uses the same yyyy-MM-dd pattern the field shows, so the test holds on
        // any run date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ((TextView) form.findViewById(R.id.et_date)).getText().toString());
    }

    /**
     * Clicks a photo slot and asserts that it opened Matisse, so a slot wired to another picker
     * fails here. It then returns the single file path as Matisse's selection result.
     */
    private static void pick(Activity form, int slot, File photo) {
        form.findViewById(slot).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
    }
}
