/*
 * Supplies TabListFragment with an employee's audited dealers and the drawing of one row. load
 * asks YuShenAPI for that employee's list and maps a missing data field to an empty list, so the
 * base fragment gets a list even when the answer holds none.
 */
package com.selranex.carhome.feature.xdsp.xjcs.fragments;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.data.YuShenAPI;
import com.selranex.carhome.data.model.XinJinCheShangYiShenHeData;
import com.selranex.carhome.feature.xdsp.xdspnewnew.TabListFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The 已审核 tab of 新进车商: the dealers entered by the employee and audited, with the reason of a return.
 */
public final class AuditedFragment extends TabListFragment<XinJinCheShangYiShenHeData.DataBean> {
    @Override
    protected Observable<List<XinJinCheShangYiShenHeData.DataBean>> load(int employeeId) {
        return ApiServiceProvider.getInstance().create(YuShenAPI.class).getYiShenHeDealerList(employeeId)
                .map(info -> info.getData() == null ? new ArrayList<XinJinCheShangYiShenHeData.DataBean>() : info.getData());
    }

    @Override
    protected void convert(BaseViewHolder helper, XinJinCheShangYiShenHeData.DataBean item) {
        // A null return reason shows as empty text; any other value goes through String.valueOf,
        // so it need not be a string.
        helper.setText(R.id.tv_sqb_row_name, item.getSP_Name())
                .setText(R.id.tv_sqb_row_date, item.getCreateDate())
                .setText(R.id.tv_sqb_row_note, item.getReturnReason() == null ? "" : String.valueOf(item.getReturnReason()));
    }
}
