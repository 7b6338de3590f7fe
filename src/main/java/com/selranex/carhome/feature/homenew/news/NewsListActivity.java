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

import n7.AppUtils;
import n7.StatusBarUtils;
import o5.NewsListAdapter;
import ob.ApiServiceProvider;
import w4.HttpSubscriber;
import x4.AppConfig;

/**
 * News list with pull-to-refresh and load-more paging. Tapping an item opens it in a web view.
 */
public class NewsListActivity extends BaseHttpActivity {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public NewsListAdapter newsAdapter;

    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.layout_news_list;
    }

    @Override
    public void initData() {

        // loadNews(false) uses newsAdapter, so initViews must already have created it.
        loadNews(false);

    }

    @Override
    public void initViews() {

        findViewById(R.id.act_title_view_root2).setBackgroundColor(AppUtils.getColor(R.color.colorWhite));

        ((TextView) findViewById(R.id.act_title_view_tv_title)).setTextColor(AppUtils.getColor(R.color.blue_home_order_3a9eff));
        ((TextView) findViewById(R.id.act_title_view_tv_title)).setText("资讯");
        ((ImageView) findViewById(R.id.act_title_view_return_icon)).setImageResource(R.mipmap.icon_arrow_left_blue);
        findViewById(R.id.act_title_view_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils.getColor(R.color.colorWhite));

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
        newsAdapter.b(R.layout.item_recyclerview_empty, recyclerView);

        recyclerView.setAdapter(newsAdapter);

        // Only taps on item_news_list_parent open an article. With ID 42 the URL is the base URL
        // followed by "/Index/NewView?NewsID=42".
        recyclerView.addOnItemTouchListener(new r4.a_2() {
            @Override
            public void e(n4.c_2 adapter, View view, int position) {

                if (view.getId() == R.id.item_news_list_parent) {
                    //查看article
                    NewsListBean.NewsListBaseBean model = (NewsListBean.NewsListBaseBean) adapter.h().get(position);

                    BaseWebViewActivity.Companion.start(getRxActivity(),
                            AppConfig.ApiUrls.getBaseUrl() + "/Index/NewView?NewsID=" + model.getID(), model.getNewsPic(), model.getTitle(), true);

                }

            }
        });


        newsAdapter.f(true);
        newsAdapter.a(new n4.c_2.m_2() {
            @Override
            public void a() {
                loadNews(true);
            }
        }, recyclerView);

    }

    /**
     * A refresh resets page to 1 before requesting. Each load-more moves page up by one first, so
     * two load-mores after a refresh request page 3. Callers here only ever pass literal true or
     * false.
     */
    private void loadNews(Boolean require_loadmore) {

        if (require_loadmore) {
            page++;
        } else {
            page = 1;
            newsAdapter.E();
        }

        // The first argument to getNewsList is always 1 here, and only page varies between calls.
        ApiServiceProvider.getInstance().getService(MainZApis.class).getNewsList(1, page)
                .c(ud.b_2.b())
                .a(uc.a_2.a())
                .g(new zc.g_2<wc.b_2>() {
                    @Override
                    public void accept(wc.b_2 disposable) throws Exception {
                        showLoading();
                    }
                })
                .b(new zc.a_2() {
                    @Override
                    public void run() throws Exception {
                        // Clears the spinner that a swipe started, so a new swipe can fire
                        // onRefresh again.
                        refreshLayout.setRefreshing(false);
                        showPermissionDialog();
                    }
                })
                .a(NewsListActivity.this.bindToLifecycle())

                .subscribe(new HttpSubscriber<NewsListBean>() {
                    @Override
                    public void onSuccess(NewsListBean baseModel2) {

                        // A null bean or a null list shows the network error toast. An empty but
                        // non-null list goes through the normal branches.
                        if (baseModel2 != null && baseModel2.getNewsList() != null) {

                            List<NewsListBean.NewsListBaseBean> models = baseModel2.getNewsList();

                            if (require_loadmore) {

                                // On load-more, an empty page takes a different adapter call from
                                // a page with items.
                                if (models.size() == 0) {
                                    newsAdapter.F();
                                } else {
                                    newsAdapter.a((Collection) models);
                                    newsAdapter.E();
                                }

                            } else {
                                newsAdapter.a(models);
                            }

                        } else {
                            ToastUtils.showShort(R.string.str_net_error);
                        }
                    }
                });

    }


}
