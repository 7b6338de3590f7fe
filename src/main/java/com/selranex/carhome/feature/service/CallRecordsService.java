package com.selranex.carhome.feature.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.selranex.carhome.data.CallRecord;
import com.selranex.carhome.data.YBJCAPI;
import com.daltevex.tcraftlib.net.HttpClient;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Started by MainActivity once the call-log permissions are held, stopped when the user leaves
 * Main. Each time a call ends it sends the calls logged since the last sending.
 */
public class CallRecordsService extends Service {
  private TelephonyManager telephonyManager;
  private long sentUntil;
  private final PhoneStateListener callListener = new PhoneStateListener() {
    private int lastState = TelephonyManager.CALL_STATE_IDLE;

    @Override public void onCallStateChanged(int state, String phoneNumber) {
      if (state == TelephonyManager.CALL_STATE_IDLE && lastState != TelephonyManager.CALL_STATE_IDLE) {
        uploadCallRecords();
      }
      lastState = state;
    }
  };

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public void onCreate() {
    sentUntil = System.currentTimeMillis();
    telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    telephonyManager.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
  }

  @Override public void onDestroy() {
    telephonyManager.listen(callListener, PhoneStateListener.LISTEN_NONE);
    super.onDestroy();
  }

  private void uploadCallRecords() {
    Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI,
            new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME, CallLog.Calls.DATE},
            CallLog.Calls.DATE + " > ?", new String[]{String.valueOf(sentUntil)}, CallLog.Calls.DATE);
    if (cursor == null) return;
    List<CallRecord> records = new ArrayList<>();
    while (cursor.moveToNext()) {
      long date = cursor.getLong(3);
      records.add(new CallRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2), TimeUtils.millis2String(date)));
      sentUntil = Math.max(sentUntil, date);
    }
    cursor.close();
    if (records.isEmpty()) return;
    HttpClient.getInstance()
            .createService(YBJCAPI.class)
            .upCallRecords(new Gson().toJson(records), SPUtils.getInstance().getInt("Id"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new VisitObserver());
  }
}
