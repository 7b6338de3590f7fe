package com.selranex.carhome.feature.homenew.sort.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.selranex.carhome.data.modelz.ToolsGridSectionBean;
import com.selranex.carhome.feature.homenew.sort.activity.ToolsSortMainActivity;
import com.selranex.carhome.listener.ItemDragListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The saved tools with the add tile last. In edit mode a long press drags a tool to another place;
 * the add tile stays last.
 */
public class ToolsHeadAdapter extends ToolsEditAdapter {

    private boolean dragEnabled = false;
    private ItemDragListener dragListener;

    public ToolsHeadAdapter(ToolsSortMainActivity activity, int layoutRes, ArrayList<ToolsGridSectionBean> data) {
        super(layoutRes, layoutRes, data);
    }

    public void enableDrag(ItemTouchHelper helper, int viewId, boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean canDrag(int position) {
        return dragEnabled && isEditMode() && position >= 0 && position < getData().size() - 1;
    }

    public void setOnItemDragListener(ItemDragListener listener) {
        dragListener = listener;
    }

    public void onItemDragStart(RecyclerView.ViewHolder holder) {
        if (dragListener != null) dragListener.onItemDragStart(holder, holder.getAdapterPosition());
    }

    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        getData().add(to, getData().remove(from));
        notifyItemMoved(from, to);
        if (dragListener != null) dragListener.onItemDragMoving(source, from, target, to);
    }

    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        if (dragListener != null) dragListener.onItemDragEnd(holder, holder.getAdapterPosition());
    }
}
