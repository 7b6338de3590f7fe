/*
 * Tests the two dealer pickers: the list picker used by the upload forms and the dropdown used by
 * the warranty form. Each test serves a canned dealer list and waits for the picker's RecyclerView
 * to hold it. It then filters by typing into the search field, clicks the first remaining row and
 * reads the result intent the picker set. The pickers are driven only through their views and
 * results, so these tests fix the result extra keys that calling forms read.
 */
package com.selranex.carhome.feature.ybjc;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.ybjc.cysc.SelectAgentActivity;
import com.selranex.carhome.feature.ybjc.ybbl.SelectAgentDropdownActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DealerPickersTest {

    @Test
    public void theUploadFormsPickerFiltersByNameOrPhoneAndReturnsTheDealer() throws Exception {
        TestBackend.start();
        // The stub returns two dealers, so the wait for two rows below shows that the whole
        // response reached the adapter.
        TestBackend.answer("/MTArea/CarMes/getAgent.json", "{\"agentlist\":["
                + "{\"JingUserName\":\"华东车行\",\"Tel\":\"13800000001\",\"UserID\":5},"
                + "{\"JingUserName\":\"西城车行\",\"Tel\":\"13900000002\",\"UserID\":6}]}");
        // The stored employee id is sent with the list request, which the check on the first
        // logged request confirms as EmployeeId=9.
        SPUtils.getInstance().put("Id", 9);
        SelectAgentActivity activity = Robolectric.buildActivity(SelectAgentActivity.class,
                new Intent().putExtra("oldName", "")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(TestBackend.requests().get(0).contains("EmployeeId=9"));

        ((EditText) activity.findViewById(R.id.et_dealer_name)).setText("1390");
        // Typing "1390" leaves one row: only the second dealer's phone 13900000002 contains it, so
        // the filter matches phone text as well as names.
        assertEquals(1, list.getAdapter().getItemCount());
        // After filtering, row 0 is the second dealer, so the result must carry its name and
        // phone.
        Screens.row(list, 0).performClick();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("西城车行", result.getStringExtra("shopname"));
        assertEquals("13900000002", result.getStringExtra("ContactsTel"));
        // The default of true makes a missing allFinish extra fail this check, so picking a row
        // must set it to false explicitly.
        assertFalse(result.getBooleanExtra("allFinish", true));
    }

    @Test
    public void leavingTheUploadFormsPickerReturnsNoDealer() {
        // Built with no extras and no backend; system back still returns RESULT_OK, with an empty
        // shop name and allFinish false.
        SelectAgentActivity back = Robolectric.buildActivity(SelectAgentActivity.class).setup().get();
        back.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(back).getResultCode());
        assertEquals("", shadowOf(back).getResultIntent().getStringExtra("shopname"));
        assertFalse(shadowOf(back).getResultIntent().getBooleanExtra("allFinish", true));

        SelectAgentActivity bar = Robolectric.buildActivity(SelectAgentActivity.class).setup().get();
        // The toolbar back view differs from system back: it sets allFinish true, so the caller
        // gets a different flag for each way out.
        bar.findViewById(R.id.ll_back).performClick();
        assertTrue(shadowOf(bar).getResultIntent().getBooleanExtra("allFinish", false));
    }

    @Test
    public void theWarrantyDropdownSitsUnderTheFieldAndReturnsTheDealerWithoutAPhone() throws Exception {
        TestBackend.start();
        TestBackend.answer("/MTArea/CheckList/getCarDear.json",
                "{\"coustor\":[{\"SP_Name\":\"华东车行\",\"ID\":5},{\"SP_Name\":\"西城车行\",\"ID\":6}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start(host, 120, 12) launches the dropdown for a result; its intent is replayed into a
        // real build so the dropdown sees exactly the extras start put in.
        SelectAgentDropdownActivity.Companion.start(host, 120, 12);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        SelectAgentDropdownActivity dropdown = Robolectric.buildActivity(SelectAgentDropdownActivity.class, started)
                .setup().get();
        // The first number passed to start, 120, becomes the top margin of the content panel,
        // which places the list under the field.
        assertEquals(120, ((LinearLayout.LayoutParams) dropdown.findViewById(R.id.ll_content).getLayoutParams()).topMargin);
        RecyclerView list = dropdown.findViewById(R.id.rv_list);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);

        ((EditText) dropdown.findViewById(R.id.et_dealer)).setText("西城");
        Screens.row(list, 0).performClick();

        Intent result = shadowOf(dropdown).getResultIntent();
        assertEquals("西城车行", result.getStringExtra("shopname"));
        // This list has no phone data, so ContactsTel comes back empty while the dealer's ID of 6
        // is returned as UserID.
        assertEquals(6, result.getIntExtra("UserID", 0));
        assertEquals("", result.getStringExtra("ContactsTel"));

        // A fresh instance from the same intent is used, because the first one has already set its
        // result.
        SelectAgentDropdownActivity outside = Robolectric.buildActivity(SelectAgentDropdownActivity.class, started)
                .setup().get();
        // A down touch at (1,1) on the root view lands outside the content panel and finishes the
        // dropdown without a pick.
        outside.findViewById(R.id.ll_root).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(outside.isFinishing());
    }
}
