package com.selranex.carhome.utils;

import android.webkit.MimeTypeMap;

import java.net.URLConnection;
import java.util.Locale;

/**
 * MIME types of files by their extension, for uploads.
 */
public class FileExtensionUtils {

    private static final String DEFAULT_TYPE = "application/octet-stream";

    /** The type of an extension such as ".jpg" (the dot may be left out). */
    public static String getMimeType(String extension) {
        if (extension == null) {
            return DEFAULT_TYPE;
        }
        String ext = extension.startsWith(".") ? extension.substring(1) : extension;
        ext = ext.toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type == null) {
            type = URLConnection.guessContentTypeFromName("file." + ext);
        }
        return type == null ? DEFAULT_TYPE : type;
    }
}
