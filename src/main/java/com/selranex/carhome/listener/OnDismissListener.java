package com.selranex.carhome.listener;

/**
 * Hands one text back when a dialog closes: what was typed or picked, empty when nothing was.
 */
public interface OnDismissListener {
    void onDismiss(String value);
}
