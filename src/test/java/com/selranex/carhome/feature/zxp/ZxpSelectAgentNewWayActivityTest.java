/*
 * Tests dealer selection. The screen lists the dealers from its answer and narrows the list as
 * text is typed. It finishes with the clicked dealer's name, phone and id as its result.
 */
package com.selranex.carhome.feature.zxp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ZxpSelectAgentNewWayActivityTest {

    @Test
    public void aDealerFoundByPhoneIsReturned() throws Exception {
        TestBackend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        TestBackend.answer("/MTArea/CarMes/getAgent.json", "{\"agentlist\":[{\"JingUserName\":\"东风车行\",\"Tel\":\"13800000001\",\"UserID\":7},"
                + "{\"JingUserName\":\"南山汽贸\",\"Tel\":\"13900000002\",\"UserID\":9}]}");
        ZxpSelectAgentNewWayActivity activity = Robolectric.buildActivity(ZxpSelectAgentNewWayActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_list);
        // Both dealers must be listed before filtering, or the count below would prove nothing.
        TestBackend.await(() -> rv.getAdapter().getItemCount() == 2);

        ((EditText) activity.findViewById(R.id.et_dealer_name)).setText("1390");
        // Typing 1390 leaves only the dealer whose Tel contains it, and the count changes without
        // waiting.
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("南山汽贸", result.getStringExtra("shopname"));
        assertEquals("13900000002", result.getStringExtra("ContactsTel"));
        // UserID 9 is a number in the answer but comes back as the String "9".
        assertEquals("9", result.getStringExtra("UserId"));
    }
}
