package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK (not served): a custom (in-app) message as JPushMessageReceiver
 * hands it to onMessage.
 */
public class CustomMessage {
    public String message;
}
