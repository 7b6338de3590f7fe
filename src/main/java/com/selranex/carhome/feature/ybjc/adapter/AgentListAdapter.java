package com.selranex.carhome.feature.ybjc.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.selranex.carhome.data.AgentListItem;

public final class AgentListAdapter extends a_2<AgentListItem, c_2> {
    public AgentListAdapter(int i) {
        super(i);
    }

    @Override
    protected void a(c_2 helper, AgentListItem agentListItem) {
        if (helper != null) {
            String jingUserName = agentListItem != null ? agentListItem.getJingUserName() : null;
            // A missing item or name shows an empty row instead of no text.
            if (jingUserName == null) {
                jingUserName = "";
            }
            helper.a(com.selranex.carhome.R.id.tv_content, (CharSequence) jingUserName);
        }
    }
}
