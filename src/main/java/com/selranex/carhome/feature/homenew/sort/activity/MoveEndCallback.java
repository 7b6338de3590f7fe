/*
 * Finishes a head-to-body move when the fly animation ends. It copies the moved tool's title and
 * index onto the placeholder bean at the runnable's body position and refreshes only that item.
 * Then it clears the activity's animating flag so the next removal can start.
 */
package com.selranex.carhome.feature.homenew.sort.activity;

import com.selranex.carhome.callback.AnimEndListener;

import com.selranex.carhome.data.modelz.ToolsGridSectionBean;

public class MoveEndCallback implements AnimEndListener {
    public final DelayedMoveRunnable runnable;

    public MoveEndCallback(DelayedMoveRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimEnd(boolean isEnd) {
        ToolsGridSectionBean bodyBean = (ToolsGridSectionBean) runnable.listener.activity.bodyAdapter.getItems().get(runnable.position);
        bodyBean.setTitle(runnable.bean.getTitle()).setIndex(runnable.bean.getIndex());
        runnable.listener.activity.bodyAdapter.notifyItemRangeChanged(runnable.position, 1);
        runnable.listener.activity.animating = false;
    }
}
