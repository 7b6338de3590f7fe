package com.selranex.carhome.feature.msgcenter.web;

/**
 * The message page's bridge, added to its WebView as "android".
 */
public interface JsBridge {
    void look(String s);

    void myLeaveback(String s);

    void backview(String s);

    void goback(String s);
}
