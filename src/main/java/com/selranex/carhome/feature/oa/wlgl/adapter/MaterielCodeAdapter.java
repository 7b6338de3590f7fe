package com.selranex.carhome.feature.oa.wlgl.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.MaterielCodeInfo;

import java.util.List;

/**
 * Material codes gathered on a warehouse form. A code the server reported (status "1") is shown
 * in red; the delete view is a child click.
 */
public class MaterielCodeAdapter extends BaseQuickAdapter<MaterielCodeInfo, BaseViewHolder> {

    public MaterielCodeAdapter(int layoutResId, List<MaterielCodeInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterielCodeInfo item) {
        helper.setText(R.id.item_oa_wlgl_materielcode_code, item.getCode());
        helper.setTextColor(R.id.item_oa_wlgl_materielcode_code, "1".equals(item.getStatus()) ? Color.RED : Color.BLACK);
        helper.addOnClickListener(R.id.item_oa_wlgl_materielcode_delete);
    }
}
