package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/**
 * Stand-in for AndroidPdfViewer (not served): the default scroll handle; the stand-in view shows
 * none.
 */
public class DefaultScrollHandle implements ScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
