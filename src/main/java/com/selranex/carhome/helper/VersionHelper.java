package com.selranex.carhome.helper;

import com.blankj.utilcode.util.SPUtils;

/**
 * Remembers which home the user chose: the tabbed home or the older single-screen one.
 */
public class VersionHelper {

    public static final String KEY_USE_NEW_MAIN = "use_new_main";

    public static boolean shouldUseNewMain() {
        return SPUtils.getInstance().getBoolean(KEY_USE_NEW_MAIN, false);
    }

    public static void setUseNewMain(boolean useNewMain) {
        SPUtils.getInstance().put(KEY_USE_NEW_MAIN, useNewMain);
    }
}
