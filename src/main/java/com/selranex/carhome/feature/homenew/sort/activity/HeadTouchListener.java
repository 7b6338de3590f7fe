/*
 * Handles taps on the head grid of ToolsSortMainActivity, reading and changing the activity's
 * public fields directly. While the body grid is hidden, a tap on a tile only expands it. In edit
 * mode a tapped tool leaves the head, its body slot gets an empty bean, and a DelayedMoveRunnable
 * animates it back down. Outside edit mode the tool is launched. The add/edit tile either ends
 * edit mode through onBackPressed or starts it.
 */
package com.selranex.carhome.feature.homenew.sort.activity;

import android.os.Handler;
import android.view.View;

import com.selranex.carhome.feature.homenew.sort.adapter.BaseAdapter;

import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.ToolsGridSectionBean;

import java.util.ArrayList;

import com.selranex.carhome.listener.ItemClickListener;

import com.selranex.carhome.tools.ToolLauncher;

public class HeadTouchListener extends ItemClickListener {
    public final ToolsSortMainActivity activity;

    public HeadTouchListener(ToolsSortMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseAdapter adapter, View view, final int position) {
        ToolsGridSectionBean sectionBean = (ToolsGridSectionBean) adapter.getItems().get(position);
        if (view.getId() == R.id.item_grid_edit_tools_p) {
            if (activity.bodyGrid.getVisibility() != View.VISIBLE) {
                activity.allButton.performClick();
            } else if (!sectionBean.getTitle().equals(activity.addLabel) && !sectionBean.getTitle().equals(activity.editLabel)) {
                if (activity.headAdapter.isEditMode()) {
                    // animating is cleared by MoveEndCallback, so a second tap is ignored until
                    // the current fly animation ends.
                    if (activity.animating) return;
                    activity.animating = true;
                    activity.headAdapter.takeItem(position);
                    // findIndex finds the tool's body position by its index value. replaceItem
                    // then puts an empty bean there, so the body shows a placeholder until
                    // MoveEndCallback writes the title and index back.
                    int targetIndex = ToolLauncher.findIndex(
                            (ArrayList) activity.bodyAdapter.getItems(), sectionBean.getIndex());
                    activity.bodyAdapter.replaceItem(targetIndex, sectionBean.getEmptyBean());
                    Handler handler = new Handler();
                    // Posted on a Handler bound to the calling thread's looper, to run after
                    // ToolLauncher.animDelay milliseconds.
                    handler.postDelayed(new DelayedMoveRunnable(this, view, targetIndex, sectionBean), ToolLauncher.animDelay);
                    return;
                }

                ToolLauncher.launch(activity.getRxActivity(), sectionBean.getTitle());
            } else if (activity.headAdapter.isEditMode()) {
                activity.onBackPressed();
            } else {
                activity.toggleEditMode();
            }
        }
    }
}
