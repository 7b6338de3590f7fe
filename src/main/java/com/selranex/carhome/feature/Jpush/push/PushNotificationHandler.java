/*
 * Runs when the user taps a JPush notification: it parses the notification's extras JSON into
 * JpushExtraBean and, from the application context, starts either a web page or the app's launcher
 * activity.
 */
package com.selranex.carhome.feature.Jpush.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.daltevex.tcraftlib.app.AppContext;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.data.modelz.JpushExtraBean;

import cn.jpush.android.api.NotificationMessage;

/**
 * Opens what a tapped push notification names: the page of its "url" extra (a path is taken on
 * the back-end's host), otherwise the app from its launcher screen.
 */
public class PushNotificationHandler {

    public static void handleOpened(NotificationMessage notificationMessage) {
        Context context = AppContext.getApp();
        JpushExtraBean extra = null;
        // Empty extras, or JSON that Gson cannot parse, fall through to the launcher case.
        if (!TextUtils.isEmpty(notificationMessage.notificationExtras)) {
            try {
                extra = new Gson().fromJson(notificationMessage.notificationExtras, JpushExtraBean.class);
            } catch (JsonParseException e) {
                extra = null;
            }
        }
        Intent intent;
        if (extra != null && !TextUtils.isEmpty(extra.getUrl())) {
            // Any url starting with "http", https included, is used as is; otherwise it is
            // appended to the base URL, so "/msg/1" becomes ApiConfig.getBaseUrl() + "/msg/1".
            String url = extra.getUrl().startsWith("http") ? extra.getUrl() : ApiConfig.getBaseUrl() + extra.getUrl();
            intent = new Intent(context, BaseWebViewActivity.class)
                    .putExtra("URL", url)
                    .putExtra("withTitleBar", true);
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // With no launch intent for the package, nothing is opened.
            if (intent == null) {
                return;
            }
        }
        // NEW_TASK is required because the context is the application, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
