/*
 * Android permission names grouped into arrays, so a caller can ask for a whole group in one
 * request.
 */
package com.daltevex.tcraftlib.constant;

import android.Manifest;

/**
 * 权限分组
 */
public class PermissionConstants {

    /**
     * 每个页面都会申请的基础权限
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE
    };

    /**
     * Both external-storage permissions, read and write.
     */
    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
