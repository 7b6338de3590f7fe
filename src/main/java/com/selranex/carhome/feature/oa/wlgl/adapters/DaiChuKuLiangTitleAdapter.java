/*
 * Shows one pending-outbound group title per row from the list passed in, writing getTitle into
 * item_oa_wlgl_dckl_list_title_text.
 */
package com.selranex.carhome.feature.oa.wlgl.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.DaiChuKuliangTitleInfo;

import java.util.List;

/**
 * Pending-outbound groups, one title a row.
 */
public class DaiChuKuLiangTitleAdapter extends BaseQuickAdapter<DaiChuKuliangTitleInfo, BaseViewHolder> {

    public DaiChuKuLiangTitleAdapter(int layoutResId, List<DaiChuKuliangTitleInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaiChuKuliangTitleInfo item) {
        // The view is rewritten on each bind, so a reused row never shows an older title.
        helper.setText(R.id.item_oa_wlgl_dckl_list_title_text, item.getTitle());
    }
}
