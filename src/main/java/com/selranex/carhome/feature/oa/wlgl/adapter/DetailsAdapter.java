/*
 * Mixes two row kinds in one list: titles for item type 0 and code rows with a switch for type 1.
 * Each bean's item type picks both its layout and the branch taken in convert.
 */
package com.selranex.carhome.feature.oa.wlgl.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.LiuChengShenPiDetailsBean;

import java.util.List;

/**
 * Rows of an approval: type 0 is a material's name, type 1 one of its codes with a switch that
 * selects it (a child click).
 */
public class DetailsAdapter extends BaseMultiItemQuickAdapter<LiuChengShenPiDetailsBean, BaseViewHolder> {

    public DetailsAdapter(List<LiuChengShenPiDetailsBean> data) {
        super(data);
        // Each registered type maps to its own layout, so beans must report 0 or 1 to get one of
        // these two.
        addItemType(0, R.layout.item_oa_wlgl_liuchengshenpidetails_title);
        addItemType(1, R.layout.item_oa_wlgl_liuchengshenpidetails_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiuChengShenPiDetailsBean item) {
        if (item.getItemType() == 0) {
            helper.setText(R.id.item_liuchengshenpidetails_title_name, item.getName());
        } else {
            helper.setText(R.id.item_liuchengshenpidetails_content_code, item.getContent());
            // Only the value 1 turns the switch on; 0 or any other number leaves it off.
            helper.setChecked(R.id.item_liuchengshenpidetails_content_switch, item.getIsChecked() == 1);
            // Since convert sets the switch from getIsChecked on every bind, a toggle that the
            // host does not write back to the bean is lost when the row is redrawn.
            helper.addOnClickListener(R.id.item_liuchengshenpidetails_content_switch);
        }
    }
}
