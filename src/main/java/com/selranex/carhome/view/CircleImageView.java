/*
 * Draws the set drawable cropped to a circle that fills a square view. onMeasure squares the view
 * to its smaller measured side and keeps half of it as the radius. onDraw turns the drawable into
 * a bitmap, scales it so its shorter side matches the diameter, and fills a circle with it through
 * a shader.
 */
package com.selranex.carhome.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class CircleImageView extends AppCompatImageView {
    private Matrix matrix = new Matrix();
    private Paint paint;
    /**
     * Integer half of the squared side, so a 101-pixel side gives 50. onDraw uses it as both the
     * circle's centre coordinates and its radius.
     */
    private int radius;
    private float scale;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A BitmapDrawable gives back its own bitmap; any other drawable is drawn at its intrinsic
     * size into a new ARGB_8888 bitmap.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint == null) {
            paint = new Paint();
        }

        // Nothing is drawn until a drawable is set. The shader is rebuilt on every draw.
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        Bitmap bitmap = drawableToBitmap(drawable);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The shorter bitmap side is mapped to the diameter. With radius 50 and a 200x300 bitmap,
        // the scale is 100/200 = 0.5, so the image shows as 100x150 from the top-left corner and
        // the circle takes its top 100x100.
        scale = (radius * 2.0f) / Math.min(bitmap.getHeight(), bitmap.getWidth());
        matrix.setScale(scale, scale);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        canvas.drawCircle(radius, radius, radius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = Math.min(getMeasuredWidth(), getMeasuredHeight());
        radius = width / 2;
        setMeasuredDimension(width, width);
    }
}
