package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.SQBNewTaiMengShenHeZhongTwoInfo;

import java.util.List;

/**
 * Rows of the verifications in approval.
 */
public class SQBNewTaiMengShenHeZhongAdapter extends BaseQuickAdapter<SQBNewTaiMengShenHeZhongTwoInfo, BaseViewHolder> {

    public SQBNewTaiMengShenHeZhongAdapter(int layoutResId, List<SQBNewTaiMengShenHeZhongTwoInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SQBNewTaiMengShenHeZhongTwoInfo item) {
        helper
                .setText(R.id.tv_shz_name, item.getName())
                .setText(R.id.tv_shz_number, item.getApplyNum())
                .setText(R.id.tv_shz_time, item.getCreateTime())
                .setText(R.id.tv_shz_state, item.getWxState());
    }
}
