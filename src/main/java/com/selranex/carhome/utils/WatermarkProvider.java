package com.selranex.carhome.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the server's "/Date(millis)/" values.
 */
public class WatermarkProvider {

    /** Date and time to the minute. */
    public static final int STYLE_DATE_TIME = 101;

    public static String convertDate(String millis, int style) {
        String pattern = style == STYLE_DATE_TIME ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(millis.trim())));
        } catch (NumberFormatException e) {
            return millis;
        }
    }
}
