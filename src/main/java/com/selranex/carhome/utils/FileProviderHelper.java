package com.selranex.carhome.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.daltevex.tcraftlib.util.AppUtil;

/**
 * The app's FileProvider, for handing files to the camera, pickers and other apps.
 */
public class FileProviderHelper {

    /**
     * The provider's authority: the manifest's "provider_name" meta-data, else
     * "&lt;package&gt;.fileprovider".
     */
    public static String getAuthority(Context context) throws PackageManager.NameNotFoundException {
        Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        String authority = metaData == null ? null : metaData.getString("provider_name");
        return TextUtils.isEmpty(authority) ? context.getPackageName() + ".fileprovider" : authority;
    }

    /** The file's bytes as Base64; null when it cannot be read. */
    public static String encodeFile(String path) {
        return AppUtil.encodeFileToBase64(path);
    }
}
