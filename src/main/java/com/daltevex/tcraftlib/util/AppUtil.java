/*
 * Holds small app helpers: reading the "provider_name" value from the application's manifest
 * meta-data, and reading a whole file as Base64 text. A generic helper lets the Activity version
 * throw a checked exception without declaring it.
 */
package com.daltevex.tcraftlib.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppUtil {
    //获取项目在Manifest配置中的provider_name
    public static String getProviderName(Activity activity) {
        try {
            // The application must declare meta-data, because metaData is used without a null
            // check. getString returns null if the key is missing.
            return activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData
                    .getString("provider_name");
        } catch (PackageManager.NameNotFoundException e) {
            // Passes an Activity here instead of the Context overload, whose failure result is "".
            // The exception is thrown unchanged and unwrapped, even though it is checked.
            throw AppUtil.<RuntimeException>rethrow(e);
        }
    }

    public static String getProviderName(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("provider_name");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    //读取文件内容并转为Base64字符串
    public static String encodeFileToBase64(String path) {
        // A null or empty path returns null without touching the file system.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        String returnStr = null;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);//打开文件输入流
            // The buffer is sized from available() and filled by a single read().
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            // Base64.DEFAULT inserts line breaks into the encoded text. An IOException leaves the
            // result null.
            returnStr = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return returnStr;
    }

    // 不声明受检异常，将其原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown as is. The
        // RuntimeException return type only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }

}
