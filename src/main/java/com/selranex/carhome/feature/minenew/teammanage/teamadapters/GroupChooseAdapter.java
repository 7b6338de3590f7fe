package com.selranex.carhome.feature.minenew.teammanage.teamadapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.TeamGroupListBean;

/**
 * Rows with a check box; tapping a row flips its check.
 */
public class GroupChooseAdapter extends BaseQuickAdapter<TeamGroupListBean.DataBean, BaseViewHolder> {

    private boolean useEmpty = true;

    public GroupChooseAdapter() {
        super(R.layout.item_team_manage_choose);
    }

    /** False: no empty view is shown, even if one is set. */
    public void setUseEmpty(boolean useEmpty) {
        this.useEmpty = useEmpty;
    }

    @Override
    public void setEmptyView(View emptyView) {
        if (useEmpty) {
            super.setEmptyView(emptyView);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeamGroupListBean.DataBean item) {
        helper.setText(R.id.item_team_manage_choose_name, item.getTeamName())
                .setChecked(R.id.item_team_manage_choose_cb, item.isChecked());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChecked(!item.isChecked());
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }
}
