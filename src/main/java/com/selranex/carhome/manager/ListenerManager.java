package com.selranex.carhome.manager;

import com.selranex.carhome.listener.PageListener;

/**
 * Holds the one page listener; a screen that leaves the front sets it to null.
 */
public class ListenerManager {
    private static PageListener listener;

    public static void setListener(PageListener pageListener) {
        listener = pageListener;
    }
}
