/*
 * Adds the translucent-status window flag to each activity as it is created, or clears it for a
 * BaseActivity whose statusBarEnabled field is false. setup(Application) registers lifecycle
 * callbacks, and only onActivityCreated acts: it calls update, which either clears the flag or
 * calls setup(Activity). Activities created before registration are never touched, so registration
 * has to happen before the first activity starts.
 */
package com.daltevex.tcraftlib.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.WindowManager;

import com.daltevex.tcraftlib.base.BaseActivity;

/**
 * 沉浸式状态栏：状态栏透明，页面内容延伸到状态栏下
 */
public class StatusBarHelper {

    /**
     * 对应用内的每个页面生效
     */
    public static void setup(Application application) {
        // Each registration adds another callback, so calling this twice would run update twice
        // per activity.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                update(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void setup(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * BaseActivity 按 statusBarEnabled 开启或关闭
     */
    public static void update(Activity activity) {
        // An activity that is not a BaseActivity always gets the flag. A BaseActivity gets it only
        // while statusBarEnabled is true, and the value is read once, at creation.
        if (activity instanceof BaseActivity && !((BaseActivity) activity).statusBarEnabled) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            setup(activity);
        }
    }
}
