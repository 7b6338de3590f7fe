/*
 * Tests the credit authorization list screen against a local test backend. Setup registers the
 * totals, a one-row exam list and a product list; started() builds the screen and waits until a
 * data row is laid out below row 0, which holds the tabs and the form button. The tests then drive
 * one row per tab: opening a read-only form, picking a product form from a dialog, checking
 * insurance and sending a signing request, downloading a contract PDF and offering it to other
 * apps through a chooser, and showing a status 5 insurance reply. The last test checks that coming
 * back to the screen reloads the list and can page again.
 */
package com.selranex.carhome.feature.xdsp;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.base.BaseWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreditAuthorizationActivityTest {

    /**
     * One exam row with ID 11, a phone and ZiFangType 1; the ID and phone are what the insurance
     * screen and the signing request must receive.
     */
    private static final String ROW = "{\"ID\":11,\"Exa_Name\":\"张三\",\"Exa_Phone\":\"13800000000\",\"ZiFangType\":1}";
    private String base;

    @Before
    public void answers() throws Exception {
        // Keeps the base address, since the expected web URLs start with it; employee id and
        // username are stored for the requests that carry them.
        base = TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
        SPUtils.getInstance().put("username", "zhang");
        TestBackend.answer("/MTArea/Audit/GetExamineStatisticsDataJson.json", "{\"Sum1\":3,\"Sum2\":5,\"Sum3\":9}");
        TestBackend.answer("/MTArea/Audit/GetExaListJson.json", "{\"data\":[" + ROW + "]}");
        TestBackend.answer("/MTArea/Audit/getUrl.json",
                "{\"status\":1,\"bdilist\":[{\"Name\":\"先锋太盟\",\"BDUrl\":\"/MTArea/Audit/Form1\",\"TubiaoUrl\":\"/i.png\"}]}");
    }

    /**
     * The main list; row 0 is not a data row, so the tests click rows at index 1.
     */
    private static RecyclerView list(CreditAuthorizationActivity a) {
        return a.findViewById(R.id.rv);
    }

    /**
     * Runs the full create, start and resume cycle, then waits for a child count above 1, meaning
     * at least one data row follows row 0.
     */
    private static CreditAuthorizationActivity started(ActivityController<CreditAuthorizationActivity> c) throws Exception {
        CreditAuthorizationActivity a = c.setup().get();
        TestBackend.await(() -> Screens.laidOut(list(a)).getChildCount() > 1);
        return a;
    }

    /**
     * Takes the next started screen, requires it to be the shared web view screen, and returns the
     * URL extra it was given.
     */
    private static String startedUrl(CreditAuthorizationActivity a) {
        Intent web = Screens.nextScreen(a);
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("URL");
    }

    @Test
    public void showsTheTotalsAndTheSubmittedApplicationsAndOpensOneReadOnly() throws Exception {
        CreditAuthorizationActivity a = started(Robolectric.buildActivity(CreditAuthorizationActivity.class));
        // The totals arrive in their own request and are shown outside the list, so the test waits
        // on the whole window until the first total, 3, appears.
        TestBackend.await(() -> Screens.texts(a.getWindow().getDecorView()).contains("待放款：3"));

        List<String> shown = Screens.texts(list(a));
        assertTrue(shown.toString(), shown.contains("张三") && shown.contains("总放款：9"));
        // The first tab asks for num=3, page 1, for employee 7; clicking the row opens the
        // AddExamine form in show mode with the row ID.
        assertTrue(TestBackend.requests().toString(), TestBackend.requests().toString().contains("EmployeeId=7&num=3&page=1"));
        Screens.inRow(list(a), 1, R.id.ll_item).performClick();
        assertEquals(base + "/MTArea/Audit/AddExamine?Id=11&EmployeeId=7&action=show", startedUrl(a));
    }

    @Test
    public void theFormButtonOpensTheChosenProductForm() throws Exception {
        CreditAuthorizationActivity a = started(Robolectric.buildActivity(CreditAuthorizationActivity.class));
        Screens.inRow(list(a), 0, R.id.bt_form).performClick();
        // The product dialog is filled after its own request, so the wait requires both a dialog
        // and its recycler; the chosen product's relative BDUrl is joined to the base address.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler) != null);

        Dialog products = ShadowDialog.getLatestDialog();
        RecyclerView choices = products.findViewById(R.id.rv_recycler);
        Screens.inRow(choices, 0, R.id.bt_select).performClick();
        assertEquals(base + "/MTArea/Audit/Form1", startedUrl(a));
    }

    @Test
    public void signingRowsCheckTheInsuranceSendTheSigningAndOpenTheContract() throws Exception {
        TestBackend.answer("/MTArea/Audit/checkBX.json", "{\"status\":1,\"info\":\"ok\"}");
        TestBackend.answer("/MTArea/Audit/SendCreateContractMsg.json", "{\"status\":1,\"info\":\"已发送\"}");
        CreditAuthorizationActivity a = started(Robolectric.buildActivity(CreditAuthorizationActivity.class));
        ((TabLayout) Screens.inRow(list(a), 0, R.id.tl_tab)).getTabAt(2).select();
        // Selecting tab index 2 sends a new list request with num=2; waiting for that request
        // first is needed, because the child count was already above 1 on the first tab.
        TestBackend.await(() -> TestBackend.requests().toString().contains("num=2"));
        TestBackend.await(() -> Screens.laidOut(list(a)).getChildCount() > 1);

        Screens.inRow(list(a), 1, R.id.iv_baoxian).performClick();
        // The one-element array lets the lambda store the intent it finds, since a lambda can only
        // capture effectively final locals.
        Intent[] insurance = new Intent[1];
        // The purchase screen is expected only after the insurance check reply, so the test polls
        // until a next screen exists and then checks it got ID 11 and the row's phone.
        TestBackend.await(() -> (insurance[0] = Screens.nextScreen(a)) != null);
        assertEquals(InsurancePurchaseActivity.class.getName(), insurance[0].getComponent().getClassName());
        assertEquals(11, insurance[0].getIntExtra("ID", 0));
        assertEquals("13800000000", insurance[0].getStringExtra("tel"));

        Screens.inRow(list(a), 1, R.id.ll_qianyue).performClick();
        // The signing click first asks for confirmation; confirming sends the request with row 11
        // and employee 7, and the reply's info text is expected as a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        TestBackend.await(() -> "已发送".equals(TestToasts.latest()));
        assertTrue(TestBackend.requests().toString().contains("Id=11&EmployeeId=7"));
    }

    @Test
    public void aContractIsDownloadedAndHandedToAnotherApp() throws Exception {
        // A contract list with one PDF entry; FileDown answers status 1, and the file path serves
        // bytes that start with a PDF header.
        TestBackend.answer("/MTArea/Audit/getFile.json",
                "{\"CFile\":[{\"ID\":5,\"FilePath\":\"/files/c.pdf\",\"FileName\":\"合同A\",\"DownNum\":0}]}");
        TestBackend.answer("/MTArea/Audit/FileDown.json", "{\"status\":1,\"info\":\"\"}");
        TestBackend.answer("/files/c.pdf", "%PDF-1.4");
        CreditAuthorizationActivity a = started(Robolectric.buildActivity(CreditAuthorizationActivity.class));
        ((TabLayout) Screens.inRow(list(a), 0, R.id.tl_tab)).getTabAt(2).select();
        TestBackend.await(() -> TestBackend.requests().toString().contains("num=2"));
        TestBackend.await(() -> Screens.laidOut(list(a)).getChildCount() > 1);

        Screens.inRow(list(a), 1, R.id.ll_hetong).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler) != null);
        RecyclerView contracts = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler);
        // Opening the contract is expected to download it, report the download with the file ID
        // and stored username, and start a chooser that wraps a view intent with the PDF type.
        Screens.inRow(contracts, 0, R.id.ll_open).performClick();

        Intent[] chooser = new Intent[1];
        // Each call takes the next started intent off the queue, so any intents started before the
        // chooser are passed over until one with the chooser action shows up.
        TestBackend.await(() -> (chooser[0] = shadowOf(a).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        Intent view = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(TestBackend.requests().toString().contains("FileID=5&UserName=zhang"));
    }

    @Test
    public void anInsuranceCheckWithStatus5ShowsTheServersText() throws Exception {
        // A status 5 reply is expected to show the server's info text in a dialog.
        TestBackend.answer("/MTArea/Audit/checkBX.json", "{\"status\":5,\"info\":\"保险已办理\"}");
        CreditAuthorizationActivity a = started(Robolectric.buildActivity(CreditAuthorizationActivity.class));
        ((TabLayout) Screens.inRow(list(a), 0, R.id.tl_tab)).getTabAt(2).select();
        TestBackend.await(() -> TestBackend.requests().toString().contains("num=2"));
        TestBackend.await(() -> Screens.laidOut(list(a)).getChildCount() > 1);

        Screens.inRow(list(a), 1, R.id.iv_baoxian).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("保险已办理"));
    }

    @Test
    public void comingBackStartsThePagesOverAndCanLoadMoreAgain() throws Exception {
        // The first page holds ROW and page 2 answers an empty list; after the screen is left and
        // shown again, the list must show the renamed row and a second page-2 request must follow.
        ActivityController<CreditAuthorizationActivity> c = Robolectric.buildActivity(CreditAuthorizationActivity.class).setup();
        // Waits only for the page 1 request; the later reply is then swapped to an empty list, so
        // the load-more request for page 2 gets no rows.
        waitForRequest("page=1", 1);
        TestBackend.answer("/MTArea/Audit/GetExaListJson.json", "{\"data\":[]}");
        TestBackend.await(() -> TestBackend.requests().toString().contains("page=2"));
        // Lets pending work run before the reply is swapped again, so the empty page 2 is what was
        // handled before leaving.
        Screens.settle();
        TestBackend.answer("/MTArea/Audit/GetExaListJson.json", "{\"data\":[" + ROW.replace("张三", "李四") + "]}");

        // Leaves and returns through the full lifecycle; the reload must hit the new reply that
        // carries the renamed row.
        c.pause().stop().restart().start().resume();
        TestBackend.await(() -> Screens.texts(Screens.laidOut(list(c.get()))).contains("李四"));
        // Exactly two page-2 requests: one before leaving and one after coming back.
        waitForRequest("page=2", 2);
    }

    /** Waits, without running the screen, until count requests carry this text. */
    private static void waitForRequest(String text, int count) throws Exception {
        // Polls up to 500 times at 20 ms, about 10 seconds, and then requires the count to match
        // exactly, so an extra matching request fails the test as well as a missing one.
        for (int i = 0; i < 500 && TestBackend.requests().stream().filter(r -> r.contains(text)).count() < count; i++) {
            Thread.sleep(20);
        }
        assertEquals(count, TestBackend.requests().stream().filter(r -> r.contains(text)).count());
    }
}
