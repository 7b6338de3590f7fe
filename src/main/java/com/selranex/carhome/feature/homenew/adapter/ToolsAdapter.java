/*
 * Feeds a grid from a list of tool beans, reusing recycled cells and setting only each cell's
 * title text. The cell layout comes from the caller, so each grid can use its own, but every one
 * must contain item_grid_frg_main_new_home4_tools_tv.
 */
package com.selranex.carhome.feature.homenew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.ToolsGridSectionBean;

import java.util.ArrayList;

/**
 * Tool cells of the home and mine grids: each cell shows the tool's title.
 */
public class ToolsAdapter extends BaseAdapter {

    private final Context context;
    private final int layoutRes;
    /**
     * Not copied: the constructor and setData keep the caller's list, and it must not be null,
     * because getCount reads its size.
     */
    private ArrayList<ToolsGridSectionBean> tools;

    public ToolsAdapter(Context context, ArrayList<ToolsGridSectionBean> tools, int layoutRes) {
        this.context = context;
        this.tools = tools;
        this.layoutRes = layoutRes;
    }

    public void setData(ArrayList<ToolsGridSectionBean> tools) {
        this.tools = tools;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tools.size();
    }

    @Override
    public Object getItem(int position) {
        return tools.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating against the parent with attachToRoot false gives the cell the grid's layout
        // params without adding it to the grid.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        ((TextView) view.findViewById(R.id.item_grid_frg_main_new_home4_tools_tv)).setText(tools.get(position).getTitle());
        return view;
    }
}
