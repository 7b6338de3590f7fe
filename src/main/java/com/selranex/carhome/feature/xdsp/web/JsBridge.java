package com.selranex.carhome.feature.xdsp.web;

/**
 * What the credit web forms call on the "android" object: get("1") closes the screen, camera picks a
 * picture for the page.
 */
public interface JsBridge {

    void get(String value);

    void camera(String data);
}
