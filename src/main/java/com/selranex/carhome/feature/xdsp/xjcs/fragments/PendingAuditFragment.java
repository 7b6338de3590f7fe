/*
 * Supplies TabListFragment with an employee's dealers not yet audited and the drawing of one row.
 * load asks YuShenAPI for that list and maps a missing data field to an empty list, so the base
 * fragment receives a list either way.
 */
package com.selranex.carhome.feature.xdsp.xjcs.fragments;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.data.YuShenAPI;
import com.selranex.carhome.data.model.XinJinCheShangShenHeZhongData;
import com.selranex.carhome.feature.xdsp.xdspnewnew.TabListFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The 审核中 tab of 新进车商: the dealers entered by the employee and not yet audited.
 */
public final class PendingAuditFragment extends TabListFragment<XinJinCheShangShenHeZhongData.DataBean> {
    @Override
    protected Observable<List<XinJinCheShangShenHeZhongData.DataBean>> load(int employeeId) {
        return ApiServiceProvider.getInstance().create(YuShenAPI.class).getShenHeZhongDealerList(employeeId)
                .map(info -> info.getData() == null ? new ArrayList<XinJinCheShangShenHeZhongData.DataBean>() : info.getData());
    }

    @Override
    protected void convert(BaseViewHolder helper, XinJinCheShangShenHeZhongData.DataBean item) {
        // The note column shows getDealerCharge directly, where the audited tab shows the return
        // reason instead.
        helper.setText(R.id.tv_sqb_row_name, item.getSP_Name())
                .setText(R.id.tv_sqb_row_date, item.getCreateDate())
                .setText(R.id.tv_sqb_row_note, item.getDealerCharge());
    }
}
