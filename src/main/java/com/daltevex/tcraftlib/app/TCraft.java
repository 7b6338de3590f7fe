/*
 * Runs one-time library setup when the application starts, but only in the process whose name
 * equals the package name. onCreate first lets AppContext store the instance; ProcessUtils then
 * finds the current process name by matching its pid among the running processes, and
 * initLibraries runs only when that name matches. Other processes of the same app skip the setup.
 */
package com.daltevex.tcraftlib.app;

import android.app.ActivityManager;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.daltevex.tcraftlib.util.StatusBarHelper;

import java.util.Iterator;
import java.util.List;

public class TCraft extends AppContext {
    /**
     * 初始化一些第三方框架
     */
    private void initLibraries() {
        /**
         * 初始化本地库
         */
        LibraryInitializer.init(this);
        /**
         * 沉浸式状态栏
         */
        StatusBarHelper.setup(getApp());
        /**
         * 初始化工具类
         */
        Utils.init(this);
        /**
         * log日志配置
         * |tag     |file
         * |log head
         * |log body
         */
        LogUtils.getConfig()
                .setLogSwitch(false)//默认开关
                .setLog2FileSwitch(false)
                .setDir(LogConfig.getLogDir())
                .setConsoleSwitch(false)
                .setBorderSwitch(true)
                .setLogHeadSwitch(true)
                .setSingleTagSwitch(false);

    }

    public static class ProcessUtils {
        public static String getProcessName(Context cxt) {
            // The name is found by pid; if the ActivityManager is unavailable or no entry matches,
            // the empty string is returned, which makes isMainProcess false.
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
            String processName = "";
            List runningApps;
            if (am != null) {
                runningApps = am.getRunningAppProcesses();
                Iterator iterator = runningApps.iterator();
                while (iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo procInfo = (ActivityManager.RunningAppProcessInfo) iterator.next();
                    if (procInfo.pid == pid) {
                        processName = procInfo.processName;
                    }
                }
            }
            return processName;
        }

        public static boolean isMainProcess(Context context) {
            String pckName = context.getPackageName();
            // An app's default process name is its package name, so a match marks the main
            // process.
            if (pckName.equals(getProcessName(context))) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void onCreate() {
        // This must come first: StatusBarHelper.setup in initLibraries reads getApp(), which is
        // only set by AppContext.onCreate.
        super.onCreate();
        if (ProcessUtils.isMainProcess(this)) {
            /**
             * 初始化一些第三方框架
             */
            initLibraries();
        }

    }

}
