/*
 * Turns byte counts into whole-number percentages for subclasses. Only code in the upload package
 * can call updateProgress.
 */
package com.daltevex.tcraftlib.net.upload;

/**
 * @desc 上传进度回调
 */
public abstract class ProgressCallback<T> {

    /**
     * 上传进度回调
     *
     * @param progress 进度
     */
    public abstract void onProgress(int progress);

    void updateProgress(long bytesWritten, long contentLength) {
        // The multiplication is done in long before dividing: 512 of 2048 bytes gives 100 * 512 /
        // 2048 = 25. contentLength must be positive, since 0 throws ArithmeticException.
        int progress = (int) (100 * bytesWritten / contentLength);
        onProgress(progress);
    }
}
