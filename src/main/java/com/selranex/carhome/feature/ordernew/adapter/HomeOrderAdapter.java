package com.selranex.carhome.feature.ordernew.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.HomeOrderListBean;

/**
 * Rows of the order tab: customer, product, loan, entry date, loan state (in its colour) and
 * contract state.
 */
public class HomeOrderAdapter extends BaseQuickAdapter<HomeOrderListBean.DataBean, BaseViewHolder> {

    public HomeOrderAdapter() {
        super(R.layout.item_home_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeOrderListBean.DataBean item) {
        helper.setText(R.id.item_home_order_name, item.getExa_Name())
                .setText(R.id.item_home_order_product, item.getProductName())
                .setText(R.id.item_home_order_money, item.getExa_Money() + "")
                .setText(R.id.item_home_order_date, item.getLuRuDate())
                .setText(R.id.item_home_order_state, item.getStateStr())
                .setTextColor(R.id.item_home_order_state, item.getStateColor())
                .setText(R.id.item_home_order_sign, item.getSignStatusStr());
    }
}
