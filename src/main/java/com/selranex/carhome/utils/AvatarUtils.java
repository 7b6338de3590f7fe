package com.selranex.carhome.utils;

import android.text.TextUtils;

public class AvatarUtils {

    /** The last two characters of a name (all of a shorter one), for a text avatar. */
    public static String getAvatarText(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name.length() > 2 ? name.substring(name.length() - 2) : name;
    }
}
