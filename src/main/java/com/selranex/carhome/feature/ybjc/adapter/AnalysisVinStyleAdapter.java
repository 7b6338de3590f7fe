package com.selranex.carhome.feature.ybjc.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.c_2;
import com.selranex.carhome.data.AnalysisVinStyle;

public final class AnalysisVinStyleAdapter extends a_2<AnalysisVinStyle, c_2> {
    public AnalysisVinStyleAdapter(int i) {
        super(i);
    }

    @Override
    protected void a(c_2 helper, AnalysisVinStyle analysisVinStyle) {
        if (helper != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(analysisVinStyle != null ? analysisVinStyle.getMakeName() : null);
            sb.append(' ');
            sb.append(analysisVinStyle != null ? analysisVinStyle.getModelName() : null);
            sb.append(' ');
            sb.append(analysisVinStyle != null ? Integer.valueOf(analysisVinStyle.getYear()) : null);
            sb.append("款 ");
            sb.append(analysisVinStyle != null ? analysisVinStyle.getName() : null);
            helper.a((int) com.selranex.carhome.R.id.tv_name, (CharSequence) sb.toString());
        }
    }
}
