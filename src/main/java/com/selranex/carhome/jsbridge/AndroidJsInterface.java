package com.selranex.carhome.jsbridge;

import android.webkit.JavascriptInterface;

import com.selranex.carhome.base.BaseJsInterface;

/**
 * The onboarding page's bridge: goback("1") closes the screen, saomiao("2") asks for a QR scan,
 * exit("3") logs the user out.
 */
public abstract class AndroidJsInterface extends BaseJsInterface {

    @JavascriptInterface
    public abstract void goback(String data);

    @JavascriptInterface
    public abstract void saomiao(String data);

    @JavascriptInterface
    public abstract void exit(String data);
}
