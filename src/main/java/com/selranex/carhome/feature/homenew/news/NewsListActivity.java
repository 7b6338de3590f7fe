/*
 * Shows a paged news list with pull-to-refresh and load-more, and opens a tapped item as a web
 * page. Every load goes through loadNews. A refresh (from initData or a pull) resets page to 1 and
 * replaces the adapter data, while a load-more from the adapter increments page and appends. The
 * page counter is state shared between these calls, and newsAdapter and refreshLayout must be set
 * up in initViews before any load callback touches them. Each request shows a loading view, and
 * when it ends it hides that view and stops the refresh spinner.
 */
package com.selranex.carhome.feature.homenew.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.data.MainZApis;
import com.selranex.carhome.data.modelz.NewsListBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.Collection;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.feature.homenew.news.adapter.NewsListAdapter;
import com.selranex.carhome.http.HttpSubscriber;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NewsListActivity extends BaseHttpActivity {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public NewsListAdapter newsAdapter;

    /**
     * Number of the last page requested: 1 after every refresh, increased by one before each
     * load-more request.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_news_list;
    }

    @Override
    public void initData() {

        // The first load is a refresh: page goes to 1 and the result replaces any list content.
        loadNews(false);

    }

    @Override
    public void initViews() {

        findViewById(R.id.act_title_view_root2).setBackgroundColor(AppUtils2.getColor(R.color.colorWhite));

        ((TextView) findViewById(R.id.act_title_view_tv_title)).setTextColor(AppUtils2.getColor(R.color.blue_home_order_3a9eff));
        ((TextView) findViewById(R.id.act_title_view_tv_title)).setText("资讯");
        ((ImageView) findViewById(R.id.act_title_view_return_icon)).setImageResource(R.mipmap.icon_arrow_left_blue);
        findViewById(R.id.act_title_view_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils2.getColor(R.color.colorWhite));

        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.layout_news_list_refresh);


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNews(false);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getRxActivity()));

        newsAdapter = new NewsListAdapter();
        // The empty layout shows while the adapter holds no items, e.g. after a refresh returns an
        // empty list.
        newsAdapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);

        recyclerView.setAdapter(newsAdapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only taps on the item's parent view open the article; position indexes the
                // adapter's current data.
                if (view.getId() == R.id.item_news_list_parent) {
                    //查看article
                    NewsListBean.NewsListBaseBean model = (NewsListBean.NewsListBaseBean) adapter.getData().get(position);

                    // Builds the article URL from the configured base URL and the item ID, e.g. ID
                    // 42 gives base + "/Index/NewView?NewsID=42", and passes the item title along
                    // with it.
                    BaseWebViewActivity.Companion.start(getRxActivity(),
                            ApiConfig.getBaseUrl() + "/Index/NewView?NewsID=" + model.getID(), model.getTitle(), true);

                }

            }
        });


        newsAdapter.setEnableLoadMore(true);
        newsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNews(true);
            }
        }, recyclerView);

    }

    /**
     * require_loadmore picks the mode: true appends the next page, false reloads from page 1.
     * Example: after pages 1 and 2 are shown, a load-more sets page to 3 and appends its items; a
     * pull then sets page back to 1 and replaces everything.
     */
    private void loadNews(Boolean require_loadmore) {

        if (require_loadmore) {
            page++;
        } else {
            page = 1;
            // Marks any pending load-more as finished, so the footer is reset when the list is
            // reloaded from the start.
            newsAdapter.loadMoreComplete();
        }

        ApiServiceProvider.getInstance().create(MainZApis.class).getNewsList(1, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, error or disposal, so the spinner and the
                        // loading view are cleared whichever way the request ends.
                        refreshLayout.setRefreshing(false);
                        dismissLoading();
                    }
                })
                .compose(NewsListActivity.this.bindToLifecycle())

                .subscribe(new HttpSubscriber<NewsListBean>() {
                    @Override
                    public void onSuccess(NewsListBean baseModel2) {

                        if (baseModel2 != null && baseModel2.getNewsList() != null) {

                            List<NewsListBean.NewsListBaseBean> models = baseModel2.getNewsList();

                            // An empty next page means no more data, and loadMoreEnd stops further
                            // load-more requests; a non-empty page is appended and the footer is
                            // readied for the next one.
                            if (require_loadmore) {

                                if (models.size() == 0) {
                                    newsAdapter.loadMoreEnd();
                                } else {
                                    newsAdapter.addData((Collection) models);
                                    newsAdapter.loadMoreComplete();
                                }

                            } else {
                                // A refresh replaces the whole list, even with an empty one.
                                newsAdapter.setNewData(models);
                            }

                        } else {
                            // A null body or null news list is shown as a network error, and the
                            // list stays unchanged.
                            ToastUtils.showShort(R.string.str_net_error);
                        }
                    }
                });

    }


}
