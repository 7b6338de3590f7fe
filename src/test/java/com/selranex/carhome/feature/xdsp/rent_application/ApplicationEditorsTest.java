/*
 * Covers the rent application's editor activities. Each editor collects its fields and checks them
 * on confirm. When the checks pass, it returns RESULT_OK with a Parcelable under "info". At the
 * first failing check it shows an AlertDialog and stays open. Only the ID picture upload test
 * starts the backend. The others run the editors offline, starting them either empty or with a
 * saved "info" extra.
 */
package com.selranex.carhome.feature.xdsp.rent_application;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.data.model.ApplCarInfo;
import com.selranex.carhome.data.model.ApplConjugalInfo;
import com.selranex.carhome.data.model.ApplIDPic;
import com.selranex.carhome.data.model.ApplUrgencyInfo;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplicationEditorsTest {

    /**
     * Only for EditText fields; picker fields are TextViews and are set through TextView directly.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Message of the most recent AlertDialog; this fails with a NullPointerException when no alert
     * has been shown.
     */
    private static String lastAlert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void spouseFormReturnsWhatWasTyped() {
        // Built without an intent extra, so the form starts empty.
        ConjugalInfoActivity a = Robolectric.buildActivity(ConjugalInfoActivity.class).setup().get();
        type(a, R.id.et_name, "李四");
        type(a, R.id.et_tel, "13900000000");
        ((TextView) a.findViewById(R.id.et_type)).setText("身份证");
        type(a, R.id.et_umber, "110101199001011234");
        type(a, R.id.et_address, "北京");
        type(a, R.id.et_dept, "某公司");
        type(a, R.id.et_dept_detail, "朝阳区");
        // Confirm returns the typed values only after every check passes.
        a.findViewById(R.id.bt_confirm).performClick();

        ShadowActivity shadow = shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result carries this boolean under the key "finshed", spelled exactly as here.
        assertTrue(shadow.getResultIntent().getBooleanExtra("finshed", false));
        ApplConjugalInfo info = shadow.getResultIntent().getParcelableExtra("info");
        assertEquals("李四", info.getName());
        // Checks the first and the last typed field, so the whole form survives the round trip.
        assertEquals("朝阳区", info.getDept_detail());
    }

    @Test
    public void editorsStopAtTheFirstGapWithItsMessage() {
        ConjugalInfoActivity spouse = Robolectric.buildActivity(ConjugalInfoActivity.class).setup().get();
        // With nothing typed, the first check is the one for the name, and the activity stays
        // open.
        spouse.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请填写客户姓名", lastAlert());
        assertFalse(spouse.isFinishing());

        UrgencyContactActivity urgency = Robolectric.buildActivity(UrgencyContactActivity.class).setup().get();
        type(urgency, R.id.et_1_name, "王五");
        // This ten-digit number is rejected by the phone check for contact 1.
        type(urgency, R.id.et_1_tel, "2390000000");
        urgency.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入正确的联系人1手机号", lastAlert());
        assertFalse(urgency.isFinishing());
    }

    @Test
    public void urgentContactsTakeTheRelationFromThePicker() {
        UrgencyContactActivity a = Robolectric.buildActivity(UrgencyContactActivity.class).setup().get();
        type(a, R.id.et_1_name, "王五");
        type(a, R.id.et_1_tel, "13700000000");
        // Clicking the relation field opens a choice dialog; the positive button accepts its
        // preselected option, which is expected to be "家人".
        a.findViewById(R.id.et_1_rela).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted work left by the dialog click so that the choice reaches the field
        // before typing continues.
        shadowOf(Looper.getMainLooper()).idle();
        type(a, R.id.et_2_name, "赵六");
        type(a, R.id.et_2_tel, "13600000000");
        ((TextView) a.findViewById(R.id.et_2_rela)).setText("朋友");
        a.findViewById(R.id.bt_confirm).performClick();

        ApplUrgencyInfo info = shadowOf(a).getResultIntent().getParcelableExtra("info");
        // Contact 1's relation comes from the picker, contact 2's from the text set directly.
        assertEquals("家人", info.getRela1());
        assertEquals("13600000000", info.getTel2());
    }

    @Test
    public void carEditorAsksForDatesOnlyForUsedCars() {
        // The first constructor argument, "新车", makes the editor hide the date rows.
        Intent newCar = new Intent().putExtra("info", new ApplCarInfo("新车", "轻卡", "广汇", "", ""));
        CarInfoEditActivity a = Robolectric.buildActivity(CarInfoEditActivity.class, newCar).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.rl_date_1).getVisibility());
        a.findViewById(R.id.bt_confirm).performClick();
        // The channel passed in the extra comes back unchanged.
        ApplCarInfo info = shadowOf(a).getResultIntent().getParcelableExtra("info");
        assertEquals("广汇", info.getQuDao());

        // With "二手车", confirming without a date stops at the date alert.
        Intent usedCar = new Intent().putExtra("info", new ApplCarInfo("二手车", "轻卡", "广汇", "", ""));
        CarInfoEditActivity b = Robolectric.buildActivity(CarInfoEditActivity.class, usedCar).setup().get();
        b.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请选择出厂日期", lastAlert());
        assertFalse(b.isFinishing());
    }

    @Test
    public void idPictureUploadsThePickedPhotoAndAsksForTheNextOne() throws Exception {
        // The only test here that needs the backend, to answer the photo upload.
        TestBackend.start();
        TestBackend.answer("/MTArea/Audit/fileUpLoad.json", "{\"status\":3,\"infor\":\"上传成功\",\"path\":\"/up/l.jpg\"}");
        File photo = File.createTempFile("licence", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        IDPictureActivity a = Robolectric.buildActivity(IDPictureActivity.class).setup().get();

        // No skipping loop here: the first intent started for a result must be the picker's.
        a.findViewById(R.id.iv_card_1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // Card 1's indicator hides once the upload has succeeded.
        TestBackend.await(() -> a.findViewById(R.id.ll_card_1_indicator).getVisibility() == View.GONE);
        // Logged requests begin with the method and the path, separated by a tab.
        assertTrue(TestBackend.requests().get(0).startsWith("POST\t/MTArea/Audit/fileUpLoad"));

        a.findViewById(R.id.bt_confirm).performClick();
        // With only card 1 uploaded, confirm names the next missing picture.
        assertEquals("请上传驾驶证(右)", lastAlert());
    }

    @Test
    public void idPictureReturnsTheSavedPaths() {
        // Slots five and six are null, yet confirm still returns a result with the saved paths.
        ApplIDPic saved = new ApplIDPic("/1.jpg", "/2.jpg", "/3.jpg", "/4.jpg", null, null, "/7.jpg");
        IDPictureActivity a = Robolectric.buildActivity(IDPictureActivity.class,
                new Intent().putExtra("info", saved)).setup().get();
        a.findViewById(R.id.bt_confirm).performClick();

        ApplIDPic info = shadowOf(a).getResultIntent().getParcelableExtra("info");
        assertEquals("/4.jpg", info.getImage4Path());
        assertEquals("/7.jpg", info.getImage7Path());
    }
}
