package com.selranex.carhome.callback;

/**
 * Called when a view animation has run to its end.
 */
public interface AnimEndListener {
    void onAnimEnd(boolean isEnd);
}
