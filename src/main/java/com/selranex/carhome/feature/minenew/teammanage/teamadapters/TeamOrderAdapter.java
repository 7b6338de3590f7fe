/*
 * Fills one item_team_manage_order row per order bean by copying six of the bean's getter values
 * into text views. The adapter keeps no state and registers no child clicks of its own.
 */
package com.selranex.carhome.feature.minenew.teammanage.teamadapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.TeamManageOrderBean;

public class TeamOrderAdapter extends BaseQuickAdapter<TeamManageOrderBean.DataBean, BaseViewHolder> {

    public TeamOrderAdapter() {
        super(R.layout.item_team_manage_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamManageOrderBean.DataBean item) {
        // Each setText returns the same holder, so the six writes chain. Every field is rewritten
        // on each bind, which replaces whatever a recycled row showed before.
        helper.setText(R.id.item_team_manage_order_name, item.getKehuName())
                .setText(R.id.item_team_manage_order_product, item.getProductName())
                .setText(R.id.item_team_manage_order_money, item.getDaiKuanMoney())
                .setText(R.id.item_team_manage_order_salesman, item.getYeWuName())
                .setText(R.id.item_team_manage_order_state, item.getState())
                .setText(R.id.item_team_manage_order_reason, item.getJuDanYuanYin());
    }
}
