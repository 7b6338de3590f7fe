package com.selranex.carhome.feature.minenew.count.stats;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.GroupNumberListBean;

public class GroupNumberListAdapter extends BaseQuickAdapter<GroupNumberListBean.DataBean, BaseViewHolder> {

    public GroupNumberListAdapter() {
        super(R.layout.item_count_group_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupNumberListBean.DataBean item) {
        helper.setText(R.id.item_count_group_list_name, item.getEmployeeName())
                .setText(R.id.item_count_group_list_info, item.getTeamName())
                .addOnClickListener(R.id.item_count_group_list_btn);
    }
}
