/*
 * Binds OAAgentListItem rows for a BaseQuickAdapter list, showing each item's getJingUserName
 * value in tv_content.
 */
package com.selranex.carhome.feature.csgl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.OAAgentListItem;

public final class OAAgentAdapter extends BaseQuickAdapter<OAAgentListItem, BaseViewHolder> {
    public OAAgentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OAAgentListItem item) {
        if (helper != null) {
            String userName = item != null ? item.getJingUserName() : null;
            // A null item and a null name both fall back to the empty string, so tv_content is
            // always given non-null text.
            if (userName == null) {
                userName = "";
            }

            helper.setText(R.id.tv_content, (CharSequence) userName);
        }
    }
}
