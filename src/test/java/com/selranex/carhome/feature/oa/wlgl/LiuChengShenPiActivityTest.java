/*
 * Follows the approval flow from the pending list to the details page, where each code has a
 * switch and the approve button sends the codes whose switch is on. The trace below shows the
 * codes start switched on. Turning both off blocks approval with a toast, and turning A2 back on
 * sends only A2.
 */
package com.selranex.carhome.feature.oa.wlgl;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.selranex.carhome.feature.oa.wlgl.Wlgl.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiuChengShenPiActivityTest {

    @Test
    public void pendingCodesAreApprovedAsSelected() throws Exception {
        signIn();
        answer("xingzhengshenpi", "{\"code\":\"1\",\"info\":[{\"id\":1,\"name\":\"证件\",\"materiel_list\":"
                + "[{\"id\":33,\"name\":\"登记证书\",\"code_list\":[\"A1\",\"A2\"]}]}]}");
        answer("xingzhengshenpiResult", "{\"code\":\"1\",\"msg\":\"审批完成\"}");
        LiuChengShenPiActivity list = Robolectric.buildActivity(LiuChengShenPiActivity.class).setup().get();
        // The pending list loads on start.
        assertEquals("empId=7&phone=13800000000&whId=3", sent("xingzhengshenpi"));
        // Waits on titleList, which is filled from the reply.
        TestBackend.await(() -> list.titleList.size() == 1);
        RecyclerView groups = rows(list.findViewById(R.id.rv_xingzhengshenhe_liebiao));
        // Group name, four spaces, then its material count in brackets: one material gives (1).
        assertEquals("证件    (1)", ((TextView) groups.getChildAt(0).findViewById(R.id.item_oa_wlgl_xzsh_list_title_text)).getText().toString());
        groups.getChildAt(0).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();

        LiuChengShenPiDetailsActivity activity = Robolectric.buildActivity(LiuChengShenPiDetailsActivity.class, details).setup().get();
        RecyclerView codes = rows(activity.findViewById(R.id.recyclerView_oa_wlgl_liuchengshenpi_details));
        // Three rows for one material with codes A1 and A2; rows 1 and 2 hold the switches for A1
        // and A2.
        assertEquals(3, codes.getChildCount());
        codes.getChildAt(1).findViewById(R.id.item_liuchengshenpidetails_content_switch).performClick();
        codes.getChildAt(2).findViewById(R.id.item_liuchengshenpidetails_content_switch).performClick();
        // Both switches are now off, so approval is refused.
        click(activity, R.id.textView_oa_wlgl_liuchengshenpi_details_tongyi);
        assertEquals("请至少选择一个物料！！！", TestToasts.latest());

        codes.getChildAt(2).findViewById(R.id.item_liuchengshenpidetails_content_switch).performClick();
        click(activity, R.id.textView_oa_wlgl_liuchengshenpi_details_tongyi);

        // status=1 means approve, and only A2 is sent, the one switch turned back on.
        assertEquals("empId=7&phone=13800000000&status=1&codes=A2", sent("xingzhengshenpiResult"));
        awaitDialog(R.id.dialog_confirm_yes);
        dialog().findViewById(R.id.dialog_confirm_yes).performClick();
        // Confirming the success dialog closes the details page.
        assertTrue(activity.isFinishing());
    }
}
