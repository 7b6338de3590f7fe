package com.selranex.carhome.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Intents that hand a local file to other apps, through the app's FileProvider.
 */
public class FileIntentUtils {

    /** Opens the file in an app that can view its type. */
    public static Intent createViewIntent(Context context, String path) throws PackageManager.NameNotFoundException {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uriOf(context, path), mimeTypeOf(path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Sends the file to an app that accepts its type. */
    public static Intent createShareIntent(Context context, String path) throws PackageManager.NameNotFoundException {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeTypeOf(path));
        intent.putExtra(Intent.EXTRA_STREAM, uriOf(context, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static Uri uriOf(Context context, String path) throws PackageManager.NameNotFoundException {
        return FileProvider.getUriForFile(context, FileProviderHelper.getAuthority(context), new File(path));
    }

    private static String mimeTypeOf(String path) {
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "*/*" : type;
    }
}
