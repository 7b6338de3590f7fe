package com.selranex.carhome.feature.oa.wlgl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.KuaiJieRuKuBean;

/**
 * Material kinds of a quick or bought-in inbound (WaiGouRuKuBean shares these beans), one name a row.
 */
public class MaterielAdapter extends BaseQuickAdapter<KuaiJieRuKuBean.InfoBean.MaterielBean, BaseViewHolder> {

    public MaterielAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, KuaiJieRuKuBean.InfoBean.MaterielBean item) {
        helper.setText(R.id.item_oa_wuliao_info_name, item.getName());
    }
}
