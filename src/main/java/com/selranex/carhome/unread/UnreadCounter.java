package com.selranex.carhome.unread;

import com.blankj.utilcode.util.SPUtils;

/**
 * The number of unread push messages, as the home screen last stored it under
 * FLAG_SP_MSG_JPUSH_UNREAD. refresh() reads it again after a store.
 */
public class UnreadCounter {

    public static final String KEY_UNREAD = "FLAG_SP_MSG_JPUSH_UNREAD";

    private static final UnreadCounter INSTANCE = new UnreadCounter();

    private int unreadCount = -1;

    public static UnreadCounter getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        unreadCount = SPUtils.getInstance().getInt(KEY_UNREAD, 0);
    }

    public int getUnreadCount() {
        if (unreadCount < 0) {
            refresh();
        }
        return unreadCount;
    }
}
