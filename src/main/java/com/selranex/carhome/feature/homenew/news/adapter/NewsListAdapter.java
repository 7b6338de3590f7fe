package com.selranex.carhome.feature.homenew.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.NewsListBean;

/**
 * News rows: title, time and view count; the row root is item_news_list_parent.
 */
public class NewsListAdapter extends BaseQuickAdapter<NewsListBean.NewsListBaseBean, BaseViewHolder> {

    public NewsListAdapter() {
        super(R.layout.item_news_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.NewsListBaseBean item) {
        helper.setText(R.id.item_news_list_title, item.getTitle())
                .setText(R.id.item_news_list_time, item.getStrCreateTime())
                .setText(R.id.item_news_list_count, "" + item.getLiuLanCount());
    }
}
