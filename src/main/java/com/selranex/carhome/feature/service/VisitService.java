package com.selranex.carhome.feature.service;

import a.a.d.d_2;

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
import com.selranex.carhome.data.YBJCAPI;
import com.daltevex.tcraftlib.net.HttpClient;

import java.util.concurrent.TimeUnit;

public class VisitService extends Service implements AMapLocationListener {
  private AMapLocationClient locationClient = null;
  private AMapLocationClientOption locationOption = null;
  private a.a.b.b_2 timerDisposable;
  private String longitude = "";
  private String latitude = "";

  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    return START_STICKY;
  }

  @Override public void onCreate() {
    // 初始化定位
    initLocationClient();
    // 开启倒计时，定时调用接口

    timerDisposable = a.a.d_2.a(2L, 30L, TimeUnit.SECONDS)
            .a(a.a.a.b.a_2.a())
            .a((d_2<? super Long>) new d_2<Long>() {
              @Override public void accept(Long aLong) {
                uploadLocation();
                LogUtils.e(String.valueOf(aLong)+"\n"+"mLon:"+longitude+" mLat:"+latitude+"\n");
              }
            })
            .a(new a.a.d.a_2() {
              @Override public void a() {
                if (null != timerDisposable) timerDisposable.dispose();
                LogUtils.e("stopSelf");
                stopSelf();
              }
            })
            .e();

    // 开启前台服务
    startForegroundNotice();
  }

  @Override public void onDestroy() {
    if (null != locationClient) {
      locationClient.b();
      locationClient.b(this);
      locationClient.c();
      locationClient = null;
      locationOption = null;
    }
    if (null != timerDisposable) timerDisposable.dispose();
    super.onDestroy();
  }

  private void startForegroundNotice() {
    String CHANNEL_ID = "";
    NotificationManager notificationManager =
            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
      builder.a(CHANNEL_ID);
    }
    builder.a(true).a(0xffffffff);
    Notification notice = builder.a();
    startForeground(233, notice);
  }

  /**
   * 初始化配置locationClient
   */
  private void initLocationClient() {
    // 初始化client
    locationClient = new AMapLocationClient(this);
    locationOption = createLocationOption();
    // 设置定位参数
    if (null != locationClient) locationClient.setLocationOption(locationOption);
    // 设置定位监听
    if (null != locationClient) locationClient.a(this);
    if (null != locationClient) locationClient.a();
  }

  private AMapLocationClientOption createLocationOption() {
    AMapLocationClientOption option = new AMapLocationClientOption();
    // 设置定位模式为高精度模式，
    option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    option.e(false);
    option.b(30000L);
    option.a(2000L);
    option.c(true);
    option.b(false);
    option.g(false);
    AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
    option.h(false);
    option.d(true);
    option.f(false);
    option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
    option.a(false);
    return option;
  }

  @Override public void onLocationChanged(AMapLocation aMapLocation) {
    longitude = String.valueOf(aMapLocation == null ? null : aMapLocation.getLongitude());
    latitude = String.valueOf(aMapLocation == null ? null : aMapLocation.getLatitude());
  }

  private void uploadLocation() {
    HttpClient.getInstance()
            .createService(YBJCAPI.class)
            .upLoc(longitude, latitude, SPUtils.getInstance().getInt("Id"))
            .b(a.a.h.a_2.b())
            .a(a.a.a.b.a_2.a())
            .a(new VisitObserver());
  }
}
