package com.selranex.carhome.feature.csgl.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.selranex.carhome.R;
import com.selranex.carhome.data.OAAgentListItem;

public final class OAAgentAdapter extends a_2<OAAgentListItem, c_2> {
    public OAAgentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void a(c_2 helper, OAAgentListItem item) {
        if (helper != null) {
            String userName = item != null ? item.getJingUserName() : null;
            // A missing item or user name is shown as an empty string rather than null.
            if (userName == null) {
                userName = "";
            }

            helper.a(R.id.tv_content, (CharSequence) userName);
        }
    }
}
