package com.selranex.carhome.config

import android.os.Environment

/**
 * The app's folders on external storage.
 */
class PathConfig {
    companion object {
        @JvmStatic
        val rootDir: String = Environment.getExternalStorageDirectory().path + "/CarHome"
        @JvmStatic
        val imageDir: String = "$rootDir/image"
        @JvmStatic
        val captureDir: String = "$rootDir/capture"
        @JvmStatic
        val downloadDir: String = "$rootDir/download"
        @JvmStatic
        val pdfDir: String = "$rootDir/pdf"
        /** The start of the names of the pictures the app takes. */
        @JvmStatic
        val filePrefix: String = "CarHome"
    }
}
