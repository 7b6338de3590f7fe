package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for GuideView (not served): a view the guide shows over its mask.
 */
public interface Component {
    View getView(LayoutInflater inflater);
}
