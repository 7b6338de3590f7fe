package com.selranex.carhome.utils;

import java.text.ParseException;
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

    /** The current date and time, for a photo's watermark. */
    public static String getTimeText() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** "y-M-d H:m:s" as epoch millis; "0" when the text is no such date. */
    public static String dateToTimestamp(String dateTime) {
        try {
            return String.valueOf(new SimpleDateFormat("y-M-d H:m:s", Locale.CHINA).parse(dateTime).getTime());
        } catch (ParseException e) {
            return "0";
        }
    }
}
