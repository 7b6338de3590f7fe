/*
 * Shows tracked materials three fields a row: getMatr_name, getBar_code and getWarehouse_name. The
 * rows come from the data list given at construction, and the adapter registers no click targets
 * of its own.
 */
package com.selranex.carhome.feature.oa.wlgl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.WuLiaoZhuiZongInfo;

import java.util.List;

/**
 * Tracked materials: name, code and warehouse.
 */
public class WuLiaoZhuiZongAdapter extends BaseQuickAdapter<WuLiaoZhuiZongInfo.InfoBean.SkmtlistBean, BaseViewHolder> {

    public WuLiaoZhuiZongAdapter(int layoutResId, List<WuLiaoZhuiZongInfo.InfoBean.SkmtlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuLiaoZhuiZongInfo.InfoBean.SkmtlistBean item) {
        // All three fields are rewritten on each bind, so a recycled row never keeps text from the
        // material it showed before. A null field clears its view.
        helper.setText(R.id.item_oa_wlgl_wuliaozhuizong_name, item.getMatr_name());
        helper.setText(R.id.item_oa_wlgl_wuliaozhuizong_code, item.getBar_code());
        helper.setText(R.id.item_oa_wlgl_wuliaozhuizong_warehouse, item.getWarehouse_name());
    }
}
