package com.ixdanix.zxinglib;

import android.content.res.Resources;

/**
 * The size of the device's screen in pixels, for the scan frame.
 */
public class ScreenMetrics {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
}
