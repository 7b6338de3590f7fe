/*
 * Static helpers for runtime permissions. requestPermissions asks only for the permissions that
 * getDeniedPermissions flags, and skips the dialog entirely when none are flagged.
 * hasDeniedPermission checks only the current grant state, and verifyPermissions checks the
 * results passed back after a request.
 */
package com.daltevex.tcraftlib.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**************************************************************************
 * 名称           PermissionUtil
 * 主要职责       权限申请工具
 **************************************************************************/
public class PermissionUtil {
    //获取拒绝的权限
    public static List<String> getDeniedPermissions(Activity mActivity, String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // A permission is listed when it is not granted, or when the system says a rationale
            // should be shown for it.
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    //请求权限
    public static void requestPermissions(Activity mActivity, int requestCode, String... permissions) {
        List<String> deniedPermissions = getDeniedPermissions(mActivity, permissions);
        // With every permission granted the list is empty and no request is made, so no result
        // callback arrives for this requestCode.
        if ((deniedPermissions != null) && (deniedPermissions.size() > 0)) {
            // Only the flagged permissions are sent, keeping the order in which they were passed
            // in.
            ActivityCompat.requestPermissions(mActivity, deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
        }
    }

    //是否已拒绝权限
    private static boolean isPermissionDenied(Context context, String permission) {
        // Only PERMISSION_DENIED counts, unlike getDeniedPermissions, which also checks the
        // rationale flag.
        int granted = ContextCompat.checkSelfPermission(context, permission);
        if(granted == PackageManager.PERMISSION_DENIED){
            return true;
        } else {
            return false;
        }
    }

    //是否存在拒绝的权限
    public static boolean hasDeniedPermission(Context context, String... permissions) {
        // Stops at the first denied permission. An empty argument list returns false.
        for (String permission : permissions) {
            if(isPermissionDenied(context, permission)){
                return true;
            }
        }
        return false;
    }

    //权限校验
    public static boolean verifyPermissions(int[] grantResults) {
        // Every result must be PERMISSION_GRANTED. An empty array returns true.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
