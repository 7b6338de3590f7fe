package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK (not served): a notification as JPushMessageReceiver hands it to the
 * onNotifyMessage* callbacks; notificationExtras is the JSON text of the push's extras.
 */
public class NotificationMessage {
    public int notificationId;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId + ", notificationExtras=" + notificationExtras + "}";
    }
}
