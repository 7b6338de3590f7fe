package com.selranex.carhome.feature.homenew.sort.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.ToolsGridSectionBean;

import java.util.ArrayList;

/**
 * Rows of the tool search: one row per matching tool.
 */
public class ToolsSearchAdapter extends BaseAdapter {

    public ToolsSearchAdapter(Activity activity, int layoutRes, int headerLayoutRes, ArrayList<ToolsGridSectionBean> data) {
        super(layoutRes, headerLayoutRes, data, R.id.item_tools_search_p);
    }

    public void setData(ArrayList<ToolsGridSectionBean> data) {
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolsGridSectionBean item) {
        helper.setText(R.id.item_tools_search_tv, item.getTitle());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ToolsGridSectionBean item) {
        helper.setText(R.id.item_tools_edit_title_tv, item.getTitle());
    }
}
