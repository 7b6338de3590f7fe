/*
 * Checks the insurance confirmation screen against the stubbed backend. Setup answers the detail
 * endpoint with a quote whose bv field is itself an escaped JSON string, answers the submit
 * endpoint, and then opens the activity with a tel extra. It waits until the scroll view becomes
 * visible. The tests read the filled fields, lay out the photo grid and follow taps to the sample
 * viewer and the picker. They also submit in reject mode and in confirm mode, checking the
 * validation messages and the logged request bodies.
 */
package com.selranex.carhome.feature.xdsp.baoxianbanlinew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.ybjc.BigImageFromNetActivity;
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
public class BaoXianQueRenActivityTest {

    /**
     * Base URL of the backend; the sample image's relative imgUrl is expected to be prefixed with
     * it.
     */
    private String base;
    private BaoXianQueRenActivity screen;

    @Before
    public void open() throws Exception {
        base = TestBackend.start();
        // Quote with two photo entries that have negative IDs and one, ID 3, that has a sample
        // imgUrl; the tests expect only the ID 3 entry in the grid.
        String bv = "{\"保险公司名称\":\"人保\",\"第三者责任险保费\":\"800\",\"车损无三方保费\":\"300\",\"总价\":\"5000\","
                + "\"ycImg\":[{\"ID\":-1,\"Name\":\"行驶证正本\"},{\"ID\":-2,\"Name\":\"行驶证副本\"},"
                + "{\"ID\":3,\"Name\":\"左前45°\",\"imgUrl\":\"/tip/3.jpg\"}]}";
        // bv is embedded as a string by escaping each of its quotes; bv contains no backslashes,
        // so this single replace is enough.
        TestBackend.answer("/MTArea/Audit/getBaoXianQueRenXiangXiInfo.json",
                "{\"Verify\":0,\"bv\":\"" + bv.replace("\"", "\\\"") + "\"}");
        TestBackend.answer("/MTArea/Audit/submitBaoXianInfo.json", "{\"status\":1,\"info\":\"已提交\"}");
        // The tel extra reappears in each submit body as the tel parameter.
        screen = Robolectric.buildActivity(BaoXianQueRenActivity.class, new Intent().putExtra("tel", "13800000000")).setup().get();
        // The scroll view turns visible only after the detail answer has been shown, so the tests
        // below can read the fields directly.
        TestBackend.await(() -> screen.findViewById(R.id.sv_baoxianqueren).getVisibility() == View.VISIBLE);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads the tv_message view of a dialog's layout; this fails if the latest dialog has no such
     * view.
     */
    private static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    /**
     * Measures and lays out the grid again on each call, 1080 wide and at most 4000 high, so its
     * children reflect the adapter at that moment.
     */
    private RecyclerView grid() {
        RecyclerView grid = screen.findViewById(R.id.rv_baoxianqueren);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 4000);
        return grid;
    }

    @Test
    public void theQuoteShowsItsRowsAndHidesTheEmptyOnes() {
        assertEquals("人保", text(R.id.tv_baoxianqueren_name));
        assertEquals("800", text(R.id.tv_baoxianqueren_disanzhezerenxianjiage));
        assertEquals("300", text(R.id.tv_baoxianqueren_zhiaobudaodisanfangjiage));
        assertEquals("5000", text(R.id.tv_baoxianqueren_zongjia));
        // The quote has no value for this row's price, and the row is expected to be hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_baoxianqueren_jiaoqiangxianjiage).getVisibility());
        assertEquals("行驶证正本", text(R.id.tv_baoxianqueren_xingshizheng_one));
        // One child: the ID 3 entry; the first negative-ID entry's name appears in its own text
        // view instead.
        assertEquals(1, grid().getChildCount());

        // Tapping the sample label opens the viewer; tapping the cell itself opens the picker, as
        // the last test shows.
        grid().getChildAt(0).findViewById(R.id.tv_sample).performClick();
        Intent sample = shadowOf(screen).getNextStartedActivity();
        // Skips started intents that have no component; this fails with a NullPointerException if
        // the viewer was never started.
        while (sample.getComponent() == null) {
            sample = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(BigImageFromNetActivity.class.getName(), sample.getComponent().getClassName());
        // The relative imgUrl "/tip/3.jpg" is expected to arrive prefixed with the backend base.
        assertEquals(base + "/tip/3.jpg", sample.getStringExtra("path_1"));
    }

    @Test
    public void aRejectionNeedsAReasonAndSendsIt() throws Exception {
        ((Switch) screen.findViewById(R.id.switch_if_shisuan)).setChecked(false);
        // Turning the switch off shows the reason controls, which are what reject mode needs.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_jujueshisuan_controller).getVisibility());
        screen.findViewById(R.id.bt_submit_baoxianqueren).performClick();
        // With an empty reason, submitting stops at a dialog and sends nothing.
        assertEquals("请输入拒绝改试算理由!", dialogText(ShadowDialog.getLatestDialog()));

        ((EditText) screen.findViewById(R.id.ed_baoxianqueren_reason)).setText(" 价格太高 ");
        // The reason is typed with a leading and a trailing space.
        screen.findViewById(R.id.bt_submit_baoxianqueren).performClick();
        TestBackend.await(() -> "已提交".equals(dialogText(ShadowDialog.getLatestDialog())));
        // The reason arrives trimmed, with mode=0 and an empty imgJson for a rejection.
        assertTrue(TestBackend.requests().toString().contains("tel=13800000000&imgJson=&mode=0&reason=价格太高"));
        // Pressing yes on the success dialog finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aConfirmationNeedsEveryPhotoAndSendsTheirPaths() throws Exception {
        // The switch is on by default; submitting without photos shows a toast that names the ID 3
        // entry.
        screen.findViewById(R.id.bt_submit_baoxianqueren).performClick();
        assertEquals("请拍摄:【左前45°】照片", TestToasts.latest());

        // Upload answer with status 3 and a path; that path later replaces the sample imgUrl in
        // the submitted JSON.
        TestBackend.answer("/MTArea/Audit/fileUpLoadForBX.json", "{\"status\":3,\"infor\":\"上传成功\",\"path\":\"/u/3.jpg\"}");
        File photo = File.createTempFile("corner", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Tapping the grid cell, not its sample label, starts the picker for a result.
        grid().getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker;
        do {
            picker = shadowOf(screen).getNextStartedActivityForResult();
        } while (picker.intent.getComponent() == null);
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // Returns one selected path, as the picker would.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        TestBackend.await(() -> "上传成功".equals(TestToasts.latest()));

        screen.findViewById(R.id.bt_submit_baoxianqueren).performClick();
        // mode=1 marks the confirming submission.
        TestBackend.await(() -> TestBackend.requests().toString().contains("mode=1"));
        // The submitted photo JSON carries the uploaded path "/u/3.jpg" in place of the sample
        // URL.
        assertTrue(TestBackend.requests().toString().contains("\"ID\":3,\"Name\":\"左前45°\",\"imgUrl\":\"/u/3.jpg\""));
    }
}
