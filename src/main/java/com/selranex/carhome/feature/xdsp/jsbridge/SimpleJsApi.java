package com.selranex.carhome.feature.xdsp.jsbridge;

import android.webkit.JavascriptInterface;

/**
 * A page's bridge with one call, get(data); a screen overrides it to act on the call.
 */
public class SimpleJsApi {

    @JavascriptInterface
    public void get(String data) {
    }
}
