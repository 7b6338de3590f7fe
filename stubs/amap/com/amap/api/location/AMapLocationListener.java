package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK (not served): receives what AMapLocationClient reports.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
