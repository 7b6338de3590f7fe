package com.selranex.carhome.feature.common;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;

import download.DownloadObserver;

import java.io.File;

import lf.e0_2;

/**
 * Handles one picture download. The body is written to filePath, and only a successful write leads
 * to the album save.
 */
public class PhotoDownloadObserver extends DownloadObserver<e0_2> {

    public final PhotoShowActivity activity;
    public final String name;
    public final String filePath;

    public PhotoDownloadObserver(PhotoShowActivity activity, String filePath, String name) {
        this.activity = activity;
        this.filePath = filePath;
        this.name = name;
    }

    @Override
    public void onSuccess(e0_2 t) {
        boolean result = FileIOUtils.writeFileFromIS(new File(filePath), t.a());
        if (result) {
            // The album save runs 300 ms later on the save button's view queue.
            activity.saveLayout.postDelayed(new PostSaveRunnable(this), 300);
        } else {
            ToastUtils.showShort("读取图片失败,请稍后再试");
        }
    }

    @Override
    public void onFailure(Throwable e) {
        ToastUtils.showShort("下载失败!文件已损坏或不存在!");
    }
}
