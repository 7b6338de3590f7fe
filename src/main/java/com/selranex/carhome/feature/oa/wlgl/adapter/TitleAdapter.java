/*
 * Shows each XingZhengShenPiTitleInfo's getTitle in the row's title view, starting from the list
 * passed in. The adapter keeps no state of its own.
 */
package com.selranex.carhome.feature.oa.wlgl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.XingZhengShenPiTitleInfo;

import java.util.List;

/**
 * Pending approval groups, one title a row.
 */
public class TitleAdapter extends BaseQuickAdapter<XingZhengShenPiTitleInfo, BaseViewHolder> {

    /**
     * The layout id is the caller's and must include item_oa_wlgl_xzsh_list_title_text.
     */
    public TitleAdapter(int layoutResId, List<XingZhengShenPiTitleInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XingZhengShenPiTitleInfo item) {
        helper.setText(R.id.item_oa_wlgl_xzsh_list_title_text, item.getTitle());
    }
}
