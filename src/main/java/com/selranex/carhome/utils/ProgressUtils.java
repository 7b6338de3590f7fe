package com.selranex.carhome.utils;

/**
 * Scales the personal statistics for their charts.
 */
public class ProgressUtils {

    /** A percentage count (e.g. attendance 95) as the share the circle chart draws, 0..1. */
    public static float calcPercent(float value) {
        return Math.max(0f, Math.min(value, 100f)) / 100f;
    }

    /** The largest of the counts, at least 1, so bars share one scale. */
    public static int calcProgressMax(int[] values) {
        int max = 1;
        for (int value : values) {
            max = Math.max(max, value);
        }
        return max;
    }
}
