package com.selranex.carhome.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Paths of files in the app's cache folder (shared through the FileProvider's cache-path).
 */
public class CachePathUtils {

    public static String getCacheFilePath(String name) {
        return new File(Utils.getApp().getCacheDir(), name).getPath();
    }
}
