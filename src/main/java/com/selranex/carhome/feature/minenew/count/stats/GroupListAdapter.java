package com.selranex.carhome.feature.minenew.count.stats;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.GroupListBean;

public class GroupListAdapter extends BaseQuickAdapter<GroupListBean.GroupBean, BaseViewHolder> {

    public GroupListAdapter() {
        super(R.layout.item_count_group_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean.GroupBean item) {
        helper.setText(R.id.item_count_group_list_name, item.getPeo_TeamName())
                .setText(R.id.item_count_group_list_info, item.getTeamManagerName())
                .addOnClickListener(R.id.item_count_group_list_btn);
    }
}
