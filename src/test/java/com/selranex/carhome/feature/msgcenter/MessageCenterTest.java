/*
 * Tests for the push-message list and detail. Setup serves two unread messages, 31 and 32, and
 * waits until both rows show. Marking read and deleting each go through a confirm dialog before
 * their request is sent. The list's held messages are updated from the answers. The detail screen
 * shows the title and the message text without its markup, and sends its own read request.
 */
package com.selranex.carhome.feature.msgcenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.TestScreens;
import com.selranex.carhome.data.modelz.MsgCenterListBean;
import com.selranex.carhome.feature.OfficeTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    private static final String LIST = "/MTArea/JGPush/getJGMsgList.json";
    private static final String READ = "/MTArea/JGPush/ReadJGMsg.json";

    /**
     * Builds one message as JSON. JGMsg wraps the title in <b> tags, so the detail test can show
     * the markup is stripped. read is sent as the number JGIsRead.
     */
    private static String row(String id, String title, int read) {
        return "{\"ID\":\"" + id + "\",\"JGTitle\":\"" + title + "\",\"JGMsg\":\"<b>" + title + "</b>\",\"JGIsRead\":" + read + "}";
    }

    /**
     * Set by openTheList before every test.
     */
    private MessageCenterActivity center;
    private RecyclerView list;

    @Before
    public void openTheList() throws Exception {
        TestBackend.start();
        SPUtils.getInstance().put("username", "13800000000");
        TestBackend.answer(LIST, "{\"MsgList\":[" + row("31", "放款通知", 0) + "," + row("32", "审批通知", 0) + "]}");
        TestBackend.answer(READ, "{\"info\":\"Success\"}");
        ActivityController<MessageCenterActivity> screen = Robolectric.buildActivity(MessageCenterActivity.class).create();
        center = screen.get();
        // The stand-in answers every page alike, so the list must not page on.
        center.adapter.setEnableLoadMore(false);
        screen.start().postCreate(null).resume().visible();
        list = center.findViewById(R.id.recyclerView);
        TestBackend.await(() -> TestBackend.showsRows(list, 2));
    }

    /**
     * A position that is not bound to a view gives a null holder, and this then returns null
     * instead of throwing.
     */
    private View rowView(int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    @Test
    public void theListShowsTheUsersMessagesAndMarksARowReadByItsId() throws Exception {
        assertEquals("审批通知", TestScreens.text(rowView(1), R.id.item_msg_center_title));
        // The list request sends the stored username as UserTel and starts at page 1.
        assertTrue(TestBackend.requests().get(0).contains("UserTel=13800000000&page=1"));

        rowView(1).findViewById(R.id.item_msg_center_read).performClick();
        // The read request for row 1 (id 32) is sent only after the dialog is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes).performClick();
        TestBackend.await(() -> TestBackend.requests().stream().anyMatch(r -> r.contains("/ReadJGMsg\t-\tJGID=32")));
    }

    @Test
    public void openingARowTakesItsReadFlagFromTheMessageWithItsId() throws Exception {
        // The answer is swapped after the first load and now lists 32 first. The checks show the
        // click on row 0 sent JGID=31 and marked only the first held message read, while the
        // second kept JGIsRead 0.
        TestBackend.answer(LIST, "{\"MsgList\":[" + row("32", "审批通知", 0) + "," + row("31", "放款通知", 1) + "]}");
        TestScreens.clickRow(list, 0);
        TestBackend.await(() -> center.messages.get(0).hasRead());
        assertEquals(0, center.messages.get(1).getJGIsRead());
        assertTrue(TestBackend.requests().stream().anyMatch(r -> r.contains("/ReadJGMsg\t-\tJGID=31")));
    }

    @Test
    public void theDetailShowsTheMessageAndMarksItRead() throws Exception {
        MsgCenterListBean.MsgCenterListItemBean bean = new Gson().fromJson(row("31", "放款通知", 0), MsgCenterListBean.MsgCenterListItemBean.class);
        // start only builds and starts the intent from the bean. The detail is then built from
        // that recorded intent.
        MessageDetailActivity.start(center, bean);
        Intent intent = shadowOf(center).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        assertEquals("放款通知", TestScreens.text(detail, R.id.layout_msg_detail_title));
        // The content equals the plain title, so the <b> markup in JGMsg is not shown as text.
        assertEquals("放款通知", TestScreens.text(detail, R.id.layout_msg_detail_content));
        TestBackend.await(() -> TestBackend.requests().stream().anyMatch(r -> r.contains("/ReadJGMsg\t-\tJGID=31")));
    }

    @Test
    public void theSelectedMessagesAreDeletedTogether() throws Exception {
        TestBackend.answer("/MTArea/JGPush/DeleteJGMsg.json", "{\"info\":\"Success\"}");
        // pickFirst on the bar's right button puts the adapter into edit mode, as the next line
        // checks.
        OfficeTests.pickFirst(R.id.tv_bar_right, center);
        assertTrue(center.adapter.isEditMode());
        // Each row is awaited before clicking, since the holder may not be bound yet.
        TestBackend.await(() -> rowView(0) != null);
        rowView(0).performClick();
        TestBackend.await(() -> rowView(1) != null);
        rowView(1).performClick();
        center.findViewById(R.id.tv_bar_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_yes).performClick();
        TestBackend.await(() -> !center.adapter.isEditMode());
        // The selected ids go out together as repeated JGID parameters, in the order they were
        // picked.
        assertTrue(TestBackend.requests().stream().anyMatch(r -> r.contains("/DeleteJGMsg\t-\tJGID=31&JGID=32")));
    }
}
