/*
 * Tests the inspection checklist form, where each of the 21 item keys has a pair of radio buttons,
 * side "a" and side "b". The form posts one answer per item together with the check id, then shows
 * a saved dialog. One test fills every item and follows the upload through that dialog to the
 * finish. The other starts without a check id and expects an error dialog followed by closing.
 */
package com.selranex.carhome.feature.ybjc;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.ybjc.cysh.DetectingItemConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetectingItemConfirmActivityTest {

    /**
     * The order here matches the check_N index in the request: cl_1 is check_0, cl_2 is check_1,
     * yz_3 is check_19 and yz_4 is check_20. The assertions below rely on that.
     */
    private static final String[] ITEMS = {"cl_1", "cl_2", "cl_3", "jss_1", "jss_2", "jss_3", "jss_4", "jss_5",
            "jss_6", "jss_7", "jss_8", "jss_9", "dp_1", "fdj_1", "fdj_2", "fdj_3", "fdj_4", "yz_1", "yz_2", "yz_3", "yz_4"};

    private static RadioButton button(DetectingItemConfirmActivity activity, String item, String side) {
        // Ids are looked up by name as rb_<item>_<side>; a renamed layout id yields 0,
        // findViewById returns null and setChecked then throws.
        int id = activity.getResources().getIdentifier("rb_" + item + "_" + side, "id", activity.getPackageName());
        return activity.findViewById(id);
    }

    @Test
    public void sendsOneAnswerPerItemAndClosesAfterTheSavedDialog() throws Exception {
        TestBackend.start();
        TestBackend.answer("/MTArea/CarMes/makeQuestion.json", "{\"status\":1,\"info\":\"ok\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetectingItemConfirmActivity.class)
                .putExtra("checkid", "C7");
        DetectingItemConfirmActivity activity = Robolectric.buildActivity(DetectingItemConfirmActivity.class, intent)
                .setup().get();

        // Uploading with nothing checked stops at the first item with a prompt to choose the
        // vehicle nameplate answer.
        activity.findViewById(R.id.tv_upload).performClick();
        assertEquals("请选择车辆铭牌", Screens.dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        for (String item : ITEMS) {
            // Only cl_1 and yz_4 get side "a". The request then shows "a" as 1 and "b" as 0, e.g.
            // check_0=1, check_1=0, check_19=0, check_20=1.
            button(activity, item, item.equals("cl_1") || item.equals("yz_4") ? "a" : "b").setChecked(true);
        }
        // Checking an "a" button also turns its matching label to the primary colour.
        assertEquals(activity.getResources().getColor(R.color.colorPrimary),
                ((TextView) activity.findViewById(R.id.tv_cl_1_a)).getCurrentTextColor());
        // Advancing the main looper by two seconds runs the delayed work queued so far before the
        // second upload click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.tv_upload).performClick();

        TestBackend.await(() -> "保存成功".equals(Screens.dialogMessage()));
        String request = TestBackend.requests().stream().filter(r -> r.contains("makeQuestion")).findFirst().orElse("");
        // The logged request is the path, a tab, a dash, a tab and then the form body, so Check_ID
        // from the checkid extra comes first.
        assertTrue(request, request.contains("/MTArea/CarMes/makeQuestion\t-\tCheck_ID=C7&check_0=1&check_1=0"));
        assertTrue(request, request.contains("check_19=0&check_20=1"));
        activity.onBackPressed();
        // Back while the saved dialog is up does not finish; only dismissing the dialog and idling
        // the looper does.
        assertTrue(!activity.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingCheckIdClosesTheFormAfterItsDialog() {
        // Started without a checkid extra, so the form shows its data error dialog straight away.
        DetectingItemConfirmActivity activity = Robolectric.buildActivity(DetectingItemConfirmActivity.class).setup().get();
        assertEquals("数据有误，请重试", Screens.dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // Closing happens after the dialog, on a delay, so the looper is advanced 400 ms before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(activity.isFinishing());
    }
}
