/*
 * Sets up the app's third-party libraries, here only LeakCanary, on the given Application.
 */
package com.daltevex.tcraftlib.app;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;

/**
 * 第三方库初始化
 */
public class LibraryInitializer {

    public static void init(Application application) {
        LeakCanary.install(application);
    }
}
