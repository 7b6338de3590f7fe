package com.selranex.carhome.feature.minenew.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;

/**
 * The guide's "知道了" label; a tap hands on to the listener.
 */
public class GuideClickListener implements Component {

    private final View.OnClickListener listener;

    public GuideClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        TextView view = new TextView(inflater.getContext());
        view.setText("知道了");
        view.setOnClickListener(listener);
        return view;
    }
}
