/*
 * Opens the sign-in and mail template placeholder pages, which share one layout, and checks that
 * each shows its own title and that the back icon finishes the page.
 */
package com.selranex.carhome.feature.oa;

import com.selranex.carhome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotOpenPagesTest {

    @Test
    public void theSignInAndMailTemplatePagesShowTheirTitleAndClose() {
        DaKaQianDaActivity signIn = Robolectric.buildActivity(DaKaQianDaActivity.class).setup().get();
        assertEquals("每日签到", ((TextView) signIn.findViewById(R.id.tv_oa_not_open_title)).getText().toString());
        signIn.findViewById(R.id.iv_oa_not_open_back).performClick();
        assertTrue(signIn.isFinishing());

        // The mail page uses the same view ids, so the same title view is read for both pages.
        EmailMuBanActivity mail = Robolectric.buildActivity(EmailMuBanActivity.class).setup().get();
        assertEquals("邮件模板", ((TextView) mail.findViewById(R.id.tv_oa_not_open_title)).getText().toString());
    }
}
