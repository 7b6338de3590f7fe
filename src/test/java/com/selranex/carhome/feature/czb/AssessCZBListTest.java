/*
 * Checks that the CZB assessment list screen has two tabs, submitted and returned, and that its
 * create button only shows a toast.
 */
package com.selranex.carhome.feature.czb;

import android.support.design.widget.TabLayout;

import com.selranex.carhome.R;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.OfficeTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AssessCZBListTest {

    @Test
    public void theListHasTheSubmittedAndReturnedPagesAndCreatingIsNotOpenYet() {
        OfficeTests.grantPermissions();
        AssessCZBListActivity screen = Robolectric.setupActivity(AssessCZBListActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tb_top_czb_controller);
        // The tab count and the order of the two labels are both asserted.
        assertEquals(2, tabs.getTabCount());
        assertEquals("已提交", tabs.getTabAt(0).getText().toString());
        assertEquals("被退回", tabs.getTabAt(1).getText().toString());

        // No screen is started by this click; only the toast text is checked.
        screen.findViewById(R.id.bt_create_czb).performClick();
        assertEquals("开发中!", TestToasts.latest());
    }
}
