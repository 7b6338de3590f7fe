/*
 * Tests the warranty application form, which sends all of its fields as one JSON text in a json=
 * parameter. Licence recognition fills the VIN, engine number and registration date and opens the
 * car type picker. The test then uploads two card photos, picks a dealer, fills the contact fields
 * and transfer date, and checks the submit body piece by piece. Finally the success dialog closes
 * the form. The employee name and id come from stored preferences.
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
import com.selranex.carhome.feature.ybjc.ybbl.InsuranceProceduresNewOneActivity;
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
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsuranceProceduresNewOneActivityTest {

    @Test
    public void theWarrantyApplicationGoesOutAsOneJsonText() throws Exception {
        TestBackend.start();
        // The stored Name and Id reappear as empName and as empID, and the id is sent as a number.
        SPUtils.getInstance().put("Name", "李四");
        SPUtils.getInstance().put("Id", 9);
        TestBackend.answer("/MTArea/CheckList/imgtovin.json", "{\"status\":\"1\",\"info\":\"\",\"frameno\":\"LSVAA4182E2123456\","
                + "\"realname\":\"张三\",\"engineno\":\"E123\",\"regdate\":\"20190305\",\"path\":\"/lic.jpg\","
                + "\"vindata\":{\"Data\":{\"code\":\"1\",\"info\":\"\",\"body\":\"{\\\"styles\\\":[]}\"}}}");
        // Both card uploads answer /id.jpg, so the front and back images in the body are equal.
        TestBackend.answer("/MTArea/CheckList/fileUpLoad.json", "{\"status\":3,\"infor\":\"ok\",\"path\":\"/id.jpg\"}");
        TestBackend.answer("/MTArea/CheckList/subYanBao.json", "{\"status\":1,\"info\":\"提交成功\"}");
        InsuranceProceduresNewOneActivity form = Robolectric.buildActivity(InsuranceProceduresNewOneActivity.class).setup().get();
        // Intents started during setup are popped until none started for a result remain, so later
        // calls see only what this test triggers.
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
            shadowOf(form).getNextStartedActivity();
        }
        form.findViewById(R.id.bt_commit).performClick();
        assertEquals("请上传行驶证！", Screens.dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        Intent picked = new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
        form.findViewById(R.id.iv_file).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // The car type picker opens only after the recognition reply arrives, so the test waits
        // for it to appear.
        TestBackend.await(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult types = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CarTypesActivity.class.getName(), types.intent.getComponent().getClassName());
        // regdate 20190305 is shown as 2019-03-05 and is sent as zhuCeTime.
        assertEquals("2019-03-05", ((TextView) form.findViewById(R.id.et_date_zhuce)).getText().toString());
        shadowOf(form).receiveResult(types.intent, Activity.RESULT_OK, new Intent().putExtra("selected", "大众 朗逸 2019款 1.5L 自动")
                .putExtra("id", "51").putExtra("makeId", "3").putExtra("makeName", "大众").putExtra("modelId", "30")
                .putExtra("modelName", "朗逸"));
        // 1.5L appears only inside the selected text of the type result, so the displacement field
        // takes it from that text.
        assertEquals("1.5L", ((EditText) form.findViewById(R.id.et_car_pailiang)).getText().toString());
        // Two slots each trigger an upload; these give the two /id.jpg card images in the body.
        for (int slot : new int[]{R.id.iv_listing_1, R.id.iv_listing_2}) {
            form.findViewById(slot).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
            Screens.awaitAnswerToast(() -> shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, picked));
        }
        form.findViewById(R.id.et_gouchechehang).performClick();
        // The dealer picker's shopname is sent as cheHang.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("shopname", "华东车行").putExtra("ContactsTel", "1"));
        ((EditText) form.findViewById(R.id.et_tel)).setText("13800000000");
        ((EditText) form.findViewById(R.id.et_idCard)).setText("110101199003071234");
        ((EditText) form.findViewById(R.id.et_biaoxianlicheng)).setText("3");
        form.findViewById(R.id.et_date_guohu).performClick();
        // The transfer date is set by accepting the date dialog unchanged.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        form.findViewById(R.id.bt_commit).performClick();
        TestBackend.await(() -> "提交成功".equals(Screens.dialogMessage()));
        String sent = TestBackend.requests().get(TestBackend.requests().size() - 1);
        // The JSON opens with userName taken from recognition, followed by the typed phone as
        // userTel.
        assertTrue(sent, sent.contains("/MTArea/CheckList/subYanBao\t-\tjson={\"userName\":\"张三\",\"userTel\":\"13800000000\""));
        assertTrue(sent, sent.contains("\"brandID\":\"3\",\"brandName\":\"大众\",\"cheXiID\":\"30\",\"cheXiName\":\"朗逸\",\"cheXingID\":\"51\""));
        assertTrue(sent, sent.contains("\"vin\":\"LSVAA4182E2123456\",\"engineNo\":\"E123\",\"paiLiang\":\"1.5L\",\"zhuCeTime\":\"2019-03-05\""));
        assertTrue(sent, sent.contains("\"cheHang\":\"华东车行\",\"empName\":\"李四\",\"empID\":9,\"driverImg\":\"/lic.jpg\","
                + "\"IDCardFrontImg\":\"/id.jpg\",\"IDCardBackImg\":\"/id.jpg\"}"));
        // Confirming the success dialog is what finishes the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        assertTrue(form.isFinishing());
    }
}
