package com.zxy.tiny.callback;

/**
 * Stand-in for Tiny 1.1.x (not served): told on the main thread how a file compression ended.
 */
public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
