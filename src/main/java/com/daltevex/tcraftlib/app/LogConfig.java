/*
 * Holds process-wide static settings: a base URL and a log directory, the latter defaulting to a
 * folder under external storage. apply() copies a Builder's fields into them.
 */
package com.daltevex.tcraftlib.app;

import android.os.Environment;

public class LogConfig {

    private static String baseUrl = "http://api.example";
    private static String logDir = Environment.getExternalStorageDirectory().getPath() + "/TCraft/log";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void apply(Builder builder) {
        // Always overwrites baseUrl, even with null, whereas logDir is replaced only when the
        // builder carries a non-null value.
        baseUrl = builder.baseUrl;
        if (builder.logDir != null) {
            logDir = builder.logDir;
        }
    }

    public static String getLogDir() {
        return logDir;
    }

    public static final class Builder {

        String baseUrl;
        String logDir;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }
    }
}
