/*
 * Turns single taps on a RecyclerView backed by the sort BaseAdapter into child-click callbacks.
 * onInterceptTouchEvent feeds each event to a GestureDetector and always returns false, so
 * scrolling and the rows' own touch handling go on. onTap maps the tapped row to a data index and
 * reports the first listed child id whose visible view contains the point.
 */
package com.selranex.carhome.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.selranex.carhome.feature.homenew.sort.adapter.BaseAdapter;

/**
 * Added to a RecyclerView of a sort BaseAdapter: a tap on a row reports the deepest view under the
 * finger whose id the adapter lists, with the row's position.
 */
public abstract class ItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onItemChildClick(BaseAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Built lazily and rebuilt when another RecyclerView delivers the events, so onTap reads
        // the list that was touched.
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    onTap(event.getX(), event.getY());
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void onTap(float x, float y) {
        View row = recyclerView.findChildViewUnder(x, y);
        if (row == null || !(recyclerView.getAdapter() instanceof BaseAdapter)) {
            return;
        }
        BaseAdapter adapter = (BaseAdapter) recyclerView.getAdapter();
        // Header rows shift positions: layout position 3 with one header is data index 2, and a
        // header itself gives a negative index, rejected below.
        int position = recyclerView.getChildViewHolder(row).getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getItems().size()) {
            return;
        }
        for (int id : adapter.getChildClickIds()) {
            // The row itself may carry a listed id; otherwise a descendant with that id is
            // checked.
            View view = row.getId() == id ? row : row.findViewById(id);
            if (view != null && view.isShown() && contains(view, x, y)) {
                onItemChildClick(adapter, view, position);
                return;
            }
        }
    }

    private boolean contains(View view, float x, float y) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        // Moves the view's bounds into the RecyclerView's coordinates, the same ones the tap's x
        // and y use.
        if (view != recyclerView) {
            ((ViewGroup) recyclerView).offsetDescendantRectToMyCoords(view, rect);
        }
        return rect.contains((int) x, (int) y);
    }
}
