/*
 * Drives the assessment screens against a scripted TestBackend. The hub helper starts the backend,
 * stores employee id 7, scripts the account-bound answer with the given code, and opens the start
 * page. It then checks that step 4 opens the report list and step 1 opens the hub, and builds the
 * hub from that intent. platforms waits until the picker dialog's list shows a given number of
 * rows. Each test then clicks a hub button, picks a row, and checks the started screen, the latest
 * toast or the recorded requests.
 */
package com.selranex.carhome.feature.homenew;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.homenew.jiancebaogao.JianceBaogaoNewListActivity;
import com.selranex.carhome.feature.homenew.pinggu.PingguJianCeActvity;
import com.selranex.carhome.feature.homenew.pinggu.PingguJianceFlow;
import com.selranex.carhome.feature.homenew.pinggu.PingguJianceHubNewActivity;
import com.selranex.carhome.feature.zxp.AssessListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PingguTest {

    /**
     * The bound text is spliced unquoted into the Code field, so "1" and "0" arrive as JSON
     * numbers. The backend, the stored Id and the scripted answer are all set before any screen is
     * built, so every request those screens send sees them.
     */
    private static PingguJianceHubNewActivity hub(String bound) throws Exception {
        TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
        TestBackend.answer("/MTArea/ZhiXingPing/IsAccountBounded.json", "{\"Code\":" + bound + "}");
        PingguJianCeActvity page = Robolectric.buildActivity(PingguJianCeActvity.class).setup().get();
        page.findViewById(R.id.layout_pinggu_jiance_step4).performClick();
        // Reading the step 4 intent here takes it off the started-activity queue, so the next read
        // returns the step 1 intent rather than this one.
        assertEquals(JianceBaogaoNewListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.layout_pinggu_jiance_step1).performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(PingguJianceHubNewActivity.class.getName(), opened.getComponent().getClassName());
        // Building the hub from the captured intent gives it whatever extras the start page put
        // there.
        return Robolectric.buildActivity(PingguJianceHubNewActivity.class, opened).setup().get();
    }

    /**
     * Blocks until the latest dialog's list shows count rows, so a row can be clicked safely. The
     * tests expect 2 rows behind button 2 and 3 rows behind buttons 1 and 4.
     */
    private static RecyclerView platforms(int count) throws Exception {
        Dialog picker = TestScreens.shownDialog();
        RecyclerView rows = picker.findViewById(R.id.rv_recycler);
        TestBackend.await(() -> TestBackend.showsRows(rows, count));
        return rows;
    }

    @Test
    public void boundAccountOpensTheAssessmentList() throws Exception {
        PingguJianceHubNewActivity hub = hub("1");
        // This static flag must already be true once the hub has been set up.
        assertTrue(PingguJianceFlow.flowStarted);
        hub.findViewById(R.id.layout_pinggu_cheyuan_jiance_new_btn2).performClick();
        TestScreens.clickRow(platforms(2), 1);
        assertEquals(AssessListActivity.class.getName(), TestScreens.nextStartedActivity().getComponent().getClassName());
        // The account-bound request must carry the stored employee id 7 together with Status=2.
        assertTrue(TestBackend.requests().stream().anyMatch(r -> r.contains("IsAccountBounded")
                && r.contains("EmployeeId=7") && r.contains("Status=2")));
    }

    @Test
    public void theAssessmentListAsksForThePickedPlatform() throws Exception {
        PingguJianceHubNewActivity hub = hub("1");
        hub.findViewById(R.id.layout_pinggu_cheyuan_jiance_new_btn2).performClick();
        TestScreens.clickRow(platforms(2), 1);
        // Setting up the list screen from the started intent sends its load request. That request
        // is awaited rather than asserted because it arrives asynchronously.
        Robolectric.buildActivity(AssessListActivity.class, TestScreens.nextStartedActivity()).setup();
        TestBackend.await(() -> TestBackend.requests().stream().anyMatch(r -> r.contains("getPingGuZhongData") && r.contains("Status=2")));
    }

    @Test
    public void unboundAccountStaysAndCheZhiBaoIsNotReady() throws Exception {
        PingguJianceHubNewActivity hub = hub("0");
        hub.findViewById(R.id.layout_pinggu_cheyuan_jiance_new_btn1).performClick();
        // The third row behind button 1 must show its toast at once, since the check runs without
        // waiting.
        TestScreens.clickRow(platforms(3), 2);
        assertEquals("正在开发中！", TestToasts.latest());
        hub.findViewById(R.id.layout_pinggu_cheyuan_jiance_new_btn4).performClick();
        TestScreens.clickRow(platforms(3), 0);
        // This toast is awaited because it appears only after the unbound answer (Code 0) has come
        // back.
        TestBackend.await(() -> "您未绑定至信平账号，无法进入!".equals(TestToasts.latest()));
    }
}
