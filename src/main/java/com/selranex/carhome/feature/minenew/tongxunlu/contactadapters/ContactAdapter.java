/*
 * Shows each ContactItem's name and getDept text in a row and registers three child views for
 * child clicks. The host's item-child listener tells those three apart by view id, since the
 * adapter handles none of the taps itself.
 */
package com.selranex.carhome.feature.minenew.tongxunlu.contactadapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.ContactItem;

public class ContactAdapter extends BaseQuickAdapter<ContactItem, BaseViewHolder> {

    public ContactAdapter() {
        super(R.layout.item_tongxunlu_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactItem item) {
        helper.setText(R.id.item_count_group_list_name, item.getName())
                .setText(R.id.item_count_group_list_info, item.getDept())
                .addOnClickListener(R.id.item_count_group_list_btn, R.id.item_count_group_list_p,
                        R.id.item_count_group_list_call);
    }
}
