/*
 * Binds each DaiChuKuLiangByPiCiInfo.InfoBean to a row, writing getMatr_name, getBar_code and
 * getTrack_num into three text views of the caller's layout.
 */
package com.selranex.carhome.feature.oa.wlgl.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.DaiChuKuLiangByPiCiInfo;

import java.util.List;

/**
 * Materials of one pending-outbound batch: name, code and express number.
 */
public class For_TurnoverRate_Adapter extends BaseQuickAdapter<DaiChuKuLiangByPiCiInfo.InfoBean, BaseViewHolder> {

    public For_TurnoverRate_Adapter(int layoutResId, List<DaiChuKuLiangByPiCiInfo.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaiChuKuLiangByPiCiInfo.InfoBean item) {
        helper.setText(R.id.item_oa_wlgl_daichukuliang_name, item.getMatr_name());
        helper.setText(R.id.item_oa_wlgl_daichukuliang_code, item.getBar_code());
        // getTrack_num fills its own view on each bind, so a batch item with no value shows an
        // empty field instead of a recycled row's number.
        helper.setText(R.id.item_oa_wlgl_daichukuliang_track, item.getTrack_num());
    }
}
