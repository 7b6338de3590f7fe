/*
 * Runs app-wide setup once per launch, in the main process only. The base onCreate stores the
 * static Application instance first. Then ProcessUtils finds the name of the current process by
 * matching its own pid against the running app processes. Only when that name equals the package
 * name does initUtils install leak detection, screen adaptation, the utility library and log
 * settings.
 */
package com.daltevex.tcraftlib.app;

import android.app.ActivityManager;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.daltevex.tcraftlib.util.ScreenAdapter;
import com.squareup.leakcanary.LeakCanary;

/**
 * 应用Application
 */
public class AppInitializer extends TcraftApplication {

    private void initUtils() {
        LeakCanary.install(this);

        // getApplication() is non-null here only because super.onCreate() has already stored the
        // instance.
        ScreenAdapter.init(getApplication());

        // 初始化全局工具
        Utils.init(this);
        // Console and file logging are both turned off. The directory comes from LogConfig, so any
        // LogConfig.apply() with a logDir must run before this for it to take effect.
        LogUtils.getConfig()
                .setLogSwitch(false)
                .setLog2FileSwitch(false)
                .setDir(LogConfig.getLogDir()) //设置log输出保存路径
                .setConsoleSwitch(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 只在主进程中初始化
        if (ProcessUtils.isMainProcess(this)) {
            initUtils();
        }
    }

    static class ProcessUtils {

        static boolean isMainProcess(Context context) {
            String processUtils = getProcessName(context);
            boolean isMainProcess = context.getPackageName().equals(processUtils);
            return isMainProcess;
        }

        static String getProcessName(Context context) {
            int pid = android.os.Process.myPid();
            // If no running process has this pid, the name stays at this initial value, and
            // isMainProcess returns false.
            String processName = "";
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                    if (process.pid == pid) {
                        processName = process.processName;
                    }
                }
            }
            return processName;
        }
    }
}
