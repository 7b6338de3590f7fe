package com.selranex.carhome.feature.modules.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.data.model.PicHubSortDataBean;
import com.selranex.carhome.utils.ImageLoader;

/**
 * The library's pictures, each from the image host with its name below; a tap on the picture is a
 * child click.
 */
public class PicHubAdapter extends BaseQuickAdapter<PicHubSortDataBean.PyqBean, BaseViewHolder> {

    public PicHubAdapter() {
        super(R.layout.item_pic_hub_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicHubSortDataBean.PyqBean item) {
        helper.setText(R.id.item_pic_hub_list_name, item.getName());
        helper.addOnClickListener(R.id.item_pic_hub_list_img);
        ImageLoader.with(mContext).load(ApiConfig.getBaseUrl() + item.getImgPath()).into((ImageView) helper.getView(R.id.item_pic_hub_list_img));
    }
}
