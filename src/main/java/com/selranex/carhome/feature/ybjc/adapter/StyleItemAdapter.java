/*
 * Labels each StyleItem row in tv_name with make, model, model year and style name, using the row
 * layout id passed to the constructor.
 */
package com.selranex.carhome.feature.ybjc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.data.StyleItem;

public final class StyleItemAdapter extends BaseQuickAdapter<StyleItem, BaseViewHolder> {
    public StyleItemAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder helper, StyleItem styleItem) {
        if (helper != null) {
            // Builds "make model year款 name", e.g. make "A", model "B", year 2020, name "C" gives
            // "A B 2020款 C"; a null item makes StringBuilder write "null" in each slot.
            StringBuilder sb = new StringBuilder();
            sb.append(styleItem != null ? styleItem.getMakeName() : null);
            sb.append(' ');
            sb.append(styleItem != null ? styleItem.getModelName() : null);
            sb.append(' ');
            sb.append(styleItem != null ? Integer.valueOf(styleItem.getYear()) : null);
            sb.append("款 ");
            sb.append(styleItem != null ? styleItem.getName() : null);
            helper.setText((int) com.selranex.carhome.R.id.tv_name, (CharSequence) sb.toString());
        }
    }
}
