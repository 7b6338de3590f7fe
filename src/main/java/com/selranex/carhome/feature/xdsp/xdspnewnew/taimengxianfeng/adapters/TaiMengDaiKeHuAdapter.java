/*
 * Binds one record waiting on the customer to a row: name, application number, creation time and
 * the getWxState text fill four text views. The 操作 view is registered as a child view, so a tap on
 * it goes to the adapter's child-click listener with the row position, apart from taps elsewhere
 * on the row.
 */
package com.selranex.carhome.feature.xdsp.xdspnewnew.taimengxianfeng.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.SQBNewTaiMengDaiKeHuTiJiaoTwoInfo;

import java.util.List;

/**
 * Rows waiting for the customer's authorisation; 操作 sends the SMS.
 */
public class TaiMengDaiKeHuAdapter extends BaseQuickAdapter<SQBNewTaiMengDaiKeHuTiJiaoTwoInfo, BaseViewHolder> {

    public TaiMengDaiKeHuAdapter(int layoutResId, List<SQBNewTaiMengDaiKeHuTiJiaoTwoInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SQBNewTaiMengDaiKeHuTiJiaoTwoInfo item) {
        helper
                .setText(R.id.tv_dkh_name, item.getName())
                .setText(R.id.tv_dkh_number, item.getApplyNum())
                .setText(R.id.tv_dkh_time, item.getCreateTime())
                .setText(R.id.tv_dkh_state, item.getWxState())
                .addOnClickListener(R.id.textView_taimeng_sqb_dakehutijiao_item_CaoZuo);
    }
}
