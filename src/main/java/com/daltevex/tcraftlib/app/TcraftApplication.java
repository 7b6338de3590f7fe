/*
 * Exposes the running Application through a static getter. It returns null until this class's
 * onCreate has run.
 */
package com.daltevex.tcraftlib.app;

import android.annotation.SuppressLint;
import android.app.Application;

public class TcraftApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
