package com.selranex.carhome.utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Calendar dates as {year, month 1-12, day} texts.
 */
public class DateUtils {

    /** Today moved by dayOffset days (negative: back). */
    public static String[] getDateParts(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return toParts(calendar);
    }

    /** The date of the epoch millis moved by days days. */
    public static String[] addDays(long millis, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return toParts(calendar);
    }

    /** At least two digits, e.g. 5 as "05". */
    public static String twoDigits(int value) {
        return String.format(Locale.CHINA, "%02d", value);
    }

    private static String[] toParts(Calendar calendar) {
        return new String[]{
                String.valueOf(calendar.get(Calendar.YEAR)),
                String.valueOf(calendar.get(Calendar.MONTH) + 1),
                String.valueOf(calendar.get(Calendar.DAY_OF_MONTH))
        };
    }
}
