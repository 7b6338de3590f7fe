/*
 * Handles push broadcasts by matching the intent action against four push-service action strings.
 * It logs the registration ID and the contents of custom messages, logs and toasts when a
 * notification arrives, and opens the splash screen when a notification is tapped. Any other
 * action is only logged.
 */
package com.selranex.carhome.feature.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.feature.splash.SplashActivity;

public class MyJPushReceiver extends BroadcastReceiver {

  @Override public void onReceive(Context context, Intent intent) {
    Bundle bundle = intent.getExtras();
    String TAG = "MyJPushReceiver";
    Log.d(TAG, "onReceive - " + intent.getAction());
    if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
      String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
      Log.d(TAG, "[MyReceiver] 接收 Registration Id : " + regId);
    } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
      Log.d(TAG, "收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
    } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
      Log.d(TAG, "收到了通知");
      ToastUtils.showShort("kai");
    } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
      Log.d(TAG, "用户点击打开了通知");
      Intent stateIntent = new Intent(context, SplashActivity.class);
      // A receiver's context is not an activity, so starting an activity from it needs
      // FLAG_ACTIVITY_NEW_TASK.
      stateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(stateIntent);
    } else {
      Log.d(TAG, "Unhandled intent - " + intent.getAction());
    }
  }
}
