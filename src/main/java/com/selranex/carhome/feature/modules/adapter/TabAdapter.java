/*
 * Draws a row of text tabs. The tab whose text equals the current selection gets the highlight
 * colour, and every other tab gets the default text colour.
 */
package com.selranex.carhome.feature.modules.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.utils.AppUtils2;

/**
 * One row of filter tabs; the selected tab is drawn in blue.
 */
public class TabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Compared with equals against each tab's text. A null or unmatched value leaves every tab in
     * the default colour.
     */
    private String selected = "全部";

    public TabAdapter() {
        super(R.layout.item_pichub_tab);
    }

    public void setSelected(String selected) {
        this.selected = selected;
        // Redraws every tab, because both the old and the new selected tab change colour.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_pichub_tab_tv, item);
        helper.setTextColor(R.id.item_pichub_tab_tv, AppUtils2.getColor(item.equals(selected) ? R.color.blue_home_order_3a9eff : R.color.textBlack));
    }
}
