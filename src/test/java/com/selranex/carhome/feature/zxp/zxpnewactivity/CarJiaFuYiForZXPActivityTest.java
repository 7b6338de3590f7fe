/*
 * Drives the sale-price review screen from its intent extras to a refused submission. The
 * evaluated price is shown from the "pingguprice" extra. Submit is then tried with the sale price
 * missing and with the screenshot missing, a picked screenshot is uploaded, and the final submit's
 * request body and result dialog are inspected. TestBackend answers for the image upload and the
 * submit are registered before the activity is built, and its request list is read at the end.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarJiaFuYiForZXPActivityTest {

    @Test
    public void theReviewIsSentWithTheScreenshotAndARefusalKeepsTheForm() throws Exception {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        TestBackend.answer("/MTArea/ZhiXingPing/chejiafuyiImage.json", "{\"status\":1,\"infor\":\"上传成功\",\"path\":\"/fy/shot.jpg\"}");
        // Code 0 makes this answer a refusal, and Msg carries the reason. The test expects a
        // dialog and an activity that keeps running, not a finish.
        TestBackend.answer("/MTArea/ZhiXingPing/chejiafuyiSubmit.json", "{\"Code\":0,\"Msg\":\"差价过大\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarJiaFuYiForZXPActivity.class)
                .putExtra("billno", "ZX001").putExtra("pingguprice", "52000").putExtra("vin", "LVIN1");
        CarJiaFuYiForZXPActivity activity = Robolectric.buildActivity(CarJiaFuYiForZXPActivity.class, intent).setup().get();
        assertEquals("52000", ((EditText) activity.findViewById(R.id.edit_cjfy_input_pinggujia)).getText().toString());

        activity.findViewById(R.id.text_cjfy_submit).performClick();
        // The first submit has an empty sale price, so it must stop at the price check before any
        // request is sent. The toast is polled for rather than read at once.
        TestBackend.await(() -> "请输入实际销售价!!!".equals(TestToasts.latest()));
        ((EditText) activity.findViewById(R.id.edit_cjfy_input_shijixiaoshoujia)).setText("56000");
        ((EditText) activity.findViewById(R.id.edit_cjfy_input_shenqingshangtiaochajia)).setText("4000");
        activity.findViewById(R.id.text_cjfy_submit).performClick();
        // With both prices filled but no screenshot, the next check in order is the picture.
        TestBackend.await(() -> "请上传图片!!!".equals(TestToasts.latest()));

        activity.findViewById(R.id.frameLayout_cjfy_jietu).performClick();
        // Tapping the screenshot frame starts a picker. The test answers that same intent with one
        // temp file path under EXTRA_RESULT_SELECTION_PATH, which is how the activity receives the
        // choice.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        File shot = File.createTempFile("shot", ".jpg");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(shot.getPath()))));
        // The awaited toast text is the infor field of the image upload answer, so it shows the
        // upload came back.
        TestBackend.await(() -> "上传成功".equals(TestToasts.latest()));
        activity.findViewById(R.id.text_cjfy_submit).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // Request 0 is the image upload and request 1 the submit. Files must hold the path
        // returned by the upload answer, and BillNo must come from the "billno" extra.
        String sent = TestBackend.requests().get(1);
        assertTrue(sent, sent.contains("\"BillNo\":\"ZX001\"") && sent.contains("\"Files\":\"/fy/shot.jpg\"") && sent.contains("\"ShiJiJia\":\"56000\""));
        Dialog tip = ShadowDialog.getLatestDialog();
        // Pressing yes on the refusal dialog closes it, but the activity is not finishing, so the
        // filled form stays for another try.
        tip.findViewById(R.id.bt_yes).performClick();
        assertFalse(tip.isShowing());
        assertFalse(activity.isFinishing());
    }
}
