/*
 * Draws a row of text tabs, checking the one whose text equals the selected text, and reports taps
 * by text. A tap does not move the check itself, so the screen calls setSelected for that.
 */
package com.selranex.carhome.feature.chufa.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.callback.FolderOpenListener;
import com.selranex.carhome.utils.AppUtils2;

/**
 * One row of filter tabs; a tap hands the tab's text to the listener, the selected one is drawn checked.
 */
public class ChufaTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final FolderOpenListener listener;
    /**
     * Starts empty, so no tab is checked until setSelected is called; matching uses equals, so two
     * tabs with the same text are both checked.
     */
    private String selected = "";

    public ChufaTabAdapter(FolderOpenListener listener) {
        super(R.layout.item_chufa_tab);
        this.listener = listener;
    }

    public void setSelected(String selected) {
        this.selected = selected;
        // Redraws every tab, because both the previously checked cell and the new one change.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        boolean checked = item.equals(selected);
        helper.setText(R.id.item_chufa_tab_tv, item);
        helper.setTextColor(R.id.item_chufa_tab_tv, AppUtils2.getColor(checked ? R.color.colorWhite : R.color.color_chufa_tab_f7));
        helper.getView(R.id.item_chufa_tab_tv).setBackgroundResource(checked ? R.drawable.shape_chufa_riqi_back_checked : R.drawable.shape_chufa_riqi_back);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOpen(item);
            }
        });
    }
}
