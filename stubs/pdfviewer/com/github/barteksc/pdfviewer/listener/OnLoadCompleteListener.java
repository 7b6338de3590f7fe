package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for AndroidPdfViewer (not served): told the page count once a document is loaded.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
