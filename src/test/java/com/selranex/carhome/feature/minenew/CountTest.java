/*
 * Tests the statistics screens. COUNTS is one shared scripted answer with figures, IsFuZuRen 1 and
 * one group with ID 21. start builds a screen with "id" and "name" extras. Viewing one's own id,
 * 7, shows the figures and a group entrance. Viewing another id hides the entrance. The group list
 * opens a member list, and a member row opens that member's counts.
 */
package com.selranex.carhome.feature.minenew;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.minenew.count.activity.CountGroupListActivity;
import com.selranex.carhome.feature.minenew.count.activity.CountGroupNumberListActivity;
import com.selranex.carhome.feature.minenew.count.activity.CountInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CountTest {

    private static final String COUNTS = "{\"baoDanNum\":\"12\",\"fangKuanNum\":\"8\",\"juJueNum\":\"3\",\"kaoQinNum\":\"95\","
            + "\"cheYuanNum\":\"4\",\"pingGuNum\":\"2\",\"ZhiBaoNum\":\"1\",\"baiFangNum\":\"6\",\"IsFuZuRen\":1,"
            + "\"group\":[{\"ID\":21,\"Peo_TeamName\":\"一组\",\"TeamManagerName\":\"李四\"}]}";

    /**
     * The extras are named "id" and "name", which the screens under test read and also pass on to
     * the screens they open.
     */
    private static <T extends android.app.Activity> T start(Class<T> type, String name, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id).putExtra("name", name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void myCountsShowTheirFiguresAndOpenMyGroups() throws Exception {
        TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
        TestBackend.answer("/MTArea/MTIndex/getCountNums.json", COUNTS);
        CountInfoActivity activity = start(CountInfoActivity.class, "张三", 7);
        // countNums becomes non-null once the answer has been parsed, so the fields below are
        // already filled.
        TestBackend.await(() -> activity.countNums != null);

        assertTrue(TestBackend.requests().get(0).contains("EmployeeId=7"));
        assertEquals("我的统计", text(activity, R.id.title_text));
        assertEquals("12", text(activity, R.id.layout_my_count_bdl_yuezongliang));
        assertEquals("3", text(activity, R.id.layout_my_count_bdl_yijudanliang));
        // The baiFangNum of "6" is shown with a suffix, while the other figures appear unchanged.
        assertEquals("6家", text(activity, R.id.layout_my_count_benyuebaifang));
        // Here the viewed id 7 equals the stored Id, and the entrance is shown.
        assertEquals(View.VISIBLE, activity.groupLayout.getVisibility());
        activity.groupLayout.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CountGroupListActivity.class.getName(), opened.getComponent().getClassName());
        // The group list opens with the same id, 7.
        assertEquals(7, opened.getIntExtra("id", 0));
    }

    @Test
    public void someoneElsesCountsHideTheGroups() throws Exception {
        TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
        TestBackend.answer("/MTArea/MTIndex/getCountNums.json", COUNTS);
        CountInfoActivity activity = start(CountInfoActivity.class, "王五", 9);
        TestBackend.await(() -> activity.countNums != null);
        assertEquals("王五的统计", text(activity, R.id.title_text));
        // Only the id and name differ from the first test, and with id 9 the entrance is gone.
        assertEquals(View.GONE, activity.groupLayout.getVisibility());
    }

    @Test
    public void groupsOpenTheirMembersAndMembersTheirCounts() throws Exception {
        TestBackend.start();
        TestBackend.answer("/MTArea/MTIndex/getCountNums.json", COUNTS);
        // The name is null here, and the group list fills its single row from the same
        // getCountNums answer.
        CountGroupListActivity groups = start(CountGroupListActivity.class, null, 7);
        RecyclerView list = groups.findViewById(R.id.recyclerview);
        TestBackend.await(() -> TestBackend.showsRows(list, 1));
        list.getChildAt(0).findViewById(R.id.item_count_group_list_btn).performClick();
        Intent opened = shadowOf(groups).getNextStartedActivity();
        assertEquals("一组", opened.getStringExtra("name"));
        // The group row passes the team name and its ID, 21, on to the member list.
        assertEquals(21, opened.getIntExtra("id", 0));

        TestBackend.answer("/MTArea/MTIndex/getCountNumberList.json", "{\"Data\":[{\"EmployeeId\":9,\"EmployeeName\":\"王五\",\"TeamName\":\"一组\"}]}");
        CountGroupNumberListActivity members = Robolectric.buildActivity(CountGroupNumberListActivity.class, opened).setup().get();
        RecyclerView memberList = members.findViewById(R.id.recyclerview);
        TestBackend.await(() -> TestBackend.showsRows(memberList, 1));
        // The member-list request, the second one recorded, asks for TeamId=21.
        assertTrue(TestBackend.requests().get(1).contains("TeamId=21"));
        assertEquals("一组", text(members, R.id.title_text));
        memberList.getChildAt(0).findViewById(R.id.item_count_group_list_btn).performClick();
        Intent info = shadowOf(members).getNextStartedActivity();
        assertEquals(CountInfoActivity.class.getName(), info.getComponent().getClassName());
        // The member's EmployeeId 9 and name are passed on to the counts screen.
        assertEquals(9, info.getIntExtra("id", 0));
        assertEquals("王五", info.getStringExtra("name"));
    }
}
