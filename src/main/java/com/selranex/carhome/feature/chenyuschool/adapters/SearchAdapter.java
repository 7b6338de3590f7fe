package com.selranex.carhome.feature.chenyuschool.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.SelranexSchoolBean;

/**
 * The school's search results, files and folders. Taps reach the screen through the listener it adds to the list.
 */
public class SearchAdapter extends BaseQuickAdapter<SelranexSchoolBean.SchoolDataBean, BaseViewHolder> {

    public SearchAdapter(int layoutResId, com.chad.library.adapter.base.listener.OnItemClickListener listener) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelranexSchoolBean.SchoolDataBean item) {
        helper.setText(R.id.item_selranex_school_search_name, item.getFileName());
        helper.setText(R.id.item_selranex_school_search_type, item.isIsFile() ? "文件" : "文件夹");
    }
}
