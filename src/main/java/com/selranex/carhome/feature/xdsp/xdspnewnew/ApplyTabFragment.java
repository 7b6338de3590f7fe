package com.selranex.carhome.feature.xdsp.xdspnewnew;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.data.YuShenAPI;
import com.selranex.carhome.data.model.GongShangSQBinfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The 审核中 or 已审核 tab of one lender: its applications, by customer.
 */
public abstract class ApplyTabFragment extends TabListFragment<GongShangSQBinfo.DataBean> {
    private final String quDao;
    private final boolean reviewed;

    protected ApplyTabFragment(String quDao, boolean reviewed) {
        this.quDao = quDao;
        this.reviewed = reviewed;
    }

    @Override
    protected Observable<List<GongShangSQBinfo.DataBean>> load(int employeeId) {
        YuShenAPI api = ApiServiceProvider.getInstance().create(YuShenAPI.class);
        Observable<GongShangSQBinfo> answer = reviewed ? api.getYiShenHeApplyList(employeeId, quDao)
                : api.getShenHeZhongApplyList(employeeId, quDao);
        return answer.map(info -> info.getData() == null ? new ArrayList<GongShangSQBinfo.DataBean>() : info.getData());
    }

    @Override
    protected void convert(BaseViewHolder helper, GongShangSQBinfo.DataBean item) {
        helper.setText(R.id.tv_sqb_row_name, item.getCustomerName())
                .setText(R.id.tv_sqb_row_date, item.getCreateDate())
                .setText(R.id.tv_sqb_row_note, item.getReason());
    }
}
