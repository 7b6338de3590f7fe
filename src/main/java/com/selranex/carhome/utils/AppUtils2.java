package com.selranex.carhome.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * App-wide helpers for texts shown on screen.
 */
public class AppUtils2 {

    /** A server date ("/Date(millis)/" or millis) as yyyy-MM-dd; any other text as it is. */
    public static String formatDate(String date) {
        if (date == null) {
            return "";
        }
        String millis = date.replace("/Date(", "").replace(")/", "");
        return millis.matches("-?\\d+") ? WatermarkProvider.convertDate(millis, 0) : date;
    }

    /** A number with at most two decimals and no trailing zeros; other values as they are. */
    public static Object wrap(Object value) {
        if (!(value instanceof Number)) {
            return value == null ? "" : value;
        }
        double number = ((Number) value).doubleValue();
        if (Double.isNaN(number) || Double.isInfinite(number)) {
            return "0";
        }
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
