/*
 * Labels each AnalysisVinStyle row in tv_name with make, model, model year and style name, using
 * the row layout id passed to the constructor.
 */
package com.selranex.carhome.feature.ybjc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.data.AnalysisVinStyle;

public final class AnalysisVinStyleAdapter extends BaseQuickAdapter<AnalysisVinStyle, BaseViewHolder> {
    public AnalysisVinStyleAdapter(int i) {
        super(i);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnalysisVinStyle analysisVinStyle) {
        if (helper != null) {
            // Builds "make model year款 name", e.g. make "A", model "B", year 2018, name "C" gives
            // "A B 2018款 C"; with a null item StringBuilder writes the text "null" into each of
            // the four slots.
            StringBuilder sb = new StringBuilder();
            sb.append(analysisVinStyle != null ? analysisVinStyle.getMakeName() : null);
            sb.append(' ');
            sb.append(analysisVinStyle != null ? analysisVinStyle.getModelName() : null);
            sb.append(' ');
            sb.append(analysisVinStyle != null ? Integer.valueOf(analysisVinStyle.getYear()) : null);
            sb.append("款 ");
            sb.append(analysisVinStyle != null ? analysisVinStyle.getName() : null);
            helper.setText((int) com.selranex.carhome.R.id.tv_name, (CharSequence) sb.toString());
        }
    }
}
