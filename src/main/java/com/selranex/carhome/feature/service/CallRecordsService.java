package com.selranex.carhome.feature.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by MainActivity once the call-log permissions are held, stopped when the user leaves
 * Main. No back-end call takes call records, so it sends nothing.
 */
public class CallRecordsService extends Service {
  @Override public IBinder onBind(Intent intent) {
    return null;
  }
}
