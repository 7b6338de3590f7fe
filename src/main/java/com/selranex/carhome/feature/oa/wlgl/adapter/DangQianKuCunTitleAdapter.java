/*
 * Shows one group title per row for the current-stock list. Rows start empty, because the
 * constructor passes no data list.
 */
package com.selranex.carhome.feature.oa.wlgl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.DangQianKuCunTitleInfo;

/**
 * Current stock groups, one title a row.
 */
public class DangQianKuCunTitleAdapter extends BaseQuickAdapter<DangQianKuCunTitleInfo, BaseViewHolder> {

    /**
     * The given layout must hold item_oa_wlgl_dqkc_list_title_text, the only view bound.
     */
    public DangQianKuCunTitleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DangQianKuCunTitleInfo item) {
        helper.setText(R.id.item_oa_wlgl_dqkc_list_title_text, item.getTitle());
    }
}
