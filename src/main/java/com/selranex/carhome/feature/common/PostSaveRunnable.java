/*
 * Second link of the save chain: hands a SaveImageRunnable to the download observer's activity to
 * run on its UI thread.
 */
package com.selranex.carhome.feature.common;

public class PostSaveRunnable implements Runnable {

    public final PhotoDownloadObserver downloadObserver;

    public PostSaveRunnable(PhotoDownloadObserver downloadObserver) {
        this.downloadObserver = downloadObserver;
    }

    @Override
    public void run() {
        downloadObserver.activity.runOnUiThread(new SaveImageRunnable(this));
    }
}
