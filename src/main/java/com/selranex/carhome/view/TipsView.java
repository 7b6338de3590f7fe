/*
 * Shows a draggable copy of a target view on a full-screen overlay, joined to the target's centre
 * by a stretchy tapered band that breaks when pulled far enough. attachWithFactory installs a
 * TouchHandler on the target. On a press the handler builds the floating view from a ViewFactory,
 * hides the target and writes positions into public fields of the TipsView; each later event
 * updates those fields and calls invalidate. onDraw then calls updatePath, which sets the band
 * width and the collapsed flag that the release step reads to choose between finishing through
 * ResetRunnable or restoring the target and cancelling.
 */
package com.selranex.carhome.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selranex.carhome.R;

import java.lang.ref.WeakReference;

/**
 * Extends FrameLayout so the floating view and the bubble image are ordinary children, drawn above
 * the band painted in onDraw.
 */
public class TipsView extends FrameLayout {
    public Path path;
    public Paint paint;
    /**
     * Drag point and curve control point in this view's coordinates, rewritten on every touch
     * event after a press.
     */
    public float dragX = 0, dragY = 0, controlX = 0, controlY = 0;
    /**
     * anchor is the target's centre relative to this view; origin is this view's screen position,
     * subtracted from raw touch coordinates to get local ones.
     */
    public float anchorX = 500, anchorY = 100, originX = 0, originY = 0;
    public static final float DEFAULT_RADIUS = 20.0f;
    public float radius = DEFAULT_RADIUS;
    /**
     * touching lasts from a press until its release or cancel; collapsed is set by updatePath
     * while the band is stretched past its limit.
     */
    public boolean touching, collapsed;
    public View tipView;
    public ImageView bubbleImage;
    /**
     * Weak, so this static slot does not keep an overlay or its tagged activity from being
     * collected.
     */
    public static WeakReference<TipsView> currentInstance = null;

    /**
     * Every 15 px of stretch removes 1 px of radius.
     */
    private final static float SEGMENTS = 15.0f;
    /**
     * With the defaults the band breaks past 225 px: 20 - 225/15 = 5 is not yet below this.
     */
    private final static float MIN_RADIUS = 5.0f;

    public interface TipsCallback {
        void onStart();
        void onCancel();
        void onComplete();
    }

    /**
     * Builds the floating view; invoked again on every press.
     */
    public interface ViewFactory<Tresult> {
        Tresult invoke();
    }

     /**
      * Runs one second after a broken-band release: clears collapsed, then reports completion.
      */
     static class ResetRunnable implements Runnable {
        final TouchHandler touchHandler;
        ResetRunnable(TouchHandler touchHandler){
            this.touchHandler = touchHandler;
        }
        @Override
        public void run() {
            touchHandler.tipsView.collapsed = false;
            if (touchHandler.callback != null) {
                touchHandler.callback.onComplete();
            }
        }
    }

    /**
     * Per-target listener; the TipsView state it writes is shared by all targets attached to the
     * same overlay.
     */
    static class TouchHandler implements OnTouchListener {
        final TipsView tipsView;  final View target;
        final ViewFactory<View> factory;  final TipsCallback callback;
        TouchHandler(TipsView tipsView, View target, ViewFactory<View> factory, TipsCallback callback) {
            this.tipsView = tipsView; this.target = target; this.factory = factory;  this.callback = callback;

        }

        void removeTip() {
            tipsView.removeView(tipsView.tipView);
        }
        void showTip() {
            int[] targetLoc = new int[2];
            target.getLocationOnScreen(targetLoc);
            int[] layoutLoc = new int[2];
            tipsView.getLocationOnScreen(layoutLoc);

            // Target at screen (40, 60) sized 100x50 under an overlay at (0, 20) gives anchor (90,
            // 65). The drag point starts there, so the first draw has zero stretch.
            tipsView.anchorX = (targetLoc[0] - layoutLoc[0] + target.getWidth()/2);
            tipsView.anchorY = (targetLoc[1] - layoutLoc[1] + target.getHeight()/2);
            tipsView.dragX = tipsView.anchorX; tipsView.dragY = tipsView.anchorY;
            tipsView.tipView = factory.invoke();
            tipsView.tipView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            tipsView.addView(tipsView.tipView);

            // Unspecified constraints give a size before layout runs, so the tip can be centred on
            // the anchor at once.
            tipsView.tipView.measure(0, 0);
            tipsView.tipView.setX(tipsView.anchorX - tipsView.tipView.getMeasuredWidth()/2);
            tipsView.tipView.setY(tipsView.anchorY - tipsView.tipView.getMeasuredHeight()/2);

            target.setVisibility(View.INVISIBLE);
            // Keeps the target's parent, such as a scrolling list, from taking over the gesture
            // during the drag.
            tipsView.setDisallowIntercept(target, true);

            if (callback != null) {
                callback.onStart();
            }

        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Records the overlay's screen origin, which converts every later raw coordinate.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showTip();
                tipsView.touching = true;
                int[] loc = new int[2];  tipsView.getLocationOnScreen(loc);
                tipsView.originX = loc[0]; tipsView.originY = loc[1];
                tipsView.invalidate();
                return true;
            }
            // Events with no preceding press on this target are left to other handlers.
            if (!tipsView.touching) return false;

            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                tipsView.touching = false;
                removeTip();
                tipsView.setDisallowIntercept(target, false);

                 // collapsed comes from the last draw, so the stretch as last rendered decides the
                 // outcome.
                 if (tipsView.collapsed) {
                    // The target stays hidden; ResetRunnable reports completion later.
                    tipsView.postDelayed( new ResetRunnable(this), 1000 );

                    // Centres the bubble on the release point and restarts its frame animation
                    // from the first frame.
                    tipsView.bubbleImage.setX(tipsView.dragX - tipsView.bubbleImage.getWidth()/2);
                    tipsView.bubbleImage.setY(tipsView.dragY - tipsView.bubbleImage.getHeight()/2);
                    tipsView.bubbleImage.setVisibility(View.VISIBLE);

                    ((AnimationDrawable) tipsView.bubbleImage.getDrawable()).stop();
                    ((AnimationDrawable) tipsView.bubbleImage.getDrawable()).start();
                }
                 else {
                    // Released before the band broke: the target reappears and the drag counts as
                    // cancelled.
                    target.setVisibility(View.VISIBLE);
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            }

            // Midpoint of anchor and finger: anchor (100, 100) with the finger at local (300, 200)
            // gives (200, 150). These updates run for every event after the press, including the
            // release.
            tipsView.controlX = (event.getRawX() - tipsView.originX + tipsView.anchorX)/2;
            tipsView.controlY = (event.getRawY() - tipsView.originY + tipsView.anchorY)/2;
            tipsView.dragX = event.getRawX() - tipsView.originX;  tipsView.dragY = event.getRawY()- tipsView.originY;

            tipsView.tipView.setX(tipsView.dragX - tipsView.tipView.getWidth()/2);
            tipsView.tipView.setY(tipsView.dragY - tipsView.tipView.getHeight()/2);

            tipsView.invalidate();
            return true;
        }
    }


    /**
     * Builds a closed outline: a curved edge from anchor side to drag side, a straight cap across
     * the drag end, the mirrored curved edge back, and a cap across the anchor end. Both edges
     * bend toward one control point, which narrows the middle.
     */
    private void updatePath() {
        // The radius shrinks with the distance between anchor and drag point
        radius = DEFAULT_RADIUS - (float) Math.sqrt(Math.pow(dragX-anchorX, 2) + Math.pow(dragY-anchorY, 2))/SEGMENTS;
        // A 150 px stretch gives radius 20 - 150/15 = 10, still intact.
        if (radius < MIN_RADIUS) {
            collapsed = true;
        } else {
            collapsed = false;
        }

        // Offsets perpendicular to the line from anchor to drag point
        float offsetX = (float) (radius * Math.sin(Math.atan((dragY - anchorY) / (dragX - anchorX))));
        // For a horizontal stretch the angle is 0, so offsetX is 0 and offsetY equals radius,
        // putting the edges radius above and below both centres.
        float offsetY = (float) (radius * Math.cos(Math.atan((dragY - anchorY) / (dragX - anchorX))));

        float startX = anchorX - offsetX, startY = anchorY + offsetY;
        float endX = dragX, endY = dragY;

        path.reset();
        path.moveTo(startX, startY);
        path.quadTo(controlX, controlY, endX - offsetX, endY + offsetY);
        path.lineTo(endX + offsetX, endY - offsetY);
        path.quadTo(controlX, controlY, anchorX + offsetX, anchorY - offsetY);
        path.lineTo(startX, startY);
    }

    private void initView() {
        setBackgroundColor(Color.TRANSPARENT);

        path = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(2);
        // Default band colour, replaceable through setColor.
        paint.setColor(0xFFED5050);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        // Hidden bubble reused on every broken-band release; its drawable is cast to
        // AnimationDrawable then, so the resource must be a frame animation.
        bubbleImage = new ImageView(getContext());
        bubbleImage.setLayoutParams(layoutParams);
        bubbleImage.setImageResource(R.drawable.tips_bubble);
        bubbleImage.setVisibility(View.INVISIBLE);
        addView(bubbleImage);
    }

    public TipsView(Context context) {
        super(context);
        initView();
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void setColor(int color) {
        paint.setColor(color);
    }

    /**
     * Reuses the overlay in the static slot only if it is tagged with this activity; otherwise
     * creates one, tags it and adds it full-size over the activity's content. Only the latest
     * overlay is remembered.
     */
    public static TipsView obtain(Activity activity) {
        TipsView existing = currentInstance != null ? currentInstance.get() : null;
        if (existing != null) {
            if (existing.getTag() == activity) {
                return existing;
            }
        }

        TipsView tipsView = new TipsView(activity);
        currentInstance = new WeakReference<>(tipsView);
        tipsView.setTag(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.addContentView(tipsView, layoutParams);
        return tipsView;
    }

    @Override
    public void onDraw(Canvas canvas) {
        updatePath();

        // The band and both end circles show only mid-drag and while unbroken.
        if (!collapsed && touching && tipView != null ) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.OVERLAY);
            canvas.drawPath(path, paint);
            canvas.drawCircle(anchorX, anchorY, radius, paint);
            canvas.drawCircle(dragX, dragY, radius, paint);
        } else {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.OVERLAY);
        }

        // Children are drawn after this, so the tip and bubble appear above the band.
        super.onDraw(canvas);
    }

    /**
     * The view needs nonzero width and height, since createBitmap rejects zero sizes.
     */
    public static Bitmap captureView(View v) {
        Bitmap bm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        v.draw(c);
        return bm;
    }

    public void attach(final View target) {
        attachWithCallback(target, null);
    }

    public void attachWithCallback(final View target, final TipsCallback callback) {
        // Default floating view: a snapshot image of the target taken at press time.
        attachWithFactory(target, new  ViewFactory<View>(){
            @Override
            public  View invoke() {
                Bitmap bm = captureView(target);
                ImageView imageView = new ImageView(getContext());
                imageView.setImageBitmap(bm);
                return imageView;
            }
        }, callback);
    }

    /**
     * Only a ViewGroup parent is asked; any other parent is skipped.
     */
    public void setDisallowIntercept(View target, boolean enabled) {
        if(target.getParent() instanceof ViewGroup) {
            ((ViewGroup) target.getParent()).requestDisallowInterceptTouchEvent(enabled);
        }
    }


    public void attachWithFactory(final View target, final ViewFactory<View> factory, final TipsCallback callback) {
        // Puts the overlay above its siblings so the band and tip draw over the activity's
        // content.
        bringToFront();

        // Replaces any touch listener the target already had.
        target.setOnTouchListener(new TouchHandler(this, target, factory, callback));
    }
}
