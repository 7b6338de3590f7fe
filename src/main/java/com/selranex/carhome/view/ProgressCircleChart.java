/*
 * Draws a grey full ring and, over it, a blue arc that starts at the top and sweeps clockwise by
 * per of a full turn. The stroke width and the ring's size follow the view's smaller side on every
 * draw.
 */
package com.selranex.carhome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.selranex.carhome.data.modelz.ChartLabel;

import java.util.ArrayList;

/**
 * A ring filled clockwise to the share given by setPer (0..1).
 */
public class ProgressCircleChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float per;
    private ArrayList<ChartLabel> labelList = new ArrayList<>();

    public ProgressCircleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setPer(float per) {
        // Only stores the share; the ring shows it the next time the view is drawn.
        this.per = per;
    }

    public void setLabelList(ArrayList<ChartLabel> labelList) {
        this.labelList = labelList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the smaller side and the ring is inset by it to keep the stroke
        // inside the view, e.g. 200x200 gives stroke 20 and bounds 20..180.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.rgb(0x3a, 0x9e, 0xff));
        // -90 degrees is twelve o'clock; per 0.95 sweeps 342 degrees.
        canvas.drawArc(bounds, -90, 360 * per, false, paint);
    }
}
