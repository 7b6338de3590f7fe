/*
 * Receives push callbacks from the JPush SDK and acts on three of them: a notification arriving,
 * being opened, and being dismissed. The other callbacks only defer to the base class. Arrival and
 * dismissal share one path: the notification's extras string is parsed with Gson into a
 * JpushExtraBean, and a type of "2" is sent to handleTypeTwoMessage. For type "2", on devices
 * whose manufacturer string is one of the two listed, the notification is also removed from the
 * tray by its id. Any other type goes to the arrival or dismissal handler. Opening is passed
 * unchanged to PushNotificationHandler.
 */
package com.selranex.carhome.feature.Jpush;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.selranex.carhome.data.modelz.JpushExtraBean;
import com.selranex.carhome.feature.Jpush.push.PushMessageManager;
import com.selranex.carhome.feature.Jpush.push.PushNotificationHandler;
import com.daltevex.tcraftlib.app.AppContext;

public class MyJPushReceiver extends JPushMessageReceiver {

    public static final String LOG_TAG = "chehome-jpush";

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        jPushMessage.getErrorCode();
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.e(LOG_TAG, "have got a customMessage");
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e(LOG_TAG, "have got a NotifyMessage," + notificationMessage.toString());

        // Null or empty extras skip all handling, so a notification without extras reaches neither
        // handler.
        final String notificationExtras = notificationMessage.notificationExtras;
        if (!TextUtils.isEmpty(notificationExtras)) {
            final JpushExtraBean jpushExtraBean = new Gson().fromJson(notificationExtras, JpushExtraBean.class);
            // Calling equals on the constant keeps a null type from throwing: a bean with no type
            // falls to the else branch and is treated as an ordinary arrival.
            if ("2".equals(jpushExtraBean.getType())) {
                PushMessageManager.getInstance().handleTypeTwoMessage();
                // The manufacturer is lower-cased before comparing, so a capitalised manufacturer
                // string still matches; on all other devices the notification is left in place.
                if (Build.MANUFACTURER.toLowerCase().equals("xiaomi") || Build.MANUFACTURER.toLowerCase().equals("huawei")) {
                    JPushInterface.clearNotificationById(AppContext.getApp(), notificationMessage.notificationId);
                }
            } else {
                PushMessageManager.getInstance().handleMessageArrived();
            }
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        PushNotificationHandler.handleOpened(notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        // Follows the same steps as the arrival path, so a type "2" notification also goes to
        // handleTypeTwoMessage when dismissed; only other types reach handleMessageDismissed.
        final String notificationExtras = notificationMessage.notificationExtras;
        if (!TextUtils.isEmpty(notificationExtras)) {
            final JpushExtraBean jpushExtraBean = new Gson().fromJson(notificationExtras, JpushExtraBean.class);
            if ("2".equals(jpushExtraBean.getType())) {
                PushMessageManager.getInstance().handleTypeTwoMessage();
                if (Build.MANUFACTURER.toLowerCase().equals("xiaomi") || Build.MANUFACTURER.toLowerCase().equals("huawei")) {
                    JPushInterface.clearNotificationById(AppContext.getApp(), notificationMessage.notificationId);
                }
            } else {
                PushMessageManager.getInstance().handleMessageDismissed();
            }
        }
    }
}
