/*
 * Keeps the running Application in a static field, set when onCreate runs, so code without a
 * Context can reach it through getApp.
 */
package com.daltevex.tcraftlib.app;

import android.annotation.SuppressLint;
import android.app.Application;

public class AppContext extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Application application;

    public static Application getApp() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

}
