package com.selranex.carhome.jsbridge;

import android.webkit.JavascriptInterface;

import com.selranex.carhome.base.BaseJsInterface;

/**
 * Bridge with which a page asks for a QR scan: saomiao("2").
 */
public abstract class ScanJsInterface extends BaseJsInterface {

    @JavascriptInterface
    public abstract void saomiao(String data);
}
