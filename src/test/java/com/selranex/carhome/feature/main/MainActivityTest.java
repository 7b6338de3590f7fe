/*
 * Tests the home screen against a scripted home answer. open runs before each test: it clears the
 * preferences, stores the user fields with the check right set, scripts the home answer, and only
 * builds the controller. show runs setup later, so a test can change preferences first, and it
 * waits until the notice text appears. opens clicks a view and returns the class of the screen
 * started. firstEntranceOf opens a tile's dialog, checks its title and picks the first row. The
 * tests cover the displayed fields, button targets, rights checks, the visit service and the back
 * confirmation.
 */
package com.selranex.carhome.feature.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.bggl.DailyConferenceManageActivity;
import com.selranex.carhome.feature.bggl.DailyReportManageActivity;
import com.selranex.carhome.feature.csgl.CarDealerManageActivity;
import com.selranex.carhome.feature.gpfw.ListingApplicationActivity;
import com.selranex.carhome.feature.notice.NoticeDetailActivity;
import com.selranex.carhome.feature.notice.NoticeListActivity;
import com.selranex.carhome.feature.service.VisitService;
import com.selranex.carhome.feature.xdsp.CreditAuthorizationActivity;
import com.selranex.carhome.feature.xdsp.rent_application.ApplicationListActivity;
import com.selranex.carhome.feature.ybjc.cysc.CarInfoUploadActivity;
import com.selranex.carhome.feature.ybjc.cysh.ApprovalCarInfoActivity;
import com.selranex.carhome.feature.zhgl.AccountManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This is built in open and set up only by show.
     */
    private ActivityController<MainActivity> controller;
    private Activity main;

    @Before
    public void open() throws Exception {
        TestBackend.start();
        // Clearing the preferences first keeps values stored by other tests out of this one.
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("username", "13800000000");
        SPUtils.getInstance().put("Name", "张三");
        SPUtils.getInstance().put("Id", 7);
        SPUtils.getInstance().put("isCheckUser", "是");
        // The Ida fields fill the greeting, slogan and notice views. NoticeID 12 is later passed
        // to the notice detail screen.
        TestBackend.answer("/MTArea/MTIndex/homeIndex.json", "{\"Ida\":{\"titleEE\":\"用心服务\",\"Notice\":\"周五开会\","
                + "\"NoticeID\":12,\"TimeStr\":\"下午好\"},\"tag\":{}}");
        controller = Robolectric.buildActivity(MainActivity.class);
    }

    private Activity show() throws Exception {
        main = controller.setup().get();
        // The notice text appearing shows that the home answer has been applied.
        TestBackend.await(() -> "周五开会".equals(TestScreens.text(main, R.id.textView_Main_Gong_Gao)));
        return main;
    }

    private String opens(int id) throws Exception {
        main.findViewById(id).performClick();
        return TestScreens.nextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheUserAndTheHomeAnswer() throws Exception {
        show();
        assertEquals("张三", TestScreens.text(main, R.id.textView_Main_name));
        assertEquals("下午好", TestScreens.text(main, R.id.textView_Main_Da_ZhaoHu));
        assertEquals("用心服务", TestScreens.text(main, R.id.textView_Main_XuanChuan_Yu));
        String request = TestBackend.requests().get(0);
        // The first request is the home request, whose query holds isCheckUser, username and Name
        // in that order.
        assertTrue(request, request.contains("isCheckUser=是&username=13800000000&Name=张三"));
    }

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        show();
        assertEquals(CreditAuthorizationActivity.class.getName(), opens(R.id.baodan));
        assertEquals(CarDealerManageActivity.class.getName(), opens(R.id.cheshang));
        assertEquals(DailyReportManageActivity.class.getName(), opens(R.id.ribao));
        assertEquals(CarInfoUploadActivity.class.getName(), opens(R.id.cheyuan));
        assertEquals(ListingApplicationActivity.class.getName(), opens(R.id.linearLayout_Main_GuaPai_FuWU));
        assertEquals(AccountManageActivity.class.getName(), opens(R.id.linarLayout_zhanghu_guanli));
        assertEquals(NoticeListActivity.class.getName(), opens(R.id.textView_Main_More));
        main.findViewById(R.id.textView_Main_Gong_Gao).performClick();
        Intent notice = TestScreens.nextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        // The notice id arrives as an int extra, 12, taken from NoticeID in the home answer.
        assertEquals(12, notice.getIntExtra("id", 0));
    }

    @Test
    public void theCheckScreensNeedTheCheckRight() throws Exception {
        // This overrides the "是" value stored in open, and it must come before show because setup
        // reads it.
        SPUtils.getInstance().put("isCheckUser", "否");
        show();
        main.findViewById(R.id.linearLayout_Main_YanBao_JianCe).performClick();
        assertEquals("无车源检测权限", TestToasts.latest());
        assertEquals(null, ShadowDialog.getLatestDialog());
        main.findViewById(R.id.cheyuan).performClick();
        // Every started intent is drained. Any with a component must not be the car-info upload
        // screen.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().equals(CarInfoUploadActivity.class.getName()));
        }
    }

    @Test
    public void theConferenceEntranceOpensOnlyWithItsRight() throws Exception {
        show();
        main.findViewById(R.id.linearLayout_Main_BanGong_GuanLi).performClick();
        Dialog dialog = TestScreens.shownDialog();
        assertEquals("办公管理", TestScreens.text(dialog, R.id.tv_title));
        RecyclerView list = dialog.findViewById(R.id.rv_recycler);

        // With IsCXH 0 the first row only shows a toast, which is awaited because the answer is
        // asynchronous.
        TestBackend.answer("/MTArea/MTIndex/getIsCXH.json", "{\"IsCXH\":0}");
        TestScreens.clickRow(list, 0);
        TestBackend.await(() -> "无晨夕会管理权限".equals(TestToasts.latest()));

        TestBackend.answer("/MTArea/MTIndex/getIsCXH.json", "{\"IsCXH\":1}");
        // With IsCXH 1 the same row opens the conference screen. Request index 1 is the first
        // rights check, after the home request at index 0.
        TestScreens.clickRow(list, 0);
        assertEquals(DailyConferenceManageActivity.class.getName(),
                TestScreens.nextStartedActivity().getComponent().getClassName());
        assertTrue(TestBackend.requests().get(1).contains("EmployeeId=7"));
    }

    private String firstEntranceOf(int tile, String title) throws Exception {
        main.findViewById(tile).performClick();
        Dialog dialog = TestScreens.shownDialog();
        assertEquals(title, TestScreens.text(dialog, R.id.tv_title));
        TestScreens.clickRow(dialog.findViewById(R.id.rv_recycler), 0);
        // Picking a row must also dismiss the dialog.
        assertTrue(!dialog.isShowing());
        return TestScreens.nextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theCreditAndCheckTilesListTheirEntrances() throws Exception {
        show();
        assertEquals(ApplicationListActivity.class.getName(), firstEntranceOf(R.id.linearLayout_Main_XinDai_ShenPi, "信贷审批"));
        assertEquals(ApprovalCarInfoActivity.class.getName(), firstEntranceOf(R.id.linearLayout_Main_YanBao_JianCe, "延保检测"));
    }

    @Test
    public void theCreditTileOffersNoEntranceThatNeedsARecord() throws Exception {
        show();
        main.findViewById(R.id.linearLayout_Main_XinDai_ShenPi).performClick();
        RecyclerView list = TestScreens.shownDialog().findViewById(R.id.rv_recycler);
        // The credit dialog lists exactly one entrance.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void startsTheVisitServiceWhenOnWatch() throws Exception {
        // OnWatch must be stored before show, because setup reads it.
        SPUtils.getInstance().put("OnWatch", 1);
        show();
        // Advancing the clock by three seconds lets delayed work that starts the service run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent service;
        // Other started services are skipped until VisitService turns up or the queue runs out.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && !VisitService.class.getName().equals(service.getComponent().getClassName()));
        assertTrue(service != null);
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        show();
        main.onBackPressed();
        Dialog dialog = TestScreens.shownDialog();
        assertEquals("确定退出吗？", TestScreens.text(dialog, R.id.tv_title));
        // Confirming the exit dialog must finish the screen.
        dialog.findViewById(R.id.bt_yes).performClick();
        assertTrue(main.isFinishing());
    }
}
