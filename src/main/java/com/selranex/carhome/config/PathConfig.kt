package com.selranex.carhome.config

import android.os.Environment

/**
 * The app's folders on external storage, read from the storage root each time.
 */
class PathConfig {
    companion object {
        @JvmStatic
        val rootDir: String get() = Environment.getExternalStorageDirectory().path + "/CarHome"
        @JvmStatic
        val imageDir: String get() = "$rootDir/image"
        @JvmStatic
        val captureDir: String get() = "$rootDir/capture"
        @JvmStatic
        val downloadDir: String get() = "$rootDir/download"
        @JvmStatic
        val pdfDir: String get() = "$rootDir/pdf"
        /** The start of the names of the pictures the app takes. */
        @JvmStatic
        val filePrefix: String = "CarHome"
    }
}
