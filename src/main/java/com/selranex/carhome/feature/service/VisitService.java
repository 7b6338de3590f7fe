/*
 * Runs as a sticky foreground service that keeps the AMap location client running and, on a timer,
 * posts the last known coordinates to the upLoc endpoint. onLocationChanged overwrites the
 * longitude and latitude fields, and the timer ticks read them on the main thread through
 * uploadLocation. uploadLocation skips the upload until a first good fix has arrived. onCreate
 * starts the location client before the timer and the foreground notice, and onDestroy releases
 * the client and the timer.
 */
package com.selranex.carhome.feature.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.YBJCAPI;
import com.daltevex.tcraftlib.net.HttpClient;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class VisitService extends Service implements AMapLocationListener {
  private AMapLocationClient locationClient = null;
  private AMapLocationClientOption locationOption = null;
  /**
   * Kept so that onDestroy and the completion handler can cancel the 30-second upload ticker.
   */
  private Disposable timerDisposable;
  /**
   * Both start empty and hold String.valueOf of the last good fix's doubles; an empty longitude
   * marks that no fix has arrived yet.
   */
  private String longitude = "";
  private String latitude = "";

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    // START_STICKY asks the system to recreate the service after it is killed; the intent is never
    // read, since all setup is done in onCreate.
    return START_STICKY;
  }

  /**
   * The ticker first fires 2 seconds after creation and then every 30 seconds, so ticks 0, 1 and 2
   * land at 2 s, 32 s and 62 s, each trying one upload.
   */
  @Override public void onCreate() {
    // 初始化定位
    initLocationClient();
    // 开启倒计时，定时调用接口

    timerDisposable = Observable.interval(2L, 30L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext((Consumer<? super Long>) new Consumer<Long>() {
              @Override public void accept(Long aLong) {
                uploadLocation();
                LogUtils.e(String.valueOf(aLong)+"\n"+"mLon:"+longitude+" mLat:"+latitude+"\n");
              }
            })
            .doOnComplete(new Action() {
              @Override public void run() {
                if (null != timerDisposable) timerDisposable.dispose();
                LogUtils.e("stopSelf");
                stopSelf();
              }
            })
            .subscribe();

    // 开启前台服务
    startForegroundNotice();
  }

  /**
   * The client is stopped and unregistered before it is destroyed, so no further fixes reach this
   * listener, and the ticker is disposed so uploadLocation is not called once the service has
   * gone.
   */
  @Override public void onDestroy() {
    if (null != locationClient) {
      locationClient.stopLocation();
      locationClient.unRegisterLocationListener(this);
      locationClient.onDestroy();
      locationClient = null;
      locationOption = null;
    }
    if (null != timerDisposable) timerDisposable.dispose();
    super.onDestroy();
  }

  private void startForegroundNotice() {
    // Stays empty below Android O, where no channel is created and none is set on the builder.
    String CHANNEL_ID = "";
    NotificationManager notificationManager =
            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // From Android O a notification must name an existing channel, so one with id and name
      // "VisitService" is registered first.
      NotificationChannel notificationChannel =
              new NotificationChannel("VisitService", "VisitService",
                      NotificationManager.IMPORTANCE_DEFAULT);
      notificationChannel.enableLights(true);
      notificationChannel.setLightColor(Color.BLUE);
      notificationChannel.setShowBadge(true);
      if (notificationManager != null) notificationManager.createNotificationChannel(notificationChannel);
      String channelId = notificationChannel.getId();
      CHANNEL_ID = channelId == null ? "" : channelId;
    }
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder.setChannelId(CHANNEL_ID);
    }
    // setDefaults with every bit set turns on every default notification behaviour (sound,
    // vibration and lights).
    builder.setAutoCancel(true).setDefaults(0xffffffff).setSmallIcon(R.mipmap.ic_launcher);
    Notification notice = builder.build();
    // 233 is the notification id; running in the foreground keeps the service active while it
    // locates and uploads.
    startForeground(233, notice);
  }

  /**
   * 初始化配置locationClient
   */
  private void initLocationClient() {
    // 初始化client
    locationClient = new AMapLocationClient(this);
    // The option is applied before the listener is set and startLocation is called, so the very
    // first request already uses these settings.
    locationOption = createLocationOption();
    // 设置定位参数
    if (null != locationClient) locationClient.setLocationOption(locationOption);
    // 设置定位监听
    if (null != locationClient) locationClient.setLocationListener(this);
    if (null != locationClient) locationClient.startLocation();
  }

  /**
   * Asks for a continuous fix every 2000 ms in high-accuracy mode without GPS priority, with
   * address lookup and sensors on, Wi-Fi scanning and cache off, mock locations refused and a 30 s
   * network timeout.
   */
  private AMapLocationClientOption createLocationOption() {
    AMapLocationClientOption option = new AMapLocationClientOption();
    // 设置定位模式为高精度模式，
    option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    option.setGpsFirst(false);
    option.setHttpTimeOut(30000L);
    option.setInterval(2000L);
    option.setNeedAddress(true);
    option.setOnceLocation(false);
    option.setOnceLocationLatest(false);
    // setLocationProtocol is static, so HTTP applies to every AMap option in the process and not
    // only to this one.
    AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
    option.setLocationCacheEnable(false);
    option.setSensorEnable(true);
    option.setWifiScan(false);
    option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
    option.setMockEnable(false);
    return option;
  }

  @Override public void onLocationChanged(AMapLocation aMapLocation) {
    // Null fixes and fixes with a non-zero error code are dropped, so the fields keep the previous
    // good position rather than being cleared.
    if (aMapLocation == null || aMapLocation.getErrorCode() != 0) return;
    longitude = String.valueOf(aMapLocation == null ? null : aMapLocation.getLongitude());
    latitude = String.valueOf(aMapLocation == null ? null : aMapLocation.getLatitude());
  }

  private void uploadLocation() {
    // Before the first good fix longitude is still empty and the tick is skipped; latitude needs
    // no check because both fields are set together.
    if (longitude.isEmpty()) return;
    // The user id is read from the "Id" preference that the login flow stores. The request runs on
    // the io scheduler and its result returns on the main thread to VisitObserver.
    HttpClient.getInstance()
            .createService(YBJCAPI.class)
            .upLoc(longitude, latitude, SPUtils.getInstance().getInt("Id"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new VisitObserver());
  }
}
