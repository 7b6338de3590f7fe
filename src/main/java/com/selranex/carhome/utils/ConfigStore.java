package com.selranex.carhome.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * Switches the app keeps between runs.
 */
public class ConfigStore {

    /**
     * True while the mine tab's guide is still to be shown.
     */
    public static final String KEY_GUIDE_SHOWN = "guide_mine_tools";

    private static final ConfigStore INSTANCE = new ConfigStore();

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public void put(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public boolean flag(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }
}
