package com.selranex.carhome.feature.chenyuschool.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.SelranexSchoolBean;

/**
 * The school's categories of the root folder. Taps reach the screen through the listener it adds to the list.
 */
public class FolderAdapter extends BaseQuickAdapter<SelranexSchoolBean.SchoolDataBean, BaseViewHolder> {

    public FolderAdapter(com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        super(R.layout.item_selranex_school_folders);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelranexSchoolBean.SchoolDataBean item) {
        helper.setText(R.id.item_selranex_school_folders_name, item.getFileName());
        helper.setText(R.id.item_selranex_school_folders_type, item.isIsFile() ? "文件" : "文件夹");
    }
}
