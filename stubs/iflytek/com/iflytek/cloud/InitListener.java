package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek MSC SDK (not served): told the result code of a recognizer's set-up.
 */
public interface InitListener {
    void onInit(int code);
}
