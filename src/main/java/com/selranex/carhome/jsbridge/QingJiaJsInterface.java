package com.selranex.carhome.jsbridge;

import android.webkit.JavascriptInterface;

/**
 * The leave pages' "android" bridge: backview/goback close the page, myLeaveback leaves a page of
 * the leave flow, look opens a linked page.
 */
public abstract class QingJiaJsInterface {

    @JavascriptInterface
    public abstract void backview(String str);

    @JavascriptInterface
    public abstract void look(String path);

    @JavascriptInterface
    public abstract void myLeaveback(String str);

    @JavascriptInterface
    public abstract void goback(String str);
}
