package com.selranex.carhome.feature.xdsp.xdspnew.fragments;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.data.YuShenAPI;
import com.selranex.carhome.data.model.SQBNewOtherInfo;
import com.selranex.carhome.feature.xdsp.xdspnewnew.TabListFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The 其他 tab of 信贷审核: the employee's applications to the other lenders.
 */
public final class OtherFragment extends TabListFragment<SQBNewOtherInfo.DataBean> {
    @Override
    protected Observable<List<SQBNewOtherInfo.DataBean>> load(int employeeId) {
        return ApiServiceProvider.getInstance().create(YuShenAPI.class).getOtherApplyList(employeeId)
                .map(info -> info.getData() == null ? new ArrayList<SQBNewOtherInfo.DataBean>() : info.getData());
    }

    @Override
    protected void convert(BaseViewHolder helper, SQBNewOtherInfo.DataBean item) {
        helper.setText(R.id.tv_sqb_row_name, item.getCustomerName())
                .setText(R.id.tv_sqb_row_date, item.getCreateDate())
                .setText(R.id.tv_sqb_row_note, item.getReason());
    }
}
