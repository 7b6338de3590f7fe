package com.daltevex.tcraftlib.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that lets through one click per interval: a click within MIN_INTERVAL ms of
 * the last one it let through is ignored.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 1000;

    private long lastClickTime = -MIN_INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick();
    }

    public abstract void onSingleClick();
}
