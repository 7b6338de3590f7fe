/*
 * Binds one taken-down car to a row: part name, VIN and the take-down reason fill three text
 * views. The view ids are written with the full R class path, and nothing is registered for child
 * clicks, so taps come only from an item-click listener.
 */
package com.selranex.carhome.feature.ybjc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.data.model.CheYuanXiuGaiLieBiaoBean;

import java.util.List;

/**
 * Rows of the re-upload list: the car, its VIN and why it was taken down.
 */
public final class CheYuanXiuGaiAdapter extends BaseQuickAdapter<CheYuanXiuGaiLieBiaoBean.CarListBean, BaseViewHolder> {
    public CheYuanXiuGaiAdapter(int layoutResId, List<CheYuanXiuGaiLieBiaoBean.CarListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheYuanXiuGaiLieBiaoBean.CarListBean item) {
        helper.setText(com.selranex.carhome.R.id.tv_car_name, item.getPartName())
                .setText(com.selranex.carhome.R.id.tv_vin, item.getVin())
                .setText(com.selranex.carhome.R.id.tv_reason, item.getXiaJiaReason());
    }
}
