/*
 * Tests the contract management screen, whose tabs reuse one list request and differ only in its
 * IsSuccess parameter. Its answer wraps the contract array as a JSON string inside JSON, built
 * here with escapedJson. Setup answers the first page with one contract and waits for that request
 * without running the main looper. It then swaps the answer to an empty array before the app sees
 * the first one, so later page requests add no rows. The screen and list fields set up there are
 * shared by both tests.
 */
package com.selranex.carhome.feature.bggl;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.OfficeTests;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.base.BaseWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.selranex.carhome.feature.OfficeTests.awaitRequests;
import static com.selranex.carhome.feature.OfficeTests.escapedJson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContractManagementTest {

    /**
     * The single path both tabs request; the recorded requests tell the tabs apart by IsSuccess=0
     * or IsSuccess=1.
     */
    private static final String LIST = "/MTArea/CarMes/GetSignListJson.json";
    private ContractManagementActivity screen;
    private RecyclerView list;

    @Before
    public void openTheFirstTab() throws Exception {
        TestBackend.start();
        OfficeTests.grantPermissions();
        SPUtils.getInstance().put("username", "13800000009");
        // signData holds a string whose content is the contract array, so the app has to parse it
        // a second time to get the rows.
        TestBackend.answer(LIST, "{\"yu\":\"0\",\"signData\":" + escapedJson("[{\"Id\":5,\"IsSuccess\":0,"
                + "\"CustomerName\":\"Wang\",\"CarType\":\"sedan\",\"ApplyNo\":\"A5\",\"SingUrl\":\"http://sign/5\"}]") + "}");
        screen = Robolectric.setupActivity(ContractManagementActivity.class);
        list = screen.findViewById(R.id.rv);
        // The app has not consumed the first answer yet, so swapping the answer now affects only
        // later requests, and the list stays at one row even if the screen asks for page 2.
        awaitRequests(1);
        TestBackend.answer(LIST, "{\"yu\":\"0\",\"signData\":\"[]\"}");
        OfficeTests.awaitRows(list, 1, R.id.tv_sign_name);
    }

    @Test
    public void theFirstTabListsTheContractsToSignAndOpensTheSigningPage() throws Exception {
        // The phone stored as username is sent as EmployeeTel, along with page 1 and IsSuccess=0
        // for the first tab.
        assertTrue(TestBackend.requests().get(0).contains("EmployeeTel=13800000009&page=1&IsSuccess=0"));
        TextView name = list.getChildAt(0).findViewById(R.id.tv_sign_name);
        assertEquals("Wang", name.getText().toString());

        // The go-sign button in the row starts the web screen with the contract's SingUrl as URL
        // and the title asserted below.
        list.getChildAt(0).findViewById(R.id.tv_go_sign).performClick();
        Intent sign = shadowOf(screen).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("http://sign/5", sign.getStringExtra("URL"));
        assertEquals("签约", sign.getStringExtra("title"));
    }

    @Test
    public void aSignedContractOpensItsDetailOrTellsWhyNot() throws Exception {
        // Registered before the second tab is selected, so the first request of that tab gets the
        // signed contract of Zhao.
        TestBackend.answer(LIST, "{\"yu\":\"0\",\"signData\":" + escapedJson("[{\"Id\":6,\"IsSuccess\":1,"
                + "\"CustomerName\":\"Zhao\",\"CarType\":\"suv\",\"ApplyNo\":\"A6\"}]") + "}");
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The same ordering as in setup: wait for the tab's request, then empty the answer so
        // later pages stay empty.
        TestBackend.await(() -> TestBackend.requests().stream().anyMatch(r -> r.contains("page=1&IsSuccess=1")));
        TestBackend.answer(LIST, "{\"yu\":\"0\",\"signData\":\"[]\"}");
        // Signed rows name the customer in tv_name rather than tv_sign_name, so this waits for the
        // second tab's row layout showing Zhao instead of the stale row of Wang.
        TestBackend.await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_name) != null
                && "Zhao".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString()));
        assertTrue(TestBackend.requests().stream().anyMatch(r -> r.contains("page=1&IsSuccess=1")));

        // Status 1 with a link makes the row click open that link in a web screen titled as
        // asserted below.
        TestBackend.answer("/MTArea/CarMes/CheckContract.json", "{\"status\":1,\"link\":\"http://pdf/6\",\"info\":\"\",\"error\":\"\"}");
        list.getChildAt(0).performClick();
        TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("http://pdf/6", detail.getStringExtra("URL"));
        assertEquals("详情", detail.getStringExtra("title"));
        // Requests are recorded as the path, a tab, a dash, a tab and the parameters; id=6 is the
        // Id of the clicked contract.
        assertTrue(TestBackend.requests().stream().anyMatch(r -> r.contains("/CheckContract\t-\tid=6")));

        // With status 0 the screen starts nothing and shows the error text as a toast.
        TestBackend.answer("/MTArea/CarMes/CheckContract.json", "{\"status\":0,\"link\":\"http://pdf/6\",\"info\":\"\",\"error\":\"未签约\"}");
        list.getChildAt(0).performClick();
        TestBackend.await(() -> "未签约".equals(TestToasts.latest()));
    }
}
