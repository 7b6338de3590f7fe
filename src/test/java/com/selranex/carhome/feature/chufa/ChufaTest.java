/*
 * Tests the penalty list and detail screens. Setup answers the summary and search requests, builds
 * the list and waits for at least two page-1 searches, two module entries and some list rows. It
 * then empties the search answer, so later searches return no rows unless a test sets another
 * answer. searches collects only the search requests, so the tests can match their parameters as
 * one text.
 */
package com.selranex.carhome.feature.chufa;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.feature.OfficeTests;
import com.selranex.carhome.feature.chufa.activity.ChufaActivity;
import com.selranex.carhome.feature.chufa.activity.ChufaDetailActivity;
import com.selranex.carhome.feature.oa.QingJiaWebViewActivity;
import com.selranex.carhome.utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChufaTest {

    private ChufaActivity list;

    @Before
    public void showList() throws Exception {
        TestBackend.start();
        SPUtils.getInstance().put("username", "13800000009");
        SPUtils.getInstance().put("Id", 7);
        TestBackend.answer("/MTArea/Punish/ChufaInfo.json", "{\"DaySum\":1,\"MonthSum\":2,\"ChongDiSum\":3,\"PunishModuleList\":[\"考勤\"]}");
        TestBackend.answer("/MTArea/Punish/ChufaSearch.json", "{\"PunFine\":50.0,\"totalCount\":1,\"PunList\":[{\"ID\":9,"
                + "\"PunishTitle\":\"迟到\",\"Fine\":50,\"CreateTime\":\"2026-12-01\",\"Note\":\"晚到十分钟\",\"IsRead\":0}]}");
        list = Robolectric.setupActivity(ChufaActivity.class);
        // split gives one piece more than the number of "PageIndex=1" occurrences, since each
        // request ends with a newline and leaves text after the last one. So length > 2 means at
        // least two page-1 searches. The module adapter holds one entry more than the answer's
        // single module.
        TestBackend.await(() -> searches().split("PageIndex=1").length > 2 && list.moduleAdapter.getData().size() == 2
                && list.listRecycler.getChildCount() > 0);
        TestBackend.answer("/MTArea/Punish/ChufaSearch.json", "{\"PunList\":[]}");
    }

    /**
     * Joins the search requests one per line, so checks on search parameters are not matched by
     * other requests.
     */
    private static String searches() throws Exception {
        StringBuilder all = new StringBuilder();
        for (String request : TestBackend.requests()) {
            if (request.contains("/ChufaSearch")) {
                all.append(request).append('\n');
            }
        }
        return all.toString();
    }

    @Test
    public void theListShowsTheCountsAndFiltersByModuleAndPeriod() throws Exception {
        // ChongDiSum 3 shows in the total view, while PunFine 50.0 and totalCount 1 make up the
        // count text.
        assertEquals("3", list.totalCountView.getText().toString());
        assertEquals("罚款50.0元 共1条", list.countSortView.getText().toString());
        // The first search sends the stored username with every filter empty and page 1.
        assertTrue(searches(), searches().contains("UserName=13800000009&StartTime=&EndTime=&PunishModule=&KeyWord=&PageIndex=1"));

        // Recent row 2 sets the start date to seven days back. getDateParts(-7) gives year, month
        // and day, joined here with "-", and the next search sends that date with an empty
        // EndTime.
        TestScreens.clickRow(list.recentRecycler, 2);
        String[] weekAgo = DateUtils.getDateParts(-7);
        String start = weekAgo[0] + "-" + weekAgo[1] + "-" + weekAgo[2];
        assertEquals(start, list.startDateView.getText().toString());
        TestBackend.await(() -> searches().contains("StartTime=" + start + "&EndTime="));

        // Module row 1 is the module from the answer; row 0 is the entry the screen adds.
        TestScreens.clickRow(list.moduleRecycler, 1);
        TestBackend.await(() -> searches().contains("PunishModule=考勤&"));

        // Recent row 0 clears the start date again.
        TestScreens.clickRow(list.recentRecycler, 0);
        assertEquals("", list.startDateView.getText().toString());

        // Reset goes back to all modules, so the next search drops the module filter.
        list.searchResetView.performClick();
        // trim drops the last newline; the recorded request ends with a tab and status 200 after
        // the parameters, so this checks the newest search only.
        TestBackend.await(() -> searches().trim().endsWith("PunishModule=&KeyWord=&PageIndex=1\t200"));
    }

    @Test
    public void aFailedSearchStopsTheSpinnerAndAFailedPageIsAskedForAgain() throws Exception {
        // A body that cannot be parsed; the refresh spinner is turned on by hand, and the failed
        // search must still turn it off.
        TestBackend.answer("/MTArea/Punish/ChufaSearch.json", "not json");
        list.refreshLayout.setRefreshing(true);
        list.searchButton.performClick();
        TestBackend.await(() -> !list.refreshLayout.isRefreshing());

        // One row lets a page-2 request happen, and the answer is swapped to an unparsable body
        // once the page-1 search has been sent, so page 2 fails.
        TestBackend.answer("/MTArea/Punish/ChufaSearch.json", "{\"PunList\":[{\"ID\":9,\"PunishTitle\":\"迟到\"}]}");
        int sent = TestBackend.requests().size();
        list.searchButton.performClick();
        OfficeTests.awaitRequests(sent + 1);
        TestBackend.answer("/MTArea/Punish/ChufaSearch.json", "not json");
        // Counts split pieces before waiting; length above pageTwo + 1 means at least two more
        // page-2 requests, so the failed page was asked for again.
        int pageTwo = searches().split("PageIndex=2").length;
        TestBackend.await(() -> {
            // Rebinding the rows lets the adapter trigger loading the next page again.
            list.listRecycler.getAdapter().notifyDataSetChanged();
            return searches().split("PageIndex=2").length > pageTwo + 1;
        });
    }

    @Test
    public void aRowOpensItsDetailWhichMarksItReadAndTheAppealCarriesTheUserId() throws Exception {
        // Clicking row 0 starts the detail screen with the penalty of ID 9.
        TestScreens.clickRow(list.listRecycler, 0);
        Intent detail = TestScreens.nextStartedActivity();
        assertEquals(ChufaDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Registered before the detail screen is built, because it sends the read request as it
        // opens.
        TestBackend.answer("/MTArea/Punish/ChufaInfoRead.json", "{}");
        ChufaDetailActivity shown = Robolectric.buildActivity(ChufaDetailActivity.class, detail).setup().get();
        assertEquals("迟到", TestScreens.text(shown, R.id.item_chufa_list_title));
        // IsRead 0 is shown as the status text asserted here.
        assertEquals("未读", TestScreens.text(shown, R.id.item_chufa_list_status));
        assertEquals("晚到十分钟", TestScreens.text(shown, R.id.item_chufa_list_desc));
        // The detail screen marks the penalty read with a request carrying its ID 9.
        TestBackend.await(() -> TestBackend.requests().toString().contains("/ChufaInfoRead\t-\tID=9"));

        // The appeal button in the list row starts the web screen with a relative URL holding the
        // user Id 7 and the penalty ID 9, without the backend address.
        list.listRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_chufa_list_shensu).performClick();
        Intent appeal = TestScreens.nextStartedActivity();
        assertEquals(QingJiaWebViewActivity.class.getName(), appeal.getComponent().getClassName());
        assertEquals("/MTArea/Approval/PenaltyApplication?userid=7&&PunishId=9", appeal.getStringExtra(QingJiaWebViewActivity.urlExtraKey));
    }
}
