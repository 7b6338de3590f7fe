package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.SQBNewTaiMengTwoInfo;

import java.util.List;

/**
 * Rows of the completed verifications; 操作 and 转单 are child clicks.
 */
public class SQBNewTaiMengAdapter extends BaseQuickAdapter<SQBNewTaiMengTwoInfo, BaseViewHolder> {

    public SQBNewTaiMengAdapter(int layoutResId, List<SQBNewTaiMengTwoInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SQBNewTaiMengTwoInfo item) {
        helper
                .setText(R.id.tv_ywc_name, item.getName())
                .setText(R.id.tv_ywc_number, item.getApplyNum())
                .setText(R.id.tv_ywc_time, item.getCreateTime())
                .setText(R.id.tv_ywc_state, item.getWxState())
                .addOnClickListener(R.id.textView_other_sqb_item_CaoZuo)
                .addOnClickListener(R.id.textView_other_sqb_item_zhuandan);
    }
}
