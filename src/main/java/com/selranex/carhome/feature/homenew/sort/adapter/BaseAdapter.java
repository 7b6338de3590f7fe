package com.selranex.carhome.feature.homenew.sort.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.data.modelz.ToolsGridSectionBean;

import java.util.List;

/**
 * Base of the tool grids and the tool search list: section headers in their own layout, an edit
 * mode, and the ids of the row views that report taps (deepest first).
 */
public abstract class BaseAdapter extends BaseSectionQuickAdapter<ToolsGridSectionBean, BaseViewHolder> {

    private final int[] childClickIds;
    private boolean editMode = false;

    public BaseAdapter(int layoutRes, int headerLayoutRes, List<ToolsGridSectionBean> data, int... childClickIds) {
        super(layoutRes, headerLayoutRes, data);
        this.childClickIds = childClickIds;
    }

    public int[] getChildClickIds() {
        return childClickIds;
    }

    public List<ToolsGridSectionBean> getItems() {
        return getData();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
