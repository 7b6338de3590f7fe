package com.selranex.carhome.feature.common;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Tells the user when a download the app queued with DownloadManager has finished.
 */
public class DownloadBroadcasetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            ToastUtils.showShort("下载完成");
        }
    }
}
