/*
 * Lists the materials of one stock batch, writing each bean's getMatr_name, getBar_code and
 * getStorehouse_name values into three text views.
 */
package com.selranex.carhome.feature.oa.wlgl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.DangQianKuCunByPiCiInfo;

import java.util.List;

/**
 * Materials of one stock batch: name, code and location.
 */
public class DangQianKuCunThirdAdapter extends BaseQuickAdapter<DangQianKuCunByPiCiInfo.InfoBean, BaseViewHolder> {

    /**
     * The layout id comes from the caller and must contain all three
     * item_oa_wlgl_dangqiankucun_third views, or the setText calls cannot find them.
     */
    public DangQianKuCunThirdAdapter(int layoutResId, List<DangQianKuCunByPiCiInfo.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DangQianKuCunByPiCiInfo.InfoBean item) {
        helper.setText(R.id.item_oa_wlgl_dangqiankucun_third_name, item.getMatr_name());
        helper.setText(R.id.item_oa_wlgl_dangqiankucun_third_code, item.getBar_code());
        helper.setText(R.id.item_oa_wlgl_dangqiankucun_third_storehouse, item.getStorehouse_name());
    }
}
