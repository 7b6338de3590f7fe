package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK (not served): the result of an alias/tag operation. The stand-in SDK
 * runs no such operation, so nothing sends one; the error code of a new one is 0.
 */
public class JPushMessage {
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
