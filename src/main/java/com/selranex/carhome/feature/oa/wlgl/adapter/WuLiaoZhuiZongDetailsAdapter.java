/*
 * Lists one material code's history rows, each with time, warehouse and remark text. A marker view
 * is shown only on a row whose getNewItem value is exactly "1".
 */
package com.selranex.carhome.feature.oa.wlgl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.WuLiaoZhuiZongDetailsInfo;

import java.util.List;

/**
 * The history of one material code: time, warehouse and remark; the row flagged newItem "1" is
 * marked as the latest.
 */
public class WuLiaoZhuiZongDetailsAdapter extends BaseQuickAdapter<WuLiaoZhuiZongDetailsInfo.InfoBean.SkmtlistBean, BaseViewHolder> {

    public WuLiaoZhuiZongDetailsAdapter(int layoutResId, List<WuLiaoZhuiZongDetailsInfo.InfoBean.SkmtlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuLiaoZhuiZongDetailsInfo.InfoBean.SkmtlistBean item) {
        helper.setText(R.id.item_wuliaozhuizong_details_time, item.getCreation());
        helper.setText(R.id.item_wuliaozhuizong_details_warehouse, item.getWarehouse_name());
        helper.setText(R.id.item_wuliaozhuizong_details_mark, item.getMark());
        // The check is written as "1".equals, so a null flag hides the marker, and so does any
        // value other than the exact string "1", such as "0" or " 1". The marker is set on every
        // bind because a recycled row would otherwise keep a previous row's marker.
        helper.setVisible(R.id.item_wuliaozhuizong_details_new, "1".equals(item.getNewItem()));
    }
}
