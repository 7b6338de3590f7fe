/*
 * Exercises the loan application list screen against canned backend replies: totals, a list of
 * applications, and an exam list shown under another tab. Row 0 of the list holds the tab bar and
 * the new-application button, so data rows start at index 1. Each test clicks a view in a row and
 * checks the next started screen: the read-only detail screen with the application's id and state,
 * a product web form whose URL joins the base address, employee id and application id, the lender
 * form for an exam row, a calculator URL with the stored area, and the new-application screen.
 */
package com.selranex.carhome.feature.xdsp;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.xdsp.rent_application.CarType1Activity;
import com.selranex.carhome.feature.xdsp.rent_application.PreApplicationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApplMainActivityTest {

    private String base;
    private ApplMainActivity screen;

    @Before
    public void start() throws Exception {
        // Keeps the base address the backend returns, since every expected web URL starts with it.
        base = TestBackend.start();
        // Employee id 7 and the area are stored before the screen is built, because both appear in
        // the URLs the tests expect.
        SPUtils.getInstance().put("Id", 7);
        SPUtils.getInstance().put("User_Area", "华北");
        // Replies for the totals, the application list and the exam list are registered before the
        // screen is built, so they are in place when it loads.
        TestBackend.answer("/MTArea/Audit/GetExamineStatisticsDataJson.json", "{\"Sum1\":1,\"Sum2\":2,\"Sum3\":3}");
        TestBackend.answer("/MTArea/Audit/GetApplyPaperListJson.json",
                "{\"yu\":0,\"data\":[{\"Id\":12.0,\"CustomerName\":\"王五\",\"State\":1,\"ZiFang\":\"2\"}]}");
        TestBackend.answer("/MTArea/Audit/GetExaListJson.json",
                "{\"data\":[{\"ID\":21,\"Exa_Name\":\"赵六\",\"ZiFangType\":5,\"RefuseReason\":\"资料不全\"}]}");
        screen = Robolectric.buildActivity(ApplMainActivity.class).setup().get();
        // Row 0 exists before any data arrives, so a child count above 1 means at least one
        // application row has been laid out.
        TestBackend.await(() -> Screens.laidOut(list()).getChildCount() > 1);
    }

    private RecyclerView list() {
        return screen.findViewById(R.id.rv);
    }

    @Test
    public void theApplicationsTabListsTheApplicationsAndOpensOneForReading() {
        assertTrue(Screens.texts(list()).contains("王五"));
        Screens.inRow(list(), 1, R.id.ll_detail).performClick();

        Intent detail = Screens.nextScreen(screen);
        assertEquals(PreApplicationActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is opened in read-only mode through the "detail" flag, with the row's
        // id and state as extras.
        assertTrue(detail.getBooleanExtra("detail", false));
        // The reply's Id 12.0 is passed on as the string "12.0", while the product form URL in the
        // next test carries 12.
        assertEquals("12.0", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("state", 0));
    }

    @Test
    public void anApplicationsProductFormCarriesTheApplication() throws Exception {
        // One product with a relative BDUrl; the expected form URL joins it to the base with
        // Id=-1, employee id 7 and ApplyId=12.
        TestBackend.answer("/MTArea/Audit/getSQBUrl.json",
                "{\"status\":1,\"bdilist\":[{\"Name\":\"广汇\",\"BDUrl\":\"/MTArea/Audit/GH\",\"TubiaoUrl\":\"\"}]}");
        Screens.inRow(list(), 1, R.id.ll_bd).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);

        RecyclerView products = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler);
        Screens.inRow(products, 0, R.id.bt_select).performClick();
        assertEquals(base + "/MTArea/Audit/GH?Id=-1&EmployeeId=7&ApplyId=12", Screens.nextScreen(screen).getStringExtra("URL"));
        // The product request must carry id=2, which matches the clicked application's ZiFang
        // value.
        assertTrue(TestBackend.requests().toString().contains("getSQBUrl\t-\tid=2"));
    }

    @Test
    public void theExamTabsOpenTheFormOfTheLender() throws Exception {
        ((TabLayout) Screens.inRow(list(), 0, R.id.tab_layout)).getTabAt(2).select();
        // Selecting tab index 2 sends a new exam-list request with num=1&page=1; the test waits
        // until the refused row's reason text is on screen before clicking it.
        TestBackend.await(() -> Screens.texts(Screens.laidOut(list())).contains("资料不全"));

        Screens.inRow(list(), 1, R.id.ll_item).performClick();
        // For the exam row with ZiFangType 5 the expected URL is the ZhongYuanForm path with the
        // row ID 21 and employee id 7.
        assertEquals(base + "/MTArea/Audit/ZhongYuanForm?Id=21&EmployeeId=7", Screens.nextScreen(screen).getStringExtra("URL"));
        assertTrue(TestBackend.requests().toString().contains("num=1&page=1"));
    }

    @Test
    public void theCalculatorAndTheNewApplicationButton() {
        screen.findViewById(R.id.iv_cu).performClick();
        // The calculator icon's URL carries the stored area as a plain query value; the
        // new-application button sits in row 0 beside the tabs.
        assertEquals(base + "/MTApp/Calculation/ShangYongChe?Area=华北", Screens.nextScreen(screen).getStringExtra("URL"));

        Screens.inRow(list(), 0, R.id.bt_form).performClick();
        assertEquals(CarType1Activity.class.getName(), Screens.nextScreen(screen).getComponent().getClassName());
    }
}
