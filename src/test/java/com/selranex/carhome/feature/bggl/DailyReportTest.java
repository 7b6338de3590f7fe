/*
 * Checks that the daily report and daily conference screens open web pages whose URLs are built
 * from the backend address and the stored user Id 7. No request answers are set, since these
 * screens only start other screens. The click helper builds a screen, presses one button, requires
 * the screen to finish and returns the intent it started. The last test builds the write page
 * directly and checks that its back button leads on to the statistics page.
 */
package com.selranex.carhome.feature.bggl;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.base.BaseWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DailyReportTest {

    /**
     * The address returned by TestBackend.start; every expected URL begins with it, so the screens
     * must build their URLs on that same address.
     */
    private String base;

    @Before
    public void signIn() throws Exception {
        base = TestBackend.start();
        // Stored as an int; every URL asserted here carries it as EmployeeId=7.
        SPUtils.getInstance().put("Id", 7);
    }

    /**
     * Each call sets up a fresh activity, so the two clicks in one test never share a screen. The
     * assertion requires the screen to finish itself right after starting the page.
     */
    private static Intent click(Class<? extends Activity> screen, int button) {
        Activity activity = Robolectric.setupActivity(screen);
        activity.findViewById(button).performClick();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theReportScreenOpensTheWritePageWithTheUsersId() {
        Intent write = click(DailyReportManageActivity.class, R.id.bt_write);
        assertEquals(WriteReportWebViewActivity.class.getName(), write.getComponent().getClassName());
        // The write URL adds Id=-1 after the employee Id, while the statistics URL carries only
        // EmployeeId.
        assertEquals(base + "/MTArea/WorkLog/AddWorkLogForm?EmployeeId=7&Id=-1", write.getStringExtra("URL"));
        assertEquals("写日报", write.getStringExtra("title"));

        Intent statistics = click(DailyReportManageActivity.class, R.id.bt_statistics);
        assertEquals(BaseWebViewActivity.class.getName(), statistics.getComponent().getClassName());
        assertEquals(base + "/MTArea/WorkLog/WorkLogIndex?EmployeeId=7", statistics.getStringExtra("URL"));
    }

    @Test
    public void theConferenceScreenOpensTheWritePageWithTheUsersId() {
        Intent write = click(DailyConferenceManageActivity.class, R.id.bt_morning);
        assertEquals(WriteReportWebViewActivity.class.getName(), write.getComponent().getClassName());
        assertEquals(base + "/MTArea/WorkLog/addCXH?EmployeeId=7&Id=-1", write.getStringExtra("URL"));
        assertEquals("晨夕会内容", write.getStringExtra("title"));

        Intent statistics = click(DailyConferenceManageActivity.class, R.id.bt_afternoon);
        assertEquals(base + "/MTArea/WorkLog/MeetingIndex?EmployeeId=7", statistics.getStringExtra("URL"));
    }

    @Test
    public void theWritePageLoadsItsFormAndLeavesToTheStatistics() {
        String url = base + "/MTArea/WorkLog/AddWorkLogForm?EmployeeId=7&Id=-1";
        Intent intent = new Intent().putExtra("URL", url).putExtra("title", "写日报");
        // The page is given the same URL and title extras that the report screen puts on its
        // intent.
        WriteReportWebViewActivity page = Robolectric.buildActivity(WriteReportWebViewActivity.class, intent).setup().get();
        WebView webView = page.getWebView();
        // The shadow web view records the last URL loaded, which shows that the page loads the URL
        // extra unchanged.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // The back button does not just close the page: it starts the statistics page titled as
        // asserted below and then finishes.
        page.findViewById(R.id.btn_back).performClick();

        Intent statistics = shadowOf(page).getNextStartedActivity();
        assertEquals(base + "/MTArea/WorkLog/WorkLogIndex?EmployeeId=7", statistics.getStringExtra("URL"));
        assertEquals("日报统计", statistics.getStringExtra("title"));
        assertTrue(page.isFinishing());
    }
}
