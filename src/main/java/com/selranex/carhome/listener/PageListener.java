package com.selranex.carhome.listener;

/**
 * Told when the screen in front changes.
 */
public interface PageListener {
    void onPageChanged(int mode);
}
