/*
 * Robolectric tests of the transfer-order listing screen, run against a test backend that serves
 * canned JSON per request path and records every request it gets. The shared setup stores employee
 * id 7 and answers the first list request with one order. It then opens the screen and waits for
 * that request. Only after that does it switch the list answer to an empty page and wait for the
 * single row, so any load-more after that adds no rows. Each test then drives clicks and checks
 * the toasts, dialogs, started intents and recorded request strings.
 */
package com.selranex.carhome.feature.gpfw;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.OfficeTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.selranex.carhome.feature.OfficeTests.awaitRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListingApplicationTest {

    /**
     * Request path the screen uses for the unfiltered list. Tests re-answer it to control what
     * each later page returns.
     */
    private static final String LIST = "/MTArea/Transfer/ListData.json";
    /**
     * An empty page with total 0, used so load-more requests after the first page bring in
     * nothing.
     */
    private static final String EMPTY = "{\"data\":[],\"gua\":[],\"total\":0,\"yu\":0}";
    private ListingApplicationActivity screen;
    private RecyclerView list;

    /**
     * Builds one order object. The phone is "1380000000" followed by the id, so id 1 gives
     * 13800000001, the number the dial test expects. SubmitTime uses the "/Date(ms)/" form.
     */
    private static String order(int id, int status, String name) {
        return "{\"ID\":" + id + ",\"Status\":" + status + ",\"TransferName\":\"" + name
                + "\",\"TransferTel\":\"1380000000" + id + "\",\"SubmitTime\":\"/Date(1500000000000)/\"}";
    }

    /**
     * Reads the person name from the first laid-out row. It throws if no row view is attached yet,
     * so callers wait for rows first.
     */
    private String firstName() {
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_person)).getText().toString();
    }

    @Before
    public void open() throws Exception {
        TestBackend.start();
        OfficeTests.grantPermissions();
        // The stored Id is what appears as EmployeeId=7 in the recorded request parameters.
        SPUtils.getInstance().put("Id", 7);
        TestBackend.answer(LIST, "{\"data\":[" + order(1, 0, "Qian") + "],\"gua\":[],\"total\":1,\"yu\":0}");
        screen = Robolectric.setupActivity(ListingApplicationActivity.class);
        list = screen.findViewById(R.id.rv);
        awaitRequests(1);
        // The first request has already been sent with the one-order answer, so switching here
        // only affects later list requests.
        TestBackend.answer(LIST, EMPTY);
        OfficeTests.awaitRows(list, 1, R.id.tv_person);
    }

    @Test
    public void theListShowsTheOrdersAndTakingOneReloadsIt() throws Exception {
        // The setup's first request asks for page 1 for employee 7.
        assertTrue(TestBackend.requests().get(0).contains("EmployeeId=7&page=1"));
        assertEquals("Qian", firstName());
        assertEquals("接单", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());

        // Tapping the right-hand area of a row starts a dial intent for that order's phone number.
        list.getChildAt(0).findViewById(R.id.ll_right).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals("tel:13800000001", dial.getData().toString());

        // The answer is registered before the click, because the request is only sent once the
        // dialog is confirmed.
        TestBackend.answer("/MTArea/Transfer/Robbing.json", "{\"status\":1,\"info\":\"接单成功\"}");
        list.getChildAt(0).findViewById(R.id.tv_status).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定接单吗？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.bt_yes).performClick();
        TestBackend.await(() -> "接单成功".equals(TestToasts.latest()));
        // Recorded requests separate path and parameters with "\t-\t", so this match pins the
        // taken order id 1 to the Robbing call.
        assertTrue(TestBackend.requests().stream().anyMatch(r -> r.contains("/Robbing\t-\tId=1&EmployeeId=7")));
        // A successful take reloads page 1. With the setup's own request, that makes two page-1
        // list requests in total.
        TestBackend.await(() -> TestBackend.requests().stream().filter(r -> r.contains("/ListData\t-\tEmployeeId=7&page=1")).count() == 2);
    }

    @Test
    public void aFailedPageIsAskedForAgainOnTheNextLoadMore() throws Exception {
        // Waits for the setup's request and the one that follows it before the filter is used.
        TestBackend.await(() -> TestBackend.requests().size() == 2);
        TestBackend.answer(LIST, "{\"data\":[" + order(1, 0, "Qian") + "],\"gua\":[],\"total\":1,\"yu\":0}");
        screen.findViewById(R.id.ll_type).performClick();
        // Picking the first filter entry triggers a fresh list request, which is answered with one
        // order.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_1).performClick();
        awaitRequests(3);
        // Page 2 first comes back without data, then fails; each time the next load-more asks for it again.
        TestBackend.answer(LIST, "{}");
        TestBackend.await(() -> TestBackend.requests().size() >= 4);
        TestBackend.answer(LIST, "not json");
        // Each wait rebinds the rows so that load-more can fire again. The loop continues until
        // the fifth and then the sixth request have been recorded.
        for (int n = 5; n <= 6; n++) {
            int requests = n;
            TestBackend.await(() -> {
                list.getAdapter().notifyDataSetChanged();
                return TestBackend.requests().size() >= requests;
            });
        }
        // Indices 3 to 5 are the fourth, fifth and sixth requests: the empty reply, the unparsable
        // reply and the retry. All three must ask for page 2.
        for (int i = 3; i <= 5; i++) {
            assertTrue(TestBackend.requests().get(i), TestBackend.requests().get(i).contains("EmployeeId=7&page=2"));
        }
    }

    @Test
    public void theFilterShowsTheOrdersOfOneStatusAndMineOpensMyOrders() throws Exception {
        // The filtered endpoint returns its orders in "gua", and the test expects the row to come
        // from there.
        TestBackend.answer("/MTArea/Transfer/getListData.json", "{\"data\":[],\"gua\":[" + order(2, 2, "Sun") + "],\"total\":1,\"yu\":0}");
        screen.findViewById(R.id.ll_type).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The second filter entry requests status 2 and relabels the filter as "已办理".
        popup.getContentView().findViewById(R.id.tv_2).performClick();
        TestBackend.await(() -> "Sun".equals(firstName()));
        assertEquals("已办理", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        assertTrue(TestBackend.requests().stream().anyMatch(r -> r.contains("/getListData\t-\tstatus=2&EmployeeId=7")));

        screen.findViewById(R.id.bt_mine).performClick();
        // The "mine" button starts my-orders for a result, so it is read as a for-result intent.
        Intent mine = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MyOrderActivity.class.getName(), mine.getComponent().getClassName());
    }
}
