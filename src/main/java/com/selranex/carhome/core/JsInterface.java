package com.selranex.carhome.core;

/**
 * An object a web page reaches through addJavascriptInterface (its @JavascriptInterface methods).
 */
public interface JsInterface {
}
