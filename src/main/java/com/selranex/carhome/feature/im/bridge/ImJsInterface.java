package com.selranex.carhome.feature.im.bridge;

/**
 * The IM page's bridge, added to its WebView as "android".
 */
public interface ImJsInterface {
    void ShowImg(String imgPath);

    void Exit(String isExit);
}
