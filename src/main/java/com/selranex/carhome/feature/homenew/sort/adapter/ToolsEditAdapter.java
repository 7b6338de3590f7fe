package com.selranex.carhome.feature.homenew.sort.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.ToolsGridSectionBean;

import java.util.List;

/**
 * The two grids of the arrangement screen: tool cells (item_tools_edit) whose mark shows in edit
 * mode, tools taken out and placeholders put in.
 */
public abstract class ToolsEditAdapter extends BaseAdapter {

    public ToolsEditAdapter(int layoutRes, int headerLayoutRes, List<ToolsGridSectionBean> data) {
        super(layoutRes, headerLayoutRes, data, R.id.item_grid_edit_tools_func, R.id.item_grid_edit_tools_p);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolsGridSectionBean item) {
        helper.setText(R.id.item_grid_edit_tools_tv, item.getTitle())
                .setVisible(R.id.item_grid_edit_tools_func, isEditMode() && item.getIndex() >= 0);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ToolsGridSectionBean item) {
        helper.setText(R.id.item_tools_edit_title_tv, item.getTitle());
    }

    public void takeItem(int position) {
        getData().remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Puts the bean in at position; the items from there on move one place on.
     */
    public void replaceItem(int position, ToolsGridSectionBean bean) {
        getData().add(position, bean);
        notifyItemInserted(position);
    }

    public View findItemView(RecyclerView recyclerView, int position, int viewId) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }
}
