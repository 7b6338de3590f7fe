/*
 * Robolectric tests for the team-management screens: the query screen, the group and salesman
 * chooser, and the team order list, all run against the local TestBackend. Each test starts the
 * backend and registers canned JSON for a path. It then builds the activity and uses
 * TestBackend.await, because answers arrive off the main thread. Finally it checks views, toasts,
 * started intents and the logged request lines. The query test follows the screen's validation
 * order. Each submit without a choice raises a toast for the next missing one, so start time,
 * group and salesman must be chosen in that order.
 */
package com.selranex.carhome.feature.minenew;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.minenew.teammanage.TeamManageActivity;
import com.selranex.carhome.feature.minenew.teammanage.TeamManageChooseActivity;
import com.selranex.carhome.feature.minenew.teammanage.TeamManageOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamManageTest {

    /**
     * Builds the result a chooser hands back. "type" picks the field it fills: 0 fills the group
     * text and 1 fills the salesman text in the test below. Names and ids are comma-separated
     * lists.
     */
    private static Intent chosen(int type, String names, String ids) {
        return new Intent().putExtra("type", type).putExtra("key_name", names).putExtra("key_id", ids);
    }

    @Test
    public void theQueryAsksForEachChoiceThenSendsThemAndShowsTheCounts() throws Exception {
        TestBackend.start();
        TestBackend.answer("/MTArea/Team/getTeamManageTongji.json", "{\"Data\":{\"BaoDanNum\":\"30\",\"JuDanNum\":\"4\"}}");
        TeamManageActivity activity = Robolectric.setupActivity(TeamManageActivity.class);
        // This submit comes before any choice, so the toast checked here belongs to the first
        // check, the missing start time.
        activity.submitButton.performClick();
        assertEquals("请选择起始时间", TestToasts.latest());

        activity.quickTimeLayout.performClick();
        // The quick-time picker is a dialog. The main looper must run before getLatestDialog can
        // return it and its list can be read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView quick = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler);
        // Picks the third quick-time entry. The checks here and at the request below only need it
        // to start at midnight on day 1 of the current month.
        quick.getChildAt(2).performClick();
        Calendar today = Calendar.getInstance();
        assertTrue(activity.timeStartText.getText().toString().endsWith("-01 00:00:00"));
        activity.submitButton.performClick();
        assertEquals("请选择区域（群组）", TestToasts.latest());

        activity.areaLayout.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0, chooser.intent.getIntExtra("type", -1));
        // Three names but two ids. The label below shows the first name followed by a count of 3,
        // so the count follows the names, not the ids.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, chosen(0, "全部,一组,二组", "3,5"));
        assertEquals("全部共3个", activity.areaText.getText().toString());
        activity.submitButton.performClick();
        assertEquals("请选择业务员", TestToasts.latest());
        activity.userLayout.performClick();
        chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The salesman chooser gets the chosen group ids as its "id" extra. That is why a group is
        // needed first, as theSalesmanChooserNeedsAGroupFirst shows.
        assertEquals("3,5", chooser.intent.getStringExtra("id"));
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, chosen(1, "王五", "9"));
        assertEquals("王五", activity.userText.getText().toString());

        activity.submitButton.performClick();
        // Both counts are set from one answer, so once the first shows "30" the second can be read
        // directly.
        TestBackend.await(() -> "30".equals(activity.baoDanText.getText().toString()));
        assertEquals("4", activity.juJueText.getText().toString());
        // The request writes date fields without zero padding, and Calendar.MONTH counts from 0,
        // hence the +1. For March 2024 this gives "2024-3-1 0:0:0", while the screen text ends
        // "-01 00:00:00".
        String start = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-1 0:0:0";
        assertTrue(TestBackend.requests().get(0).contains("StartTime=" + start + "&EndTime="));
        // Comma-separated ids are sent wrapped in square brackets: "3,5" becomes [3,5].
        assertTrue(TestBackend.requests().get(0).contains("TeamIds=[3,5]&EmployeeIds=[9]"));

        activity.findViewById(R.id.layout_team_manage_info_baodan_p).performClick();
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamManageOrderActivity.class.getName(), orders.getComponent().getClassName());
        // Only the salesman ids are checked on the started order screen, passed under
        // "idUserArrays".
        assertEquals("9", orders.getStringExtra("idUserArrays"));
    }

    @Test
    public void theGroupChooserReturnsEveryGroupWhenAllIsTicked() throws Exception {
        TestBackend.start();
        // The stored "Id" is the value later sent as EmployeeId=7.
        SPUtils.getInstance().put("Id", 7);
        TestBackend.answer("/MTArea/Team/getTeamManage.json", "{\"Data\":[{\"TeamId\":3,\"TeamName\":\"一组\"},{\"TeamId\":5,\"TeamName\":\"二组\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamManageChooseActivity.class).putExtra("type", 0);
        TeamManageChooseActivity activity = Robolectric.buildActivity(TeamManageChooseActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Three rows for two groups: the "全部" row is put before the two groups returned by the
        // backend.
        TestBackend.await(() -> list.getChildCount() == 3);
        assertTrue(TestBackend.requests().get(0).contains("EmployeeId=7"));
        assertEquals("全部", ((TextView) list.getChildAt(0).findViewById(R.id.item_team_manage_choose_name)).getText().toString());

        // Ticking only the first row selects every group. The result lists the two real ids and
        // names without the first row's name, and the chooser finishes.
        list.getChildAt(0).performClick();
        activity.findViewById(R.id.tv_bar_right).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("3,5", result.getStringExtra("key_id"));
        assertEquals("一组,二组", result.getStringExtra("key_name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSalesmanChooserNeedsAGroupFirst() throws Exception {
        TestBackend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamManageChooseActivity.class).putExtra("type", 1);
        TeamManageChooseActivity activity = Robolectric.buildActivity(TeamManageChooseActivity.class, intent).setup().get();
        // With type 1 and no "id" extra, the chooser shows a toast and finishes during setup,
        // before any list is built.
        assertTrue(activity.isFinishing());
        assertEquals("请先选择区域（群组）!", TestToasts.latest());
    }

    @Test
    public void theTeamOrdersListWhatTheBackEndFinds() throws Exception {
        TestBackend.start();
        TestBackend.answer("/MTArea/Team/getTeamManageTongji2.json", "{\"Data\":[{\"KehuName\":\"客户甲\",\"State\":\"已放款\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamManageOrderActivity.class)
                .putExtra("startStr", "2024-1-1 0:0:0").putExtra("endStr", "2024-1-31 23:59:59")
                .putExtra("idAreaArrays", "3").putExtra("idUserArrays", "9,10");
        TeamManageOrderActivity activity = Robolectric.buildActivity(TeamManageOrderActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestBackend.await(() -> TestBackend.showsRows(list, 1));
        assertEquals("客户甲", ((TextView) list.getChildAt(0).findViewById(R.id.item_team_manage_order_name)).getText().toString());
        // A single id stays bracketed ([3]) and two ids keep their comma ([9,10]).
        assertTrue(TestBackend.requests().get(0).contains("TeamIds=[3]&EmployeeIds=[9,10]"));
    }
}
