/*
 * Robolectric tests of the new main screen and its home, robot, order and mine fragments, plus the
 * order list and the version cushion screen. host() stores the user fields and registers order and
 * count answers before building the activity, so fragments that load on creation find them. Tests
 * switch tabs by clicking tab views, then check fragment visibility, row text, toasts, started
 * intents and recorded requests. The flag set through VersionHelper decides which home the cushion
 * opens.
 */
package com.selranex.carhome.feature.homenew;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.main.MainActivity;
import com.selranex.carhome.feature.homenew.news.NewsListActivity;
import com.selranex.carhome.feature.homenew.sort.activity.ToolsSortMainActivity;
import com.selranex.carhome.feature.main.newmain.MainNewActivityZ;
import com.selranex.carhome.feature.minenew.count.activity.CountGroupListActivity;
import com.selranex.carhome.feature.minenew.count.activity.CountInfoActivity;
import com.selranex.carhome.feature.minenew.tongxunlu.TongxunluActivity;
import com.selranex.carhome.feature.modules.activity.VersionCushionActivity;
import com.selranex.carhome.feature.ordernew.OrderDetailActivity;
import com.selranex.carhome.feature.ordernew.OrderListActivity;
import com.selranex.carhome.feature.zhgl.AccountManageActivity;
import com.selranex.carhome.helper.VersionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Two orders: State 4 with IsSign 1 shows "已放款" and "已签约", and State -20 shows "系统拒单".
     */
    private static final String ORDERS = "{\"Code\":1,\"Total\":2,\"Data\":["
            + "{\"ID\":31,\"Exa_Name\":\"张三\",\"ProductName\":\"车贷\",\"Exa_Money\":80000,\"LuRuDate\":\"/Date(1500000000000)/\",\"State\":4,\"IsSign\":1},"
            + "{\"ID\":32,\"Exa_Name\":\"李四\",\"ProductName\":\"车贷\",\"Exa_Money\":50000,\"LuRuDate\":\"/Date(1500000000000)/\",\"State\":-20}]}";

    /**
     * Stored Id 7, name and username feed the mine tab and the EmployeeId parameter.
     */
    private static MainNewActivityZ host() throws Exception {
        TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
        SPUtils.getInstance().put("Name", "王五");
        SPUtils.getInstance().put("username", "13800000000");
        TestBackend.answer("/MTArea/Order/getOrderList.json", ORDERS);
        TestBackend.answer("/MTArea/MTIndex/getCountNums.json", "{\"riBaoNum\":\"5\",\"kaoQinNum\":\"20\",\"baiFangNum\":\"3\",\"carNum\":\"2\"}");
        return Robolectric.buildActivity(MainNewActivityZ.class).setup().get();
    }

    @Test
    public void tabsSwitchAndOrderRowsOpenTheirDetail() throws Exception {
        MainNewActivityZ host = host();
        // The home fragment is the one shown when the screen opens.
        assertTrue(host.homeFragment.isVisible());
        host.findViewById(R.id.layout_main_new_z_tab_robot).performClick();
        assertTrue(host.robotFragment.isVisible());
        assertTrue(host.homeFragment.isHidden());

        host.findViewById(R.id.layout_main_new_z_tab_order).performClick();
        RecyclerView list = host.findViewById(R.id.fragment_main_new_home2_rv);
        TestBackend.await(() -> TestBackend.showsRows(list, 2));
        assertTrue(host.robotFragment.isHidden());
        assertEquals("已放款", TestScreens.text(list.getChildAt(0), R.id.item_home_order_state));
        assertEquals("系统拒单", TestScreens.text(list.getChildAt(1), R.id.item_home_order_state));
        assertTrue(TestBackend.requests().stream().anyMatch(r -> r.contains("getOrderList") && r.contains("EmployeeId=7")));
        // Clicking the second row opens order detail with the order ID passed as the string "32".
        TestScreens.clickRow(list, 1);
        Intent detail = TestScreens.nextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("32", detail.getStringExtra("ID"));
    }

    @Test
    public void aPullToRefreshStopsWhenAHomeRequestFails() throws Exception {
        MainNewActivityZ host = host();
        FragmentMainNewHome2 home = host.homeFragment;
        home.refreshLayout.setRefreshing(true);
        // The refresh indicator is set by hand before reloading so the test can watch it being
        // cleared.
        home.refreshAll();
        TestBackend.await(() -> {
            // Each poll advances the main looper by 500 ms so delayed callbacks run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return !home.refreshLayout.isRefreshing();
        });
        // getNewsList has no answer registered, so it is recorded ending in 404. That failed
        // request is what has to stop the refresh.
        assertTrue(TestBackend.requests().stream().anyMatch(r -> r.contains("/getNewsList") && r.endsWith("404")));

        // An unparsable counts answer makes the mine refresh fail, and its indicator must still be
        // cleared.
        TestBackend.answer("/MTArea/MTIndex/getCountNums.json", "not json");
        host.findViewById(R.id.layout_main_new_z_tab_mine).performClick();
        host.mineFragment.swipeRefreshLayout.setRefreshing(true);
        host.mineFragment.refreshData();
        TestBackend.await(() -> !host.mineFragment.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void homeShowsTheFirstUnreadMessageTheCountsAndMoreTools() throws Exception {
        TestBackend.start();
        TestBackend.answer("/MTArea/JGPush/getJGMsgList.json", "{\"MsgList\":[{\"JGMsg\":\"旧消息\",\"JGIsRead\":1},"
                + "{\"JGMsg\":\"新消息\",\"JGCreateTime\":\"2026-12-01\",\"JGIsRead\":0},{\"JGMsg\":\"已读\",\"JGIsRead\":1}]}");
        TestBackend.answer("/MTArea/MTIndex/getCountNums.json", "{\"baoDanNum\":\"12\",\"fangKuanNum\":\"8\",\"yuQiNum\":\"1\"}");
        // Built without host(), so no user fields or order answers are stored for this test.
        MainNewActivityZ host = Robolectric.buildActivity(MainNewActivityZ.class).setup().get();
        // Of three messages, the first unread one, "新消息", is shown, skipping the read ones around
        // it.
        TestBackend.await(() -> "新消息".equals(TestScreens.text(host, R.id.act_uncoming_title)));
        // baoDanNum 12 is shown in the first home count field.
        TestBackend.await(() -> "12".equals(TestScreens.text(host, R.id.frg_home1_mine_1_tv)));
        GridView tools = host.findViewById(R.id.frg_home1_tools_grid);
        TestBackend.await(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return tools.getAdapter().getCount() == 3;
        });
        // Position 2, the last of the three tool entries, opens the tool sorting screen.
        tools.performItemClick(null, 2, 2);
        assertEquals(ToolsSortMainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.home_news_p).performClick();
        assertEquals(NewsListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineShowsTheUserAndOpensItsEntries() throws Exception {
        MainNewActivityZ host = host();
        host.findViewById(R.id.layout_main_new_z_tab_mine).performClick();
        // riBaoNum 5 lands in the mine tab's daily-report field and carNum 2 in its vehicle field.
        TestBackend.await(() -> "5".equals(TestScreens.text(host, R.id.fragment_main_new_home4_byrb)));
        assertEquals("王五", TestScreens.text(host, R.id.fragment_main_new_home4_name));
        assertEquals("13800000000", TestScreens.text(host, R.id.fragment_main_new_home4_phone));
        assertEquals("2", TestScreens.text(host, R.id.fragment_main_new_home4_bycl));

        GridView tools = host.findViewById(R.id.frg_home4_tools_grid);
        // Grid position 2 only shows a "not yet open" toast, while position 8 opens the contacts
        // screen.
        tools.performItemClick(null, 2, 2);
        assertEquals("暂未开放", TestToasts.latest());
        tools.performItemClick(null, 8, 8);
        assertEquals(TongxunluActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.frgament_main_new_home4_setting).performClick();
        assertEquals(AccountManageActivity.class.getName(),
                shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // With the new-main flag on, position 9 opens the version cushion and clears the flag, so
        // the old main is used next.
        VersionHelper.setUseNewMain(true);
        tools.performItemClick(null, 9, 9);
        assertEquals(VersionCushionActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(VersionHelper.shouldUseNewMain());
    }

    @Test
    public void mineCountsAndReportsOpenForTheUser() throws Exception {
        MainNewActivityZ host = host();
        host.findViewById(R.id.layout_main_new_z_tab_mine).performClick();
        GridView tools = host.findViewById(R.id.frg_home4_tools_grid);
        // Position 5 opens the statistics screen, built here from the started intent. The test
        // waits until its counts have loaded.
        tools.performItemClick(null, 5, 5);
        CountInfoActivity counts = Robolectric.buildActivity(CountInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> counts.countNums != null);
        assertEquals("我的统计", TestScreens.text(counts, R.id.title_text));
        tools.performItemClick(null, 6, 6);
        Intent groups = shadowOf(host).getNextStartedActivity();
        assertEquals(CountGroupListActivity.class.getName(), groups.getComponent().getClassName());
        // The group list receives the stored employee Id as its "id" extra.
        assertEquals(7, groups.getIntExtra("id", 0));
    }

    @Test
    public void versionCushionOpensTheChosenHome() {
        // The cushion reads the flag at start-up. True opens MainNewActivityZ and the cushion
        // finishes; false opens MainActivity.
        VersionHelper.setUseNewMain(true);
        Activity cushion = Robolectric.buildActivity(VersionCushionActivity.class).setup().get();
        assertEquals(MainNewActivityZ.class.getName(), shadowOf(cushion).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cushion.isFinishing());
        VersionHelper.setUseNewMain(false);
        cushion = Robolectric.buildActivity(VersionCushionActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(cushion).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderListShowsTheOrderRows() throws Exception {
        TestBackend.start();
        TestBackend.answer("/MTArea/Order/getOrderList.json", ORDERS);
        OrderListActivity screen = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // The order list reuses the home order fragment's list and row ids.
        RecyclerView list = screen.findViewById(R.id.fragment_main_new_home2_rv);
        TestBackend.await(() -> TestBackend.showsRows(list, 2));
        assertEquals("张三", TestScreens.text(list.getChildAt(0), R.id.item_home_order_name));
        assertEquals("已签约", TestScreens.text(list.getChildAt(0), R.id.item_home_order_sign));
    }
}
