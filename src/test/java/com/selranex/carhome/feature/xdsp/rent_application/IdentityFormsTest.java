/*
 * Covers the applicant's and the guarantor's ID-card forms. A card photo comes back from the
 * Matisse picker and is uploaded. The path from the upload answer is then sent to a scan endpoint,
 * and what the scan read appears in a confirm dialog. Confirming that dialog fills the form. Setup
 * registers the upload and front-scan answers and writes a small photo file. The tests check which
 * fields a scan overwrites and what the form returns on confirm.
 */
package com.selranex.carhome.feature.xdsp.rent_application;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.data.model.ApplBasicInfo;
import com.selranex.carhome.data.model.ApplGuarantorInfo;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IdentityFormsTest {

    /**
     * Three-byte temporary file; the upload only needs a file that exists.
     */
    private File photo;

    @Before
    public void answers() throws Exception {
        TestBackend.start();
        // No test replaces this answer, so every upload, back side included, yields
        // "/u/front.jpg".
        TestBackend.answer("/MTArea/Audit/fileUpLoad.json", "{\"status\":3,\"infor\":\"上传成功\",\"path\":\"/u/front.jpg\"}");
        // The birth date arrives under the key "birhday", spelled exactly as here.
        TestBackend.answer("/MTArea/Audit/BaiDuIdCardScan.json", "{\"status\":1,\"name\":\"王五\",\"idcardno\":\"110101199001011234\","
                + "\"birhday\":\"1990-01-01\",\"sex\":\"男\",\"zhuzhi\":\"北京\"}");
        photo = File.createTempFile("card", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
    }

    /** Takes the front photo and confirms what the ID scan read. */
    private void scanFront(Activity a) throws Exception {
        // Front side: card 1 with the front scan endpoint.
        scan(a, R.id.iv_card_1, "BaiDuIdCardScan");
    }

    /** Takes the photo of one side of the card and confirms what its scan read. */
    private void scan(Activity a, int card, String scan) throws Exception {
        // Tapping the card starts the picker for a result.
        a.findViewById(card).performClick();
        ShadowActivity.IntentForResult picker;
        // Skips started intents without a component until the picker's intent is reached.
        do {
            picker = shadowOf(a).getNextStartedActivityForResult();
        } while (picker.intent.getComponent() == null);
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // An upload's delayed loading dialog may show first; the scan's own dialog is the one with a confirm button.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes) != null);
        // The dialog is captured before confirming, since clicking may show another dialog.
        Dialog checked = ShadowDialog.getLatestDialog();
        // The scan request is logged as its name, a tab, a dash, a tab and then the uploaded path
        // as FilePath.
        assertTrue(TestBackend.requests().toString().contains(scan + "\t-\tFilePath=/u/front.jpg"));
        // Confirming the scan dialog writes the read values into the form.
        checked.findViewById(R.id.bt_yes).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theApplicantsIdScanFillsTheFormWhichReturnsWithTheGuarantorSwitch() throws Exception {
        // Saved form holding an old name, the number "1" and an old front image path, so any
        // overwrite by the scan shows.
        ApplBasicInfo saved = new ApplBasicInfo("/u/old.jpg", "/u/back.jpg", "旧名", "身份证", "1", "已婚", "D1", "13800000000",
                "旧户籍", "住址", 3, "租借", "10", "工资", "单位", "5", "单位地址", false, "", "", "", "");
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class, new Intent().putExtra("info", saved)).setup().get();
        scanFront(a);
        // The front scan replaces the saved name.
        assertEquals("王五", text(a, R.id.et_name));

        ((Switch) a.findViewById(R.id.switch_dbr)).setChecked(true);
        // Confirm returns the updated form.
        a.findViewById(R.id.bt_confirm).performClick();
        ApplBasicInfo info = shadowOf(a).getResultIntent().getParcelableExtra("info");
        // The number, huji and birth all come from the scan, huji from its zhuzhi field.
        assertEquals("王五/110101199001011234/北京/1990-01-01", info.getName() + "/" + info.getNumber() + "/" + info.getHuji() + "/" + info.getBirth());
        // image1 is replaced by the uploaded path.
        assertEquals("/u/front.jpg", info.getImage1());
        // The switch state is returned as isDbr.
        assertTrue(info.isDbr());
    }

    @Test
    public void aBackScanOfASavedFormKeepsTheFrontDetails() throws Exception {
        // The back-side answer carries only the issuing office and the expiry.
        TestBackend.answer("/MTArea/Audit/BaiDuIdCardScanBack.json", "{\"status\":1,\"qianfajiguan\":\"公安局\",\"shixiaoriqi\":\"2030\"}");
        ApplBasicInfo saved = new ApplBasicInfo("/u/old.jpg", "/u/back.jpg", "旧名", "身份证", "1", "已婚", "D1", "13800000000",
                "旧户籍", "住址", 3, "租借", "10", "工资", "单位", "5", "单位地址", false, "", "", "", "");
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class, new Intent().putExtra("info", saved)).setup().get();
        // Back side: card 2 with its own scan endpoint.
        scan(a, R.id.iv_card_2, "BaiDuIdCardScanBack");

        // The saved name and number survive a back scan.
        assertEquals("旧名/1", text(a, R.id.et_name) + "/" + text(a, R.id.et_umber));
        a.findViewById(R.id.bt_confirm).performClick();
        ApplBasicInfo info = shadowOf(a).getResultIntent().getParcelableExtra("info");
        // huji also keeps its saved value.
        assertEquals("旧名/1/旧户籍", info.getName() + "/" + info.getNumber() + "/" + info.getHuji());
    }

    @Test
    public void theGuarantorsIdScanFillsTheFormAndItReturnsTheDetails() throws Exception {
        // Started empty, so a front scan fills the number field.
        GuarantorInfoActivity a = Robolectric.buildActivity(GuarantorInfoActivity.class).setup().get();
        scanFront(a);
        assertEquals("110101199001011234", text(a, R.id.et_umber));

        ApplGuarantorInfo saved = new ApplGuarantorInfo("/u/f.jpg", "/u/b.jpg", "钱七", "13300000000", "身份证", "1", "已婚",
                "10", "租借", "甲", "乙", "0101", "担保单位地址", "户籍", "1980-01-01", "男", "公安局", "2030");
        // A second activity, started from a saved form, checks what confirm returns.
        GuarantorInfoActivity b = Robolectric.buildActivity(GuarantorInfoActivity.class, new Intent().putExtra("info", saved)).setup().get();
        ((EditText) b.findViewById(R.id.et_dept_detail)).setText("新地址");
        // Only the department detail was changed before confirming.
        b.findViewById(R.id.bt_confirm).performClick();

        ApplGuarantorInfo info = shadowOf(b).getResultIntent().getParcelableExtra("info");
        assertEquals("新地址", info.getDept_detail());
        assertEquals("户籍", info.getHuji());
        // Fields that were not edited return their saved values, the back image path included.
        assertEquals("/u/b.jpg", info.getImage2());
    }
}
