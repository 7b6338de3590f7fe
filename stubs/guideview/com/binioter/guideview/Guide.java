package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GuideView (not served): show lays a black mask of the given alpha over the
 * activity's content with the components' views on it; a tap on the mask dismisses it.
 */
public class Guide {
    private final int alpha;
    private final List<Component> components;
    private final GuideBuilder.OnVisibilityChangedListener listener;
    private FrameLayout mask;

    Guide(int alpha, List<Component> components, GuideBuilder.OnVisibilityChangedListener listener) {
        this.alpha = alpha;
        this.components = new ArrayList<>(components);
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        mask = new FrameLayout(activity);
        // The mask is a uniform fill with no hole cut around a target view, unlike the library,
        // which highlights its target.
        mask.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : components) {
            View view = component.getView(inflater);
            if (view != null) {
                mask.addView(view);
            }
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(mask,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
