/*
 * Runs the fly animation that carries a tapped head tile down to its slot in the body grid, once
 * HeadTouchListener's delay has passed. It keeps the listener, the tapped view, the target body
 * position and the tapped bean so that MoveEndCallback can read them when the animation ends.
 */
package com.selranex.carhome.feature.homenew.sort.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.ToolsGridSectionBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import com.selranex.carhome.tools.ToolLauncher;

public class DelayedMoveRunnable implements Runnable {
    public final HeadTouchListener listener;
    public final View itemView;
    public final int position;
    public final ToolsGridSectionBean bean;

    public DelayedMoveRunnable(HeadTouchListener listener, View itemView, int position, ToolsGridSectionBean bean) {
        this.listener = listener;
        this.itemView = itemView;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void run() {
        RxAppCompatActivity activity = listener.activity.getRxActivity();
        RelativeLayout rootView = listener.activity.findViewById(R.id.rootView_rl);
        // The destination is the body item view at position with id item_grid_edit_tools_p. It is
        // looked up when run executes, not when the runnable is built.
        ToolLauncher.animateToolTo(activity, rootView, itemView,
                listener.activity.bodyAdapter.findItemView(listener.activity.bodyGrid, position, R.id.item_grid_edit_tools_p),
                bean.getTitle(), new MoveEndCallback(this));
    }
}
