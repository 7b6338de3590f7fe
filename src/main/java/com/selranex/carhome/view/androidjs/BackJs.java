/*
 * Declares a single callback that receives a URL string.
 */
package com.selranex.carhome.view.androidjs;

public interface BackJs {

    public void get(String url);
}
