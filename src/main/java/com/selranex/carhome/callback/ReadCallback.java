package com.selranex.carhome.callback;

/**
 * Told whether a message was marked read.
 */
public interface ReadCallback {
    void onResult(boolean success);
}
