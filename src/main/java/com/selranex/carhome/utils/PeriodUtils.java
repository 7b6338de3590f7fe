package com.selranex.carhome.utils;

import java.util.Calendar;

/**
 * Days from the first day of the current quarter or year to today (0 on that first day).
 */
public class PeriodUtils {

    public static int daysSinceQuarterStart() {
        Calendar today = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.set(Calendar.MONTH, today.get(Calendar.MONTH) / 3 * 3);
        start.set(Calendar.DAY_OF_MONTH, 1);
        return today.get(Calendar.DAY_OF_YEAR) - start.get(Calendar.DAY_OF_YEAR);
    }

    public static int daysSinceYearStart() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1;
    }
}
