/*
 * Writes a downloaded image body to a local file and, when that succeeds, starts the chain that
 * copies it into the photo album; a failed write or a failed request only shows a toast. Its three
 * fields are read later by SaveImageRunnable.
 */
package com.selranex.carhome.feature.common;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.daltevex.tcraftlib.net.request.ResultObserver;

import java.io.File;

import okhttp3.ResponseBody;

public class PhotoDownloadObserver extends ResultObserver<ResponseBody> {

    public final PhotoShowActivity activity;
    public final String name;
    public final String filePath;

    public PhotoDownloadObserver(PhotoShowActivity activity, String filePath, String name) {
        this.activity = activity;
        this.filePath = filePath;
        this.name = name;
    }

    @Override
    public void onResult(ResponseBody t) {
        boolean result = FileIOUtils.writeFileFromIS(new File(filePath), t.byteStream());
        if (result) {
            // View.postDelayed runs PostSaveRunnable on the UI thread after 300 ms, away from the
            // io thread that did the write.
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
