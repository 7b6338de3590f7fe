package com.github.barteksc.pdfviewer.scroll;

/**
 * Stand-in for AndroidPdfViewer (not served): the handle shown beside the pages for scrolling.
 */
public interface ScrollHandle {
}
