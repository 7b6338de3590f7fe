/*
 * Shows each AgentListItem's getJingUserName in tv_content of a row built from the layout id given
 * to the constructor.
 */
package com.selranex.carhome.feature.ybjc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.data.AgentListItem;

public final class AgentListAdapter extends BaseQuickAdapter<AgentListItem, BaseViewHolder> {
    public AgentListAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentListItem agentListItem) {
        if (helper != null) {
            String jingUserName = agentListItem != null ? agentListItem.getJingUserName() : null;
            // A null item or null name is shown as an empty string, so a recycled row never keeps
            // an earlier name.
            if (jingUserName == null) {
                jingUserName = "";
            }
            helper.setText(com.selranex.carhome.R.id.tv_content, (CharSequence) jingUserName);
        }
    }
}
