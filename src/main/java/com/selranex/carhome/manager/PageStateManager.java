/*
 * One shared instance remembers the activity last passed to attach, held only weakly so a closed
 * screen can still be collected, and the last mode set.
 */
package com.selranex.carhome.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the screen in front and its mode.
 */
public class PageStateManager {
    private static final PageStateManager INSTANCE = new PageStateManager();

    private WeakReference<Activity> page;
    private int mode;

    public static PageStateManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        page = new WeakReference<>(activity);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
