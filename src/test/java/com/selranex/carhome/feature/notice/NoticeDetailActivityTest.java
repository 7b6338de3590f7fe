/*
 * Tests for the notice detail screen. Setup stores the reader's name and opens notice 5, then
 * waits for the title. The screen fetches the notice fields, loads its body in a WebView and asks
 * the reader to retype the notice's core idea. Leaving is blocked with a dialog until that is
 * done. The typed text must equal thinkContent exactly before the report is sent. After the
 * report's success toast, the screen finishes with RESULT_OK after a short delay.
 */
package com.selranex.carhome.feature.notice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeDetailActivityTest {

    private String base;
    private NoticeDetailActivity detail;

    @Before
    public void openNoticeFive() throws Exception {
        base = TestBackend.start();
        SPUtils.getInstance().put("Name", "张三");
        // PLStatus 0 here is the state in which leaving is blocked until the core idea is typed.
        TestBackend.answer("/MTArea/Audit/GetNoticeTitleJson.json", "{\"temp\":{\"title\":\"放假通知\","
                + "\"CreateTime\":\"2024-01-02\",\"People\":\"李四\",\"thinkContent\":\"安全第一\",\"PLStatus\":0}}");
        // The notice id is an int extra, and it appears as Id=5 in both the request and the
        // WebView URL.
        detail = Robolectric.buildActivity(NoticeDetailActivity.class, new Intent().putExtra("id", 5)).setup().get();
        TestBackend.await(() -> text(R.id.tv_title).equals("放假通知"));
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void openingANoticeShowsItsDetail() throws Exception {
        assertEquals("李四", text(R.id.tv_publisher));
        assertEquals("安全第一", text(R.id.tv_core));
        assertEquals(base + "/MTArea/Audit/GetNoticeEntityJson?Id=5",
                shadowOf(detail.<android.webkit.WebView>findViewById(R.id.webview_content)).getLastLoadedUrl());
        // The stored Name is sent with the id.
        assertTrue(TestBackend.requests().get(0).contains("Id=5&Name=张三"));
    }

    @Test
    public void theThoughtMustBeCopiedBeforeLeaving() throws Exception {
        // Back is refused while the idea is not yet typed: the activity keeps running and shows a
        // message dialog.
        detail.onBackPressed();
        assertFalse(detail.isFinishing());
        assertEquals("请填写中心思想", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());

        TestBackend.answer("/MTArea/Audit/AddReport.json", "{\"status\":1,\"info\":\"提交成功\"}");
        detail.findViewById(R.id.bt_core).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("安全");
        input.findViewById(R.id.bt_yes).performClick();
        // "安全" is only the start of "安全第一", and a partial match is rejected.
        assertEquals("输入内容不匹配，请重新输入！", TestToasts.latest());

        ((EditText) input.findViewById(R.id.et_content)).setText("安全第一");
        input.findViewById(R.id.bt_yes).performClick();
        TestBackend.await(() -> "提交成功".equals(TestToasts.latest()));
        // Finishing is posted with a delay after the success toast. Running the looper one second
        // forward lets it happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The report is the second logged request, after the detail load, and carries the typed
        // text as content.
        assertTrue(TestBackend.requests().get(1).contains("Id=5&content=安全第一"));
    }
}
