package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek MSC SDK (not served): a failed set-up or listening session.
 */
public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode) {
        super("speech engine not available");
        this.errorCode = errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + " (" + errorCode + ")" : getMessage();
    }
}
