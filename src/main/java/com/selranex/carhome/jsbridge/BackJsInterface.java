package com.selranex.carhome.jsbridge;

import android.webkit.JavascriptInterface;

import com.selranex.carhome.base.BaseJsInterface;

/**
 * Bridge with which a page closes its screen: goback("1").
 */
public abstract class BackJsInterface extends BaseJsInterface {

    @JavascriptInterface
    public abstract void goback(String data);
}
