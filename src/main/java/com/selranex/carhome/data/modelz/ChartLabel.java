package com.selranex.carhome.data.modelz;

/**
 * One legend line under a circle chart.
 */
public class ChartLabel {

    public String text;
    public int color;
}
