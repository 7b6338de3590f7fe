package com.selranex.carhome.feature.Jpush.push;

import com.blankj.utilcode.util.SPUtils;

/**
 * Keeps the number of push notifications waiting for the user (SP FLAG_SP_MSG_JPUSH_UNREAD, the
 * number the home screens show, at most 99) in step with what JPush reports: one more for each
 * notification that arrives, one less for each one dismissed, none after a type "2" push, which
 * tells that the messages have been read.
 */
public class PushMessageManager {

    public static final String UNREAD_KEY = "FLAG_SP_MSG_JPUSH_UNREAD";
    private static final int MAX_UNREAD = 99;
    private static final PushMessageManager INSTANCE = new PushMessageManager();

    public static PushMessageManager getInstance() {
        return INSTANCE;
    }

    public void handleMessageArrived() {
        setUnread(getUnread() + 1);
    }

    public void handleMessageDismissed() {
        setUnread(getUnread() - 1);
    }

    public void handleTypeTwoMessage() {
        setUnread(0);
    }

    public int getUnread() {
        return SPUtils.getInstance().getInt(UNREAD_KEY, 0);
    }

    private void setUnread(int unread) {
        SPUtils.getInstance().put(UNREAD_KEY, Math.max(0, Math.min(MAX_UNREAD, unread)));
    }
}
