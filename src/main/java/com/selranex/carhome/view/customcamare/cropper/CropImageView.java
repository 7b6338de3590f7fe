/*
 * Draws a taken picture fit-centred into imageRect, and keeps four corner points in view
 * coordinates that layoutImage resets to the picture's edges on each new image or size change. A
 * press within touchRadius of a corner drags that corner, clamped to imageRect. crop converts the
 * corners to bitmap pixels with the single fit scale, then either cuts their bounding rectangle or
 * warps the quadrilateral onto a rectangle of that size.
 */
package com.selranex.carhome.view.customcamare.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.EnumMap;
import java.util.Map;

/**
 * Shows a taken picture fitted into the view. With the crop frame shown, the user drags its four
 * corners ({@link CropPosition}) and {@link #crop} cuts out that quadrilateral, stretched to a
 * rectangle when asked; without it, crop hands on the whole picture.
 */
public class CropImageView extends View {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<CropPosition, PointF> corners = new EnumMap<>(CropPosition.class);
    private final RectF imageRect = new RectF();
    /**
     * A finger's reach around a corner: 24 dp, e.g. 72 px at density 3; the corner dots are drawn
     * at a third of it.
     */
    private final float touchRadius;
    private Bitmap bitmap;
    private boolean showCrop;
    /**
     * The corner being dragged; null between gestures or after a press that missed every corner.
     */
    private CropPosition dragging;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        cornerPaint.setColor(Color.WHITE);
        // Each position gets a point up front, so corners.get never returns null.
        for (CropPosition position : CropPosition.values()) {
            corners.put(position, new PointF());
        }
    }

    /** Shows the picture; the crop frame starts on its edges when showCrop is true. */
    public void setImage(Bitmap bitmap, boolean showCrop) {
        this.bitmap = bitmap;
        this.showCrop = showCrop;
        // Also moves the corners back to the picture's edges, dropping any earlier frame.
        layoutImage();
        invalidate();
    }

    /**
     * Cuts out the framed part (the whole picture when the frame is not shown) and hands it to the
     * callback. With needStretch the four corners are mapped onto a rectangle, otherwise the
     * rectangle around them is cut.
     */
    public void crop(CropCallback callback, boolean needStretch, boolean showCrop) {
        if (bitmap == null) {
            callback.onCropped(null);
            return;
        }
        // Both this argument and the flag given to setImage must be true; before layout imageRect
        // is empty and the whole bitmap is handed on.
        if (!showCrop || !this.showCrop || imageRect.isEmpty()) {
            callback.onCropped(bitmap);
            return;
        }
        // One factor serves both axes because layoutImage scales uniformly; e.g. a 4000 px wide
        // bitmap in a 1000 px wide rect gives 4, so a corner at view x 150 with left 100 lands on
        // bitmap x 200.
        float scale = bitmap.getWidth() / imageRect.width();
        float[] src = new float[8];
        int i = 0;
        // This order matches the destination rectangle's point order in the stretch step below.
        for (CropPosition position : new CropPosition[]{CropPosition.TOP_LEFT, CropPosition.TOP_RIGHT,
                CropPosition.BOTTOM_RIGHT, CropPosition.BOTTOM_LEFT}) {
            PointF point = corners.get(position);
            src[i++] = (point.x - imageRect.left) * scale;
            src[i++] = (point.y - imageRect.top) * scale;
        }
        RectF bounds = new RectF(src[0], src[1], src[0], src[1]);
        for (int p = 2; p < src.length; p += 2) {
            bounds.union(src[p], src[p + 1]);
        }
        // Clamps the box to the bitmap's pixels.
        bounds.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        int width = Math.round(bounds.width());
        int height = Math.round(bounds.height());
        // A box with no area after rounding, e.g. all corners dragged onto one line, gives null.
        if (width <= 0 || height <= 0) {
            callback.onCropped(null);
            return;
        }
        if (!needStretch) {
            // Rounding the origin and the size separately can overrun the bitmap by a pixel, so
            // each size is capped at what remains; e.g. left 10.5 and right 4000 give origin 11
            // and width 3990, capped to 3989.
            callback.onCropped(Bitmap.createBitmap(bitmap, Math.round(bounds.left), Math.round(bounds.top),
                    Math.min(width, bitmap.getWidth() - Math.round(bounds.left)),
                    Math.min(height, bitmap.getHeight() - Math.round(bounds.top))));
            return;
        }
        Matrix matrix = new Matrix();
        // Maps the four corners onto a rectangle the size of their bounding box, so a slanted
        // quadrilateral comes out upright.
        matrix.setPolyToPoly(src, 0, new float[]{0, 0, width, 0, width, height, 0, height}, 0, 4);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Bitmap filtering smooths the resampled pixels.
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        callback.onCropped(result);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            imageRect.setEmpty();
            return;
        }
        // The smaller ratio keeps the whole picture visible; e.g. a 4000x3000 bitmap in a
        // 1080x1920 view gives 0.27, a 1080x810 rect with top 555.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - width) / 2, (getHeight() - height) / 2,
                (getWidth() + width) / 2, (getHeight() + height) / 2);
        // Every layout pass puts the corners back on the picture's edges, so a size change drops
        // the user's frame.
        corners.get(CropPosition.TOP_LEFT).set(imageRect.left, imageRect.top);
        corners.get(CropPosition.TOP_RIGHT).set(imageRect.right, imageRect.top);
        corners.get(CropPosition.BOTTOM_LEFT).set(imageRect.left, imageRect.bottom);
        corners.get(CropPosition.BOTTOM_RIGHT).set(imageRect.right, imageRect.bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        if (!showCrop) {
            return;
        }
        // Joins the corners in the same order crop reads them.
        Path path = new Path();
        PointF topLeft = corners.get(CropPosition.TOP_LEFT);
        path.moveTo(topLeft.x, topLeft.y);
        for (CropPosition position : new CropPosition[]{CropPosition.TOP_RIGHT, CropPosition.BOTTOM_RIGHT,
                CropPosition.BOTTOM_LEFT}) {
            path.lineTo(corners.get(position).x, corners.get(position).y);
        }
        path.close();
        canvas.drawPath(path, framePaint);
        for (PointF point : corners.values()) {
            canvas.drawCircle(point.x, point.y, touchRadius / 3, cornerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without the frame, touches go to the default handling.
        if (!showCrop || bitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = null;
                // When several corners are within reach, the last match in the map's iteration
                // order wins.
                for (Map.Entry<CropPosition, PointF> corner : corners.entrySet()) {
                    if (Math.hypot(corner.getValue().x - event.getX(), corner.getValue().y - event.getY()) <= touchRadius) {
                        dragging = corner.getKey();
                    }
                }
                // Returning false on a miss declines the gesture, so no move events follow for it.
                return dragging != null;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    // Keeps the dragged corner inside the drawn picture, so crop's source points
                    // stay within the bitmap's area.
                    corners.get(dragging).set(Math.max(imageRect.left, Math.min(imageRect.right, event.getX())),
                            Math.max(imageRect.top, Math.min(imageRect.bottom, event.getY())));
                    invalidate();
                }
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragging = null;
                return true;
        }
    }
}
