/*
 * Draws the overlay that sits over the camera preview. It shades everything outside the framing
 * rectangle that CameraManager supplies. Inside the frame it either shows a frozen result bitmap
 * or draws corner marks, a moving scan line and candidate result points. In scanning mode it
 * schedules its own redraw of the frame area. When the view is built, its XML attributes are read,
 * and the frame margin and size are written into static fields of CameraManager. Points reach the
 * view through addPossibleResult, and each draw swaps the pending set into a faded history set.
 */
package com.ixdanix.zxinglib.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collection;
import java.util.HashSet;

import com.google.zxing.ResultPoint;
import com.ixdanix.zxinglib.ScreenMetrics;
import com.ixdanix.zxinglib.camera.CameraManager;
import com.selranex.carhome.R;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial transparency
 * outside it, as well as the laser scanner animation and result points.
 *
 */
public final class ViewfinderView extends View {

    public static final int POINT_SIZE = 6;
    public static final int OPAQUE_ALPHA = 255;

    public final Paint paint;
    public final int maskColor;
    public final int resultColor;
    public final int resultPointColor;
    /**
     * Points added since the last draw, in coordinates relative to the frame's top-left corner;
     * onDraw replaces the set each time it draws them.
     */
    public Collection<ResultPoint> possibleResults;
    /**
     * Points drawn on the previous frame, redrawn faded for one more frame; null when there were
     * none.
     */
    public Collection<ResultPoint> lastResults;
    public int scanSpeed;
    public Bitmap scanBitmap;
    /**
     * Top edge of the scan band; 0 means not yet placed, so the first draw moves it to frame.top.
     */
    public int scanLineY;
    public boolean scanIsCircle;
    public int cornerColor;
    public int cornerWidth;
    public int cornerLength;
    /**
     * When non-null, the overlay shows this bitmap instead of the scanning animation and stops
     * scheduling redraws.
     */
    public Bitmap resultBitmap;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        Resources resources = getResources();

        maskColor = resources.getColor(R.color.viewfinder_mask);
        resultColor = resources.getColor(R.color.result_view);
        resultPointColor = resources.getColor(R.color.possible_result_points);
        possibleResults = new HashSet<ResultPoint>(5);

        scanBitmap = BitmapFactory.decodeResource(resources, R.drawable.scan_light);

        initAttrs(context, attrs);
    }

    /**
     * 初始化自定义属性的默认值
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);
        // A value of -1 marks the attribute as absent, which leaves CameraManager.frameMarginTop
        // as it was.
        float margintop = ta.getDimension(R.styleable.ViewfinderView_inner_margintop, -1);
        if (margintop != -1) {
            CameraManager.frameMarginTop = (int) margintop;
        }
        // The default is the screen width divided by 1.4, for example 1080 / 1.4 = 771.4,
        // truncated to 771 px. The height default below also uses the width, so the frame defaults
        // to a square.
        int innerWidth = (int) ta.getDimension(R.styleable.ViewfinderView_inner_width, (float) (ScreenMetrics.screenWidth / 1.4));
        CameraManager.frameWidth = innerWidth;
        int innerHeight = (int) ta.getDimension(R.styleable.ViewfinderView_inner_height, (float) (ScreenMetrics.screenWidth / 1.4));
        CameraManager.frameHeight = innerHeight;

        cornerColor = ta.getColor(R.styleable.ViewfinderView_inner_corner_color, Color.parseColor("#45DDDD"));
        // getDimension returns the default unchanged, so 65 and 6 are raw pixels, not dp.
        cornerLength = (int) ta.getDimension(R.styleable.ViewfinderView_inner_corner_length, 65);

        cornerWidth = (int) ta.getDimension(R.styleable.ViewfinderView_inner_corner_width, 6);

        ta.getDrawable(R.styleable.ViewfinderView_inner_scan_bitmap);
        // Falls back to scan_light when no bitmap attribute is given.
        scanBitmap = BitmapFactory.decodeResource(getResources(), ta.getResourceId(R.styleable.ViewfinderView_inner_scan_bitmap, R.drawable.scan_light));
        scanSpeed = ta.getInt(R.styleable.ViewfinderView_inner_scan_speed, 20);
        // When false, onDraw skips drawing result points entirely.
        scanIsCircle = ta.getBoolean(R.styleable.ViewfinderView_inner_scan_iscircle, true);

        ta.recycle();
    }

    /**
     * dp转pix
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, for example 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = CameraManager.get().getFramingRect();
        // With no frame, nothing is drawn and no redraw is scheduled, so the animation stops until
        // something else invalidates the view.
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // Four bands cover the top, left, right and bottom. The +1 offsets leave column
        // frame.right and row frame.bottom unshaded, so they count as part of the clear area.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);


        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(OPAQUE_ALPHA);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            drawCorners(canvas, frame);
            drawScanLine(canvas, frame);

            // Both collections are captured before the fields are reassigned below.
            Collection<ResultPoint> currentPossible = possibleResults;
            Collection<ResultPoint> currentLast = lastResults;
            if (currentPossible.isEmpty()) {
                // With no new points, clearing lastResults means the next frame draws no faded
                // points.
                lastResults = null;
            } else {
                // A fresh set receives points added after this draw, and the drawn points become
                // the faded history.
                possibleResults = new HashSet<ResultPoint>(5);
                lastResults = currentPossible;
                paint.setAlpha(OPAQUE_ALPHA);
                paint.setColor(resultPointColor);
                if (scanIsCircle) {
                    for (ResultPoint point : currentPossible) {
                        canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6.0f, paint);
                    }
                }
            }
            if (currentLast != null) {
                // Half alpha is 255 / 2 = 127, and these older points use a radius of 3 instead of
                // 6.
                paint.setAlpha(OPAQUE_ALPHA / 2);
                paint.setColor(resultPointColor);
                if (scanIsCircle) {
                    for (ResultPoint point : currentLast) {
                        canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 3.0f, paint);
                    }
                }
            }

            // Request another update at the animation interval, repainting only the framing rect,
            // not the entire viewfinder mask.
            postInvalidateDelayed(100 / scanSpeed, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    /**
     * 绘制四个角
     */
    private void drawCorners(Canvas canvas, Rect frame) {
        // The paint is shared, so this colour and the FILL style carry over into later drawing
        // calls.
        paint.setColor(cornerColor);
        paint.setStyle(Paint.Style.FILL);
        // With an offset of 0, every bar lies flush inside the frame's corners.
        int offset = 0;
        // Each corner gets a vertical bar and a horizontal bar. With the defaults, the top-left
        // vertical bar spans (left, top) to (left + 6, top + 65).
        canvas.drawRect(frame.left - offset, frame.top - offset, frame.left + cornerWidth - offset, frame.top + cornerLength - offset, paint);
        canvas.drawRect(frame.left - offset, frame.top - offset, frame.left + cornerLength - offset, frame.top + cornerWidth - offset, paint);
        canvas.drawRect(frame.right - cornerWidth + offset, frame.top - offset, frame.right + offset, frame.top + cornerLength - offset, paint);
        canvas.drawRect(frame.right - cornerLength + offset, frame.top - offset, frame.right + offset, frame.top + cornerWidth - offset, paint);
        canvas.drawRect(frame.left - offset, frame.bottom - cornerLength + offset, frame.left + cornerWidth - offset, frame.bottom + offset, paint);
        canvas.drawRect(frame.left - offset, frame.bottom - cornerWidth + offset, frame.left + cornerLength - offset, frame.bottom + offset, paint);
        canvas.drawRect(frame.right - cornerWidth + offset, frame.bottom - cornerLength + offset, frame.right + offset, frame.bottom + offset, paint);
        canvas.drawRect(frame.right - cornerLength + offset, frame.bottom - cornerWidth + offset, frame.right + offset, frame.bottom + offset, paint);

    }

    /**
     * 绘制移动扫描线
     */
    private void drawScanLine(Canvas canvas, Rect frame) {

        if (scanLineY == 0) {
            scanLineY = frame.top;
        }
        // The band is 30 px tall and moves 6 px per frame. It wraps to the top once it comes
        // within 30 px of the bottom, so it never extends past the frame.
        if (scanLineY >= frame.bottom - 30) {
            scanLineY = frame.top;
        } else {
            scanLineY += 6;
        }
        Rect scanRect = new Rect(frame.left, scanLineY, frame.right, scanLineY + 30);
        // The bitmap is stretched to the full frame width and 30 px height.
        canvas.drawBitmap(scanBitmap, null, scanRect, paint);
    }

    public void clearResultBitmap() {
        resultBitmap = null;
        // The result branch of onDraw schedules no further redraws, so this invalidate is what
        // restarts the scanning loop.
        invalidate();
    }

    /**
     * Adds a possible result point (for information display)
     *
     * @param point point to add
     */
    public void addPossibleResult(final ResultPoint point) {
        possibleResults.add(point);
    }
}
