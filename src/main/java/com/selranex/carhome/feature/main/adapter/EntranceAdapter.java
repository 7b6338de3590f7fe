/*
 * Binds each EntranceItem to an item view inflated from the layout id given to the constructor,
 * showing its title and icon.
 */
package com.selranex.carhome.feature.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.EntranceItem;

public final class EntranceAdapter extends BaseQuickAdapter<EntranceItem, BaseViewHolder> {

    public EntranceAdapter(int n) {
        super(n);
    }

    @Override
    protected void convert(BaseViewHolder holder, EntranceItem entranceItem) {
        BaseViewHolder result;
        if (holder != null && (result = holder.setText(R.id.tv_entrance, (CharSequence) (entranceItem != null ? entranceItem.getTitle() : null))) != null) {
            // A null item gets a null title and the launcher icon; nothing is bound when holder is
            // null.
            result.setImageResource(R.id.iv_entrance, (int) (entranceItem != null ? entranceItem.getIconId() : R.mipmap.ic_launcher));
        }
    }
}
