/*
 * Last link of the save chain: reads the activity, file path and name kept by the download
 * observer and saves the file to the album. The name is used as both the title and the
 * description.
 */
package com.selranex.carhome.feature.common;

public class SaveImageRunnable implements Runnable {

    public final PostSaveRunnable postSaveRunnable;

    public SaveImageRunnable(PostSaveRunnable postSaveRunnable) {
        this.postSaveRunnable = postSaveRunnable;
    }

    @Override
    public void run() {
        PostSaveRunnable postSave = postSaveRunnable;
        PhotoShowActivity photoShowActivity = postSave.downloadObserver.activity;
        String filePath = postSave.downloadObserver.filePath;
        String name = postSave.downloadObserver.name;
        PhotoShowActivity.saveToAlbum(photoShowActivity, filePath, name, name);
    }
}
