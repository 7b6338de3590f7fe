/*
 * Drives the notice list screen under Robolectric against TestBackend, which replays canned JSON
 * for each path and records each request. The first test stores the user fields and waits for the
 * first page to render. It then checks the row text and the query that was sent, taps the row and
 * inspects the detail intent. The second test switches to the learning tab, picks the third option
 * in its filter popup, and checks that the page number in the recorded requests follows that
 * choice.
 */
package com.selranex.carhome.feature.notice;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    @Test
    public void theListShowsTheNoticesAndOpensOne() throws Exception {
        // Started first, so the reply below is registered and the activity's first request is
        // recorded.
        TestBackend.start();
        // The stored username and Name come back in the list query, as the assertion on the first
        // recorded request shows.
        SPUtils.getInstance().put("username", "13800000000");
        SPUtils.getInstance().put("Name", "张三");
        // One notice with Id 5; tapping its row must carry that Id as the id extra.
        TestBackend.answer("/MTArea/Audit/GetNoticeListJson.json", "{\"tData\":[{\"Id\":5,\"Status\":0,"
                + "\"Title\":\"放假通知\",\"MesName\":\"行政\",\"WriterName\":\"李四\",\"NoticeDate\":\"2024-01-02\"}]}");

        NoticeListActivity activity = Robolectric.setupActivity(NoticeListActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_notice);
        // Loading is asynchronous, so this polls until one row is bound.
        TestBackend.await(() -> TestBackend.showsRows(list, 1));
        // Advances the main looper by one second so queued and delayed work runs before child
        // views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("放假通知", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("李四", ((TextView) list.getChildAt(0).findViewById(R.id.tv_sender)).getText().toString());
        // Index 0 is the list load, the first request this test causes.
        assertTrue(TestBackend.requests().get(0).contains("username=13800000000&Name=张三"));

        list.getChildAt(0).performClick();
        // The detail page is started for a result, so it is read from the for-result queue and not
        // from getNextStartedActivity.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        Intent intent = opened.intent;
        assertEquals(NoticeDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("id", 0));
    }

    @Test
    public void theLearningTabLoadsTheChosenFilter() throws Exception {
        TestBackend.start();
        TestBackend.answer("/MTArea/Audit/GetLearnListJson.json", "{\"tmp\":[{\"FileName\":\"安全手册.pdf\","
                + "\"DownPeople\":\"3\",\"LookPeople\":\"9\",\"FileNote\":\"必读\"}]}");
        NoticeListActivity activity = Robolectric.setupActivity(NoticeListActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        // A second recorded request means the learning tab has sent its own load after the one
        // made on start.
        TestBackend.await(() -> TestBackend.requests().size() == 2);

        tabs.getTabAt(1).getCustomView().findViewById(R.id.iv_select).performClick();
        // The filter opens as a popup window tracked by the application shadow; tv_3 is its third
        // option.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_3).performClick();
        TestBackend.await(() -> TestBackend.requests().size() == 3);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        RecyclerView list = pager.getChildAt(1).findViewById(R.id.rv_notice);
        TestBackend.await(() -> TestBackend.showsRows(list, 1));

        // Each recorded entry ends with the page parameter, a tab and 200, so the learning list's
        // first load asks for page 1.
        assertTrue(TestBackend.requests().stream().anyMatch(r -> r.contains("GetLearnListJson") && r.endsWith("page=1\t200")));
        // The third request, made after choosing tv_3, asks for page 3.
        assertTrue(TestBackend.requests().get(2).endsWith("page=3\t200"));
    }
}
