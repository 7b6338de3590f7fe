package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap location SDK (not served): there is no location service, so each
 * startLocation reports, on the main thread, one AMapLocation with error code {@value #NO_FIX}
 * (no fix, coordinates 0) to the listeners. The options are not read.
 */
public class AMapLocationClient {
    private static final int NO_FIX = 13;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = new AMapLocation("lbs");
            location.setErrorCode(NO_FIX);
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }
}
