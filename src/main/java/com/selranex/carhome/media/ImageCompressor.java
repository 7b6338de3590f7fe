package com.selranex.carhome.media;

import android.app.Activity;

/**
 * Readies a picked or recorded video for upload. No encoder is at hand, so the file is handed on
 * as it is, with the key the caller gave.
 */
public class ImageCompressor {

    public interface CompressListener {
        void onCompressed(String path, int key);
    }

    public static void compress(Activity activity, String path, int key, CompressListener listener) {
        listener.onCompressed(path, key);
    }
}
