/*
 * Tests for the contact directory and the contact card. The list is loaded from the backend with
 * the stored agent name, filtered locally as the search text changes, and reloaded when the text
 * is cleared. Row buttons open the card or dial. The card loads one contact by the "id" extra,
 * fills its views, copies the WeChat value to the clipboard and dials. Without an id it closes
 * before sending any request.
 */
package com.selranex.carhome.feature.minenew;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestToasts;
import com.selranex.carhome.feature.minenew.tongxunlu.TongxunluActivity;
import com.selranex.carhome.feature.minenew.tongxunlu.TongxunluDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TongxunluTest {

    @Test
    public void theDirectoryListsFiltersAndOpensAContact() throws Exception {
        TestBackend.start();
        SPUtils.getInstance().put("AgentName", "总部");
        // The second contact has no dept or Tel. The test still waits for two rows, so missing
        // fields must not drop a row.
        TestBackend.answer("/MTArea/MTIndex/getContacts.json", "{\"Contact\":[{\"ID\":3,\"dept\":\"销售部\",\"Name\":\"王五\",\"Tel\":\"13800000003\"},"
                + "{\"ID\":4,\"Name\":\"赵六\"}]}");
        TongxunluActivity activity = Robolectric.setupActivity(TongxunluActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestBackend.await(() -> TestBackend.showsRows(list, 2));
        assertTrue(TestBackend.requests().get(0).contains("AgentName=总部"));

        EditText search = activity.findViewById(R.id.cy_edit);
        // Filtering runs at once on the adapter's data, with no backend wait. Here the first name
        // plus one extra character matches nothing, and one character of the second name matches
        // one row.
        search.setText("王五x");
        assertEquals(0, activity.contactAdapter.getData().size());
        search.setText("赵");
        assertEquals(1, activity.contactAdapter.getData().size());
        // Clearing the search does not filter locally. It sends a second list request, which the
        // next wait counts.
        search.setText("");
        TestBackend.await(() -> TestBackend.requests().size() == 2);

        // The reload replaces the rows, so the test waits for two laid-out children before
        // clicking into them.
        TestBackend.await(() -> list.getChildCount() == 2);
        list.getChildAt(0).findViewById(R.id.item_count_group_list_btn).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TongxunluDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The contact's numeric ID reaches the card as the string "3".
        assertEquals("3", opened.getStringExtra("id"));
        list.getChildAt(0).findViewById(R.id.item_count_group_list_call).performClick();
        // The call button starts an intent whose data is a tel: URI built from the Tel field.
        assertEquals("tel:13800000003", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theCardShowsTheContactAndCopiesHisWeChat() throws Exception {
        TestBackend.start();
        TestBackend.answer("/MTArea/MTIndex/getEmpContact.json", "{\"Emp\":{\"ID\":3,\"Name\":\"王小五\",\"Sex\":1,\"Dept\":\"销售部\","
                + "\"Tel\":\"13800000003\",\"WXNum\":\"wx_w5\",\"Email\":\"w5@example.com\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TongxunluDetailActivity.class).putExtra("id", "3");
        TongxunluDetailActivity activity = Robolectric.buildActivity(TongxunluDetailActivity.class, intent).setup().get();
        TestBackend.await(() -> "wx_w5".equals(activity.wechatView.getText().toString()));

        assertTrue(TestBackend.requests().get(0).contains("ID=3"));
        // In this answer Sex is 1, and the view shows the text asserted here.
        assertEquals("女", activity.sexView.getText().toString());
        // The avatar shows the last two characters of the three-character name "王小五".
        assertEquals("小五", activity.avatarView.getText().toString());
        assertEquals("w5@example.com", ((TextView) activity.findViewById(R.id.tv_content_email)).getText().toString());
        activity.wechatButton.performClick();
        // The copy button puts WXNum as the first item of the primary clip.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx_w5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.callLayout.performClick();
        assertEquals("tel:13800000003", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aCardWithoutIdClosesWithoutARequest() throws Exception {
        TestBackend.start();
        // Built without an "id" extra: the card must finish, toast, and send no request, as the
        // count of 0 shows.
        TongxunluDetailActivity activity = Robolectric.setupActivity(TongxunluDetailActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals("数据错误请重试!", TestToasts.latest());
        assertEquals(0, TestBackend.requests().size());
    }
}
