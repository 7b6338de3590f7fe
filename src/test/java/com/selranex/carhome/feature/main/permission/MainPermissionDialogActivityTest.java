/*
 * Tests the permission screen's unread-refresh toggle and its back confirmation. text reads a
 * TextView by id, and clickDialogButton presses a button in the latest dialog. The first test
 * scripts three messages, turns the refresh service off and on again, and waits for the unread
 * count to be stored. The second starts with PrefKeys.REFRESH_ENABLED false and checks that
 * leaving asks first, then finishes with a flagged result.
 */
package com.selranex.carhome.feature.main.permission;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.config.PrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainPermissionDialogActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickDialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    @Test
    public void refreshServiceCanBeTurnedOffAndOnAgainWhichRefreshesTheUnreadCount() throws Exception {
        TestBackend.start();
        // Messages 1 and 3 have JGIsRead 0, so the expected unread count is 2.
        TestBackend.answer("/MTArea/JGPush/getJGMsgList.json", "{\"code\":\"1\",\"MsgList\":["
                + "{\"ID\":\"1\",\"JGIsRead\":0},{\"ID\":\"2\",\"JGIsRead\":1},{\"ID\":\"3\",\"JGIsRead\":0}]}");
        SPUtils.getInstance().put("username", "13800000000");
        MainPermissionDialogActivity activity = Robolectric.buildActivity(MainPermissionDialogActivity.class).setup().get();
        assertEquals("已开启", text(activity, R.id.view_permission_dialog_home_notify_icon_tv));

        activity.findViewById(R.id.view_permission_dialog_home_refresh_p).performClick();
        activity.findViewById(R.id.view_permission_dialog_home_refresh_p).performClick();
        // Confirming the dialog turns the service off, and the refresh-time label then reads as
        // not started.
        clickDialogButton(R.id.dialog_confirm_yes);
        assertEquals("未启动", text(activity, R.id.view_permission_dialog_home_refresh_time_tv));
        activity.findViewById(R.id.view_permission_dialog_home_refresh_p).performClick();

        assertEquals("已启动", text(activity, R.id.view_permission_dialog_home_refresh_icon_tv));
        // The count is written asynchronously after the re-enable. The -1 default separates a
        // count that was never written from a count of 0.
        TestBackend.await(() -> SPUtils.getInstance().getInt("FLAG_SP_MSG_JPUSH_UNREAD", -1) == 2);
        // The stored username is sent as UserTel with page=1.
        assertTrue(TestBackend.requests().get(0).contains("UserTel=13800000000&page=1"));
    }

    @Test
    public void leavingWithTheRefreshServiceOffAsksFirst() {
        // The flag is stored before setup, so the screen starts with refresh off.
        SPUtils.getInstance().put(PrefKeys.REFRESH_ENABLED, false);
        MainPermissionDialogActivity activity = Robolectric.buildActivity(MainPermissionDialogActivity.class).setup().get();

        activity.onBackPressed();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_message))
                .getText().toString().contains("未读刷新服务"));
        // Answering no still finishes the screen, and the result carries FLAG_IS_PERMISSION_BACK
        // true.
        clickDialogButton(R.id.dialog_confirm_no);

        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("FLAG_IS_PERMISSION_BACK", false));
    }
}
