/*
 * Tests the report statistics web page, which loads the address passed as loadURL. It registers a
 * script interface named android whose lookRB call starts the second report page. The path that
 * call gets is relative, and the second page receives it with the backend address in front.
 * Without a loadURL extra the page shows a load-failure toast instead.
 */
package com.selranex.carhome.feature.bggl;

import android.content.Intent;

import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.bggl.web.RiBaoJsInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RiBaoFirstWebViewActivityTest {

    @Test
    public void theStatisticsPageLoadsAndOpensAReportThePageAsksFor() throws Exception {
        String base = TestBackend.start();
        String url = base + "/MTArea/WorkLog/WorkLogIndex?EmployeeId=7";
        RiBaoFirstWebViewActivity page = Robolectric.buildActivity(RiBaoFirstWebViewActivity.class,
                new Intent().putExtra("loadURL", url)).setup().get();
        // The page's web view is read as a field and its shadow records the loaded URL and the
        // script interfaces.
        ShadowWebView web = shadowOf(page.webView);
        assertEquals(url, web.getLastLoadedUrl());

        ((RiBaoJsInterface) web.getJavascriptInterface("android")).lookRB("/MTArea/WorkLog/Detail?Id=3");

        // lookRB is called directly, as the page's script would. The relative path
        // "/MTArea/WorkLog/Detail?Id=3" arrives at the next screen as base plus that path.
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(RiBaoSecondWebViewActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(base + "/MTArea/WorkLog/Detail?Id=3", report.getStringExtra("loadURL"));
        // Building the second page from the started intent shows that it loads the loadURL it is
        // given.
        RiBaoSecondWebViewActivity second = Robolectric.buildActivity(RiBaoSecondWebViewActivity.class, report).setup().get();
        assertEquals(base + "/MTArea/WorkLog/Detail?Id=3", shadowOf(second.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void withoutAnAddressItSaysTheLoadFailed() {
        // The intent has no loadURL, so the page shows the toast asserted below while being set
        // up.
        Robolectric.buildActivity(RiBaoFirstWebViewActivity.class, new Intent()).setup();
        assertEquals("加载异常!", ShadowToast.getTextOfLatestToast());
    }
}
