/*
 * Called during body reads with the percentage read so far, out of 100, and the declared body
 * length.
 */
package com.daltevex.tcraftlib.net.request;

/**
 * @desc 下载进度监听接口
 */
public interface ProgressListener {
    void onProgress(float percent, long contentLength);
}
