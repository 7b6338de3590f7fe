/*
 * Follows current stock from its grouped list to an entry list and then to a batch detail page,
 * building each screen from the intent the previous one started. Groups load by time on start, and
 * the switch reloads them by type. Each group title is its name plus the sum of its entries'
 * counts, and tapping a group passes its entries as a parcelable list.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.data.model.DangQianKunCunSendInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.selranex.carhome.feature.oa.wlgl.Wlgl.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DangQianKuCunFirstListActivityTest {

    /**
     * List screen built in setup, after the by-time groups are shown.
     */
    private DangQianKuCunFirstListActivity activity;

    @Before
    public void open() throws Exception {
        signIn();
        answer("getDangQianKuCunNewForTime", "{\"code\":\"1\",\"info\":[{\"name\":\"2026-12\",\"bomlist\":"
                + "[{\"id\":\"b1\",\"name\":\"钥匙\",\"num\":2},{\"id\":\"b2\",\"name\":\"证书\",\"num\":3}]}]}");
        answer("getDangQianKuCunNewForType", "{\"code\":\"1\",\"info\":[{\"name\":\"钥匙类\",\"bomlist\":"
                + "[{\"id\":\"b3\",\"name\":\"钥匙\",\"num\":4}]}]}");
        activity = Robolectric.buildActivity(DangQianKuCunFirstListActivity.class).setup().get();
        // The by-time load starts on creation, with byTime=true.
        assertEquals("empId=7&phone=13800000000&byTime=true&whId=3", sent("getDangQianKuCunNewForTime"));
        TestBackend.await(() -> TestBackend.showsRows(groups(), 1));
    }

    private RecyclerView groups() {
        return rows(activity.findViewById(R.id.rv_dangqiankucun_liebiao));
    }

    /**
     * Taps the first group and returns the entries parceled under sendkucun in the started intent.
     */
    private List<DangQianKunCunSendInfo> tapGroup() {
        groups().getChildAt(0).performClick();
        return shadowOf(activity).getNextStartedActivity().getParcelableArrayListExtra("sendkucun");
    }

    @Test
    public void aStockGroupOpensItsEntriesAndAnEntryItsBatch() throws Exception {
        // The title sums the counts: 2 plus 3 gives 2026-12(5).
        assertEquals("2026-12(5)", ((TextView) groups().getChildAt(0).findViewById(R.id.item_oa_wlgl_dqkc_list_title_text)).getText().toString());
        answer("getPiCiDetails", "{\"code\":\"1\",\"info\":[{\"bar_code\":\"WL-9\",\"matr_name\":\"钥匙\"}]}");
        groups().getChildAt(0).performClick();
        Intent entries = shadowOf(activity).getNextStartedActivity();

        DangQianKuCunListActivity list = Robolectric.buildActivity(DangQianKuCunListActivity.class, entries).setup().get();
        RecyclerView rows = rows(list.findViewById(R.id.rv_oa_bggl_dangqiankucun_list));
        // Two rows, one for each entry of the tapped group.
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(1).performClick();
        Intent batch = shadowOf(list).getNextStartedActivity();
        // The second entry's id, b2, travels under the btrch extra.
        assertEquals("b2", batch.getStringExtra("btrch"));

        DangQianKuCunThirdActivity third = Robolectric.buildActivity(DangQianKuCunThirdActivity.class, batch).setup().get();
        // The batch page asks for that batch's details as soon as it starts.
        assertEquals("empId=7&phone=13800000000&batch=b2&whId=3", sent("getPiCiDetails"));
        TestBackend.await(() -> TestBackend.showsRows(rows(third.findViewById(R.id.rv_third_dangqiankucun_liebiao)), 1));
    }

    @Test
    public void aTapWhileSwitchingOpensTheGroupShown() throws Exception {
        activity.findViewById(R.id.tv_bar_yijianqiehuan).performClick();
        // The switch was tapped, but its reply is not shown yet, so the tap still opens the
        // by-time group, b1.
        assertEquals("b1", tapGroup().get(0).getId());

        // Only the call matters here; its returned body is not compared.
        sent("getDangQianKuCunNewForType");
        // Waits for the by-type title: one entry with a count of 4 gives 钥匙类(4).
        TestBackend.await(() -> "钥匙类(4)".equals(((TextView) groups().getChildAt(0)
                .findViewById(R.id.item_oa_wlgl_dqkc_list_title_text)).getText().toString()));
        // Once that group is shown, the tap opens the by-type group, b3.
        assertEquals("b3", tapGroup().get(0).getId());
    }
}
