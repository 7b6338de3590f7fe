/*
 * Renders each operation bean as an icon and a name. The icon is read straight from the bean's
 * public iconRes field as a drawable resource id.
 */
package com.selranex.carhome.feature.minenew.wuliaoguanli.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.WuliaoGuanliNewBean;

public class OperationAdapter extends BaseQuickAdapter<WuliaoGuanliNewBean, BaseViewHolder> {

    public OperationAdapter() {
        super(R.layout.item_wuliao_guanli_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuliaoGuanliNewBean item) {
        // Only item_wuliao_guanli_new_p is registered, so taps on it reach the host's item-child
        // listener with that id.
        helper.setImageResource(R.id.item_wuliao_guanli_new_icon, item.iconRes)
                .setText(R.id.item_wuliao_guanli_new_name, item.getName())
                .addOnClickListener(R.id.item_wuliao_guanli_new_p);
    }
}
