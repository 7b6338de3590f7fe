package com.selranex.carhome.feature.bggl.web;

/**
 * The "android" bridge of the report statistics page: the page asks to open a report or its comments.
 */
public interface RiBaoJsInterface {

    void lookRB(String path);

    void lookPL(String path);
}
