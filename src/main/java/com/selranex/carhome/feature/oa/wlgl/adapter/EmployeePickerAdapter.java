package com.selranex.carhome.feature.oa.wlgl.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.model.YanShouUserInfo;

/**
 * People who may receive an outbound handed over in person, one name a row.
 */
public class EmployeePickerAdapter extends BaseQuickAdapter<YanShouUserInfo.EmpllistBean, BaseViewHolder> {

    public EmployeePickerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, YanShouUserInfo.EmpllistBean item) {
        helper.setText(R.id.item_oa_mubiaocangku_info_name, item.getName());
    }
}
