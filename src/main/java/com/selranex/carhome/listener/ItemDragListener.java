package com.selranex.carhome.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Reports a drag of a grid cell: its start, each move and its end.
 */
public interface ItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
