/*
 * Passes each touch event to every child, not only the one under the finger, so overlapping
 * children all react to the same gesture.
 */
package com.daltevex.tcraftlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SplashLinkageLayout extends FrameLayout {
    public SplashLinkageLayout(Context context) {
        super(context);
    }

    public SplashLinkageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SplashLinkageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = this.getChildAt(i);
            // An exception in one child is printed, and the loop goes on to the remaining
            // children.
            try {
                childView.dispatchTouchEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning true claims the gesture, so its later events keep coming here.
        return true;
    }
}
