package com.selranex.carhome.feature.homenew.sort.adapter;

import com.selranex.carhome.data.modelz.ToolsGridSectionBean;
import com.selranex.carhome.feature.homenew.sort.activity.ToolsSortMainActivity;

import java.util.ArrayList;

/**
 * All tools by section, below the saved ones.
 */
public class ToolsBodyAdapter extends ToolsEditAdapter {

    public ToolsBodyAdapter(ToolsSortMainActivity activity, int layoutRes, int headerLayoutRes, ArrayList<ToolsGridSectionBean> data) {
        super(layoutRes, headerLayoutRes, data);
    }
}
