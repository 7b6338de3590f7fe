/*
 * Tests the insurance policy screens against a local test backend. The first page loads a policy
 * web view for the stored employee id and exposes a JavaScript bridge named "android" whose get
 * call starts the query screen. The query screen loads the age and price options, refuses a type
 * before an age is set, and requests the policy for the chosen pair. A licence photo instead goes
 * through recognition and the VIN screen, and the registration date and guide price it yields are
 * sent to get the age and price band. Each result lands in the policy and expected-issue-time text
 * views.
 */
package com.selranex.carhome.feature.xdsp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.xdsp.jsbridge.SimpleJsApi;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InsurancePolicyTest {

    private String base;

    /**
     * Registers the option lists (two ages, two price bands) and the policy reply that every query
     * uses.
     */
    @Before
    public void answers() throws Exception {
        base = TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
        TestBackend.answer("/MTArea/Audit/getBaoXianZhengCeTiaoJian.json",
                "{\"CarAge\":[\"1年内\",\"1-2年\"],\"NewPrice\":[\"10万以下\",\"10-20万\"]}");
        TestBackend.answer("/MTArea/Audit/getZhengCe.json", "{\"Policy\":{\"YuJiChuDan\":\"3天\",\"policy\":\"返点5%\"}}");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a row of the latest choice dialog after forcing its list to lay out, since rows exist
     * only once laid out.
     */
    private static void choose(int row) {
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler);
        Screens.laidOut(choices).getChildAt(row).performClick();
    }

    @Test
    public void todaysPolicyPageOpensTheQueryFromItsBridge() {
        LookBaoXianZhengCeFirstActivity page = Robolectric.buildActivity(LookBaoXianZhengCeFirstActivity.class).setup().get();
        ShadowWebView web = shadowOf(page.getWebView());
        // The page URL joins the base address with the stored employee id.
        assertEquals(base + "/MTArea/Audit/getPolicyView?EmpID=7", web.getLastLoadedUrl());
        assertEquals("今日保险政策", text(page, R.id.tv_title));

        ((SimpleJsApi) web.getJavascriptInterface("android")).get("");
        // Calling the bridge's get method directly, as the page's script would, must start the
        // query screen.
        assertEquals(LookBaoXianZhengCeActivity.class.getName(), Screens.nextScreen(page).getComponent().getClassName());
    }

    @Test
    public void thePolicyFollowsTheChosenAgeAndType() throws Exception {
        LookBaoXianZhengCeActivity a = Robolectric.buildActivity(LookBaoXianZhengCeActivity.class).setup().get();
        // Waits for the single options request and lets its reply settle, so the choice dialogs
        // have data before anything is clicked.
        TestBackend.await(() -> TestBackend.requests().size() == 1);
        Screens.settle();
        a.findViewById(R.id.tv_bxzc_cx).performClick();
        // Tapping the type field before an age is set is refused with a toast.
        assertEquals("请先选择车龄", TestToasts.latest());

        a.findViewById(R.id.tv_bxzc_cl).performClick();
        // Row 0 of the age list and row 1 of the price list give 1年内 and 10-20万, which the policy
        // request must carry with employee id 7.
        choose(0);
        a.findViewById(R.id.tv_bxzc_cx).performClick();
        choose(1);
        TestBackend.await(() -> "返点5%".equals(text(a, R.id.tv_bxzc_zhengce)));
        assertEquals("3天", text(a, R.id.tv_bxzc_yujichudanshijian));
        assertTrue(TestBackend.requests().toString().contains("CarAge=1年内&NewCarPrice=10-20万&EmpID=7"));
    }

    @Test
    public void aLicencePhotoGivesTheAgeAndTypeThroughTheVinScreen() throws Exception {
        // Recognition returns the registration date 20190315 and a frame number; the date must be
        // sent as 2019-03-15 and the frame number passed to the VIN screen.
        TestBackend.answer("/MTArea/CarMes/imgtovin.json", "{\"status\":\"1\",\"regdate\":\"20190315\",\"frameno\":\"LSV123\"}");
        TestBackend.answer("/MTArea/Audit/getCurrentTime.json", "{\"CarAge\":\"1-2年\",\"NewCarPrice\":\"10-20万\"}");
        // A three-byte temp file gives the picker result a real path to read.
        File photo = File.createTempFile("licence", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LookBaoXianZhengCeActivity a = Robolectric.buildActivity(LookBaoXianZhengCeActivity.class).setup().get();

        a.findViewById(R.id.iv_file_zhanshi).performClick();
        ShadowActivity.IntentForResult picker;
        // Clicking the photo view can start intents without a component before the picker, so the
        // loop skips them until the Matisse intent comes up.
        do {
            picker = shadowOf(a).getNextStartedActivityForResult();
        } while (picker.intent.getComponent() == null);
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The picker returns file paths, not Uris, under its path extra.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));

        ShadowActivity.IntentForResult[] vin = new ShadowActivity.IntentForResult[1];
        // The VIN screen is started only after the recognition reply, so the test polls for a
        // started intent that has a component.
        TestBackend.await(() -> (vin[0] = shadowOf(a).getNextStartedActivityForResult()) != null
                && vin[0].intent.getComponent() != null);
        assertEquals(AnalysisVinActivity.class.getName(), vin[0].intent.getComponent().getClassName());
        assertEquals("LSV123", vin[0].intent.getStringExtra("vin"));
        // Returning a guide price of 12.99 leads to the age and price lookup; its reply sets the
        // age field to 1-2年, and the policy then loads.
        shadowOf(a).receiveResult(vin[0].intent, Activity.RESULT_OK, new Intent().putExtra("guidePrice", "12.99"));

        TestBackend.await(() -> "返点5%".equals(text(a, R.id.tv_bxzc_zhengce)));
        assertEquals("1-2年", text(a, R.id.tv_bxzc_cl));
        assertTrue(TestBackend.requests().toString().contains("RegDate=2019-03-15&GuidePrice=12.99"));
    }
}
