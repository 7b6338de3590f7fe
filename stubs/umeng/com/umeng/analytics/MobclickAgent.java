package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng Analytics (not served): events are not sent anywhere.
 */
public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
