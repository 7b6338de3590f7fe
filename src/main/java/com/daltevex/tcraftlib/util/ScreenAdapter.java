/*
 * Rescales the display metrics so that the screen width equals a 360 dp design width. init
 * captures the system's baseline density once, and must run before applyAdapt or cancelAdapt do
 * anything. applyAdapt writes the scaled density, font density and dpi into an activity's metrics,
 * and cancelAdapt puts the baseline values back. A registered callback updates the font baseline
 * when the system font size changes.
 */
package com.daltevex.tcraftlib.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * 屏幕适配方案：
 * - 按屏幕宽度与设计图宽度（dp）的比例动态修改 density、scaledDensity 和 densityDpi
 * 让整个页面保持与设计图比例一致即可
 */
public class ScreenAdapter {
    // 设计图宽度（dp）
    private static float designWidth = 360;

    /**
     * Zero means init has not run, and both applyAdapt and cancelAdapt return early in that case.
     */
    private static float baseDensity;
    private static float baseScaledDensity;
    /**
     * The application's metrics object. Its widthPixels is read each time applyAdapt runs.
     */
    private static DisplayMetrics displayMetrics;
    private static float originalDensity;
    private static float originalScaledDensity;

    public static void applyAdapt(Activity activity) {
        if (baseDensity == 0) {
            return;
        }

        // For example, a screen 1080 px wide gives 1080 / 360 = 3.0.
        float newDensity = displayMetrics.widthPixels / designWidth;
        // Keeps the user's font scale. A base density of 2.75 with a scaled density of 3.025 is a
        // ratio of 1.1, so a new density of 3.0 gives 3.3.
        float newScaledDensity = baseScaledDensity / baseDensity * newDensity;
        // 160 dpi is Android's baseline density of 1.0, so a density of 3.0 becomes 480.
        int newDensityDpi = (int) (160 * newDensity);
        // Changes the activity's metrics object in place, so resources loaded afterwards use the
        // new values.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dm.density = newDensity;
        dm.scaledDensity = newScaledDensity;
        dm.densityDpi = newDensityDpi;
    }

    public static void init(Application application) {
        final DisplayMetrics dm = application.getResources().getDisplayMetrics();
        displayMetrics = dm;
        // Only the first call captures the baseline and registers the callback. Later calls just
        // refresh displayMetrics.
        if (baseDensity == 0) {
            baseDensity = dm.density;
            baseScaledDensity = dm.scaledDensity;
            originalDensity = baseDensity;
            originalScaledDensity = baseScaledDensity;
            //系统字体大小改变后，更新 scaledDensity
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Reads the application's metrics after a configuration change, so the new
                        // font size becomes the baseline for later adapt and cancel calls.
                        baseScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                        originalScaledDensity = baseScaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
    }

    public static void cancelAdapt(Activity activity) {
        if (baseDensity == 0) {
            return;
        }
        final DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dm.density = originalDensity;
        dm.scaledDensity = originalScaledDensity;
        // The dpi is rebuilt from the baseline density: 160 * 2.75 = 440.
        dm.densityDpi = (int) (160 * baseDensity);
    }
}
