/*
 * Lists bills found by search with one layout for every type, so convert draws each bill the same
 * way: bill number, frame number, status text and submit time, all read from getDataBean.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.ZxpSouSuoWaiCengInfo;

import java.util.List;

/**
 * Bills found by order number; the item type is the bill's status (0 in assessment, 1 returned,
 * 2 passed).
 */
public class SearchResultAdapter extends BaseMultiItemQuickAdapter<ZxpSouSuoWaiCengInfo, BaseViewHolder> {

    /**
     * Types 0, 1 and 2 all map to item_zxp_sousuo_result; a type outside these has no layout
     * registered.
     */
    public SearchResultAdapter(List<ZxpSouSuoWaiCengInfo> data) {
        super(data);
        addItemType(0, R.layout.item_zxp_sousuo_result);
        addItemType(1, R.layout.item_zxp_sousuo_result);
        addItemType(2, R.layout.item_zxp_sousuo_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZxpSouSuoWaiCengInfo item) {
        helper.setText(R.id.tv_bill_no, item.getDataBean().getBillNo())
                .setText(R.id.tv_vin, item.getDataBean().getCarFrameNum())
                .setText(R.id.tv_status, item.getDataBean().getBasicStatusText())
                .setText(R.id.tv_time, item.getDataBean().getSubmitTime());
    }
}
