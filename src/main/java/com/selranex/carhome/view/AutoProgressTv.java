package com.selranex.carhome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A horizontal bar with its count written after it.
 */
public class AutoProgressTv extends LinearLayout {

    private final ProgressBar bar;
    private final TextView numsView;

    public AutoProgressTv(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        numsView = new TextView(context);
        addView(numsView);
    }

    /** The bar runs to max; value is drawn in whole units. */
    public void setProgress(int max, float value) {
        bar.setMax(max);
        bar.setProgress((int) value);
    }

    public void setTvNums(String nums) {
        numsView.setText(nums);
    }
}
