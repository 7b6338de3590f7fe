package com.selranex.carhome.base;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.daltevex.tcraftlib.base.BaseHttpActivity;
import com.daltevex.tcraftlib.util.PermissionUtil;

/**
 * Builds an AMap location client once location permission is held, and passes each successful fix
 * to handleLocation.
 */
public abstract class BaseLocationActivity extends BaseHttpActivity implements AMapLocationListener {

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    private final String[] locationPermissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client is built here only when no location permission is denied. Otherwise
        // onPermissionGranted builds it. onStart runs after onCreate, so the client is already
        // set when onStart checks it.
        if(!PermissionUtil.hasDeniedPermission((Context) this,locationPermissions)){
            locationClient = new AMapLocationClient(this);
            locationOption = getDefaultOption();
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(this);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Only results whose getErrorCode() is 0 reach handleLocation. Any other value is just
            // logged.
            if (aMapLocation.getErrorCode() == 0) {
                handleLocation(aMapLocation);
            } else {
                //定位失败
                LogUtils.e(aMapLocation.getErrorCode());
            }
        }
    }

    @Override
    public String[] addCheckPermissions() {
        return locationPermissions;
    }

    @Override
    public void onPermissionGranted() {
        // Builds a new client with the same option and listener as onCreate. It then calls startLocation()
        // itself, which onCreate leaves to onStart.
        locationClient = new AMapLocationClient(this);
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 启动定位
        locationClient.startLocation();
    }

    public abstract void handleLocation(AMapLocation location);

    /**
     * 默认的定位参数
     */
    protected AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000L);//可选，设置期望的网络请求超时时间。默认30秒
        mOption.setInterval(2000L);//可选设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是false
        mOption.setOnceLocation(false);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否返回地理位置描述信息。默认是true
        // setLocationProtocol is static, so it applies to all options and not just mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选 设置网络请求的协议。可选HTTP或者HTTPS
        mOption.setLocationCacheEnable(false);//可选，设置是否使用缓存定位。默认为true
        mOption.setSensorEnable(true);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(false);//可选，设置是否开启wifi扫描。默认为true，更新地理位置时才会生效，
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        mOption.setMockEnable(false);
        return mOption;
    }

    @Override
    public void onDestroy() {
        // The listener is removed and onDestroy() is called before both references are cleared. The null
        // check covers a client that was never built.
        if(locationClient != null){
            locationClient.unRegisterLocationListener(this);
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(locationClient != null){
            //启动定位
            locationClient.startLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(locationClient != null){
            //启动定位
            locationClient.startLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // stopLocation() is called on every pause, and onResume calls startLocation() again when the activity returns.
        if(locationClient != null){
            //暂停定位
            locationClient.stopLocation();
        }
    }
}
