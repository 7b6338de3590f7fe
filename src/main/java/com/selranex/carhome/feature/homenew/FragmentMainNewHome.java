/*
 * Runs the home tab: once the view exists, it looks up the header, notice, counter,
 * latest-message, news, badge and tool-grid widgets, then starts separate network loads that write
 * their results straight into those widgets on the main thread. Swipe-to-refresh and each onResume
 * after view setup call refreshAll, which resets two counters and restarts the loaders. Each
 * counted loader reports through finishRefresh, and the spinner stops once the completed count
 * reaches the expected one. The unread badge reads a shared counter, which the home-index response
 * updates from a preference capped at 99. Clicks on the header buttons, notice, news and message
 * areas are dispatched by view id to other screens.
 */
package com.selranex.carhome.feature.homenew;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseWebViewActivity;
import com.selranex.carhome.data.MainAPI;
import com.selranex.carhome.data.MainInfo;
import com.selranex.carhome.data.MainZApis;
import com.selranex.carhome.data.MsgCenterApis;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.data.modelz.MainCountNumsBean;
import com.selranex.carhome.data.modelz.MsgCenterListBean;
import com.selranex.carhome.data.modelz.NewsListBean;
import com.selranex.carhome.data.modelz.ToolsGridSectionBean;
import com.selranex.carhome.feature.bggl.DailyReportManageActivity;
import com.selranex.carhome.feature.csgl.CarDealerVisitActivity;
import com.selranex.carhome.feature.homenew.news.NewsListActivity;
import com.selranex.carhome.feature.msgcenter.MessageCenterActivity;
import com.selranex.carhome.feature.notice.NoticeDetailActivity;
import com.selranex.carhome.feature.notice.NoticeListActivity;
import com.selranex.carhome.feature.oa.DaKaQianDaActivity;
import com.selranex.carhome.feature.xdsp.LookBaoXianZhengCeFirstActivity;
import com.selranex.carhome.view.TipsView;
import com.gyf.immersionbar.ImmersionBar;
import com.daltevex.tcraftlib.app.AppContext;
import com.daltevex.tcraftlib.base.BaseHttpActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selranex.carhome.utils.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.base.BaseFragment;

import com.selranex.carhome.feature.homenew.adapter.ToolsAdapter;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selranex.carhome.utils.CircleTransform;

import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.config.ApiConfig;
import com.selranex.carhome.http.HttpSubscriber;
import com.selranex.carhome.feature.homenew.pinggu.PingguJianceFlow;
import com.selranex.carhome.tools.ToolLauncher;
import com.selranex.carhome.unread.UnreadCounter;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.RoundedTransform;
import com.selranex.carhome.utils.StatusBarUtils;

/**
 * 类说明：首页
 *
 */
public class FragmentMainNewHome extends BaseFragment {

    public NestedScrollView scrollView;
    public SwipeRefreshLayout refreshLayout;
    public ImageView headImage;
    public LinearLayout noticeLayout;
    public TextView noticeText;
    public TextView nameText;
    public TextView locationText;
    public TextView mineText1, mineText2, mineText3;
    public TextView uncomingTitle, uncomingStatus, uncomingDate;
    public GridView toolsGrid;

    public ImageView bxzcImage;

    public LinearLayout newsLayout, newsContentLayout, newsOuterLayout;
    public ImageView newsImage;
    public TextView newsTitle;
    public TextView newsDate;
    /**
     * Backing list for the tool grid; loadTools assigns a new list here and the grid click handler
     * reads this field at click time, so click positions match the list last given to the adapter.
     */
    public ArrayList<ToolsGridSectionBean> toolItems;

    public TextView unreadText;



    /**
     * Gets three fixed entries from initItems; a non-empty list is replaced rather than appended
     * to.
     */
    public ArrayList<SimpleItem> items = new ArrayList<>();
    public ToolsAdapter toolsAdapter;
    /**
     * -1 means no notice id has arrived yet; the notice-content click opens the detail screen only
     * when this differs from -1.
     */
    public int noticeId = -1;
    /**
     * Cleared at the end of onViewCreated; onResume calls refreshAll only once this is false, so
     * the views refreshAll touches have been looked up.
     */
    public boolean firstLoad = true;

    /**
     * Entry shown in the news card, or null when the last news load returned nothing; the
     * news-content click builds its detail URL from it.
     */
    public NewsListBean.NewsListBaseBean latestNews;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout params are not resolved against
        // the container.
        return inflater.inflate(R.layout.fragment_main_new_home1, null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // refreshLayout is set only in initViews, so nothing reloads before the view is set up;
        // once it is set, the reload runs on both hide and show.
        if (refreshLayout != null) {
            loadHomeIndex();
            updateUnreadBadge();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!firstLoad){
            refreshAll();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImmersionBar.with(this).transparentStatusBar().init();
        StatusBarUtils.fitStatusBar(getActivity(), getView().findViewById(R.id.fragment_main_new_home1_statusbar));

        // initViews must run before initItems, because loadCountNums, started from initItems,
        // writes to the counter views that initViews looks up.
        initViews();
        initItems();
        firstLoad = false;
    }

    /**
     * 为页面控件绑定监听器
     */
    private void initViews() {
        // getView() is non-null here because this runs from onViewCreated, after onCreateView
        // returned the layout.
        refreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.activity_main_swipefresh);
        scrollView = (NestedScrollView) getView().findViewById(R.id.scrollView);
        headImage = (ImageView) getView().findViewById(R.id.fragment_home1_head_img);
        noticeLayout = (LinearLayout) getView().findViewById(R.id.fragment_home1_head_gonggao);
        noticeText = (TextView) getView().findViewById(R.id.fragment_home1_head_gonggao_content);
        nameText = (TextView) getView().findViewById(R.id.fragment_home1_name);
        locationText = (TextView) getView().findViewById(R.id.frg_home1_location_tv);

        bxzcImage = (ImageView) getView().findViewById(R.id.layout_main_new_home1_bxzc_man);

        unreadText = (TextView) getView().findViewById(R.id.frg_home1_msg_unread);

        mineText1 = (TextView) getView().findViewById(R.id.frg_home1_mine_1_tv);
        mineText2 = (TextView) getView().findViewById(R.id.frg_home1_mine_2_tv);
        mineText3 = (TextView) getView().findViewById(R.id.frg_home1_mine_3_tv);

        uncomingTitle = (TextView) getView().findViewById(R.id.act_uncoming_title);
        uncomingStatus = (TextView) getView().findViewById(R.id.act_uncoming_status);
        uncomingDate = (TextView) getView().findViewById(R.id.act_uncoming_date);

        newsOuterLayout = (LinearLayout) getView().findViewById(R.id.home_news_p_pp);
        newsLayout = (LinearLayout) getView().findViewById(R.id.home_news_p);
        newsContentLayout = (LinearLayout) getView().findViewById(R.id.home_news_content_p);
        newsImage = (ImageView) getView().findViewById(R.id.home_news_img);
        newsTitle = (TextView) getView().findViewById(R.id.home_news_title);
        newsDate = (TextView) getView().findViewById(R.id.home_news_title_2);

        ImageLoader.with(getActivity())
                .load(R.mipmap.icon_baoxianzhengce_safe)
                .into(bxzcImage);

        // These three loads run in parallel; on this first pass expectedRefreshCount is still 0,
        // so the first finishRefresh call already stops the spinner.
        loadHomeIndex();

        loadMessages();

        loadNews();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshAll();
            }
        });


        //消息提示
        TipsView.obtain(getActivity()).attachWithCallback(unreadText, new TipsView.TipsCallback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onComplete() {
            }
            @Override
            public void onCancel() {
            }
        });
        // Shows the count UnreadCounter already holds, before the home-index response refreshes
        // it.
        updateUnreadBadge();

        initToolsGrid();
    }

    /**
     * 初始化工具表格
     */
    private void initToolsGrid(){
        toolsGrid = (GridView) getView().findViewById(R.id.frg_home1_tools_grid);
        toolItems = new ArrayList<>();

        // The adapter starts with the empty list; loadTools later replaces the data through
        // setData.
        toolsAdapter = new ToolsAdapter(getActivity(), toolItems, R.layout.item_grid_frg_main_new_home4_tools);
        toolsGrid.setAdapter(toolsAdapter);
        toolsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tool is launched by its title, looked up in the current toolItems at the
                // clicked position.
                ToolLauncher.launch((BaseHttpActivity)getActivity(), toolItems.get(position).getTitle());
            }
        });


        // The first tool load runs one second later on the main-thread Handler, after the network
        // loads have started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               loadTools();
            }
        }, 1000);
    }

    private void loadCountNums(){
        int id = SPUtils.getInstance().getInt("Id");
        // This count request never calls finishRefresh, so the refresh spinner does not wait for
        // it.
        ApiServiceProvider.getInstance().create(MainZApis.class)
                .getCountNums(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new HttpSubscriber<MainCountNumsBean>() {
                    @Override
                    public void onSuccess(MainCountNumsBean response) {
                        // Each number is concatenated into a string; setText with a bare int would
                        // treat it as a resource id.
                        mineText1.setText(""+response.getBaoDanNum());
                        mineText2.setText(""+response.getFangKuanNum());
                        mineText3.setText(""+response.getYuQiNum());
                    }
                });
    }

    /**
     * 加载最新一条新闻
     */
    private void loadNews(){
        // Only the first element of the returned list is displayed.
        ApiServiceProvider.getInstance().create(MainZApis.class)
                .getNewsList(1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(bindToLifecycle())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request still counts as finished so the spinner can stop.
                        finishRefresh(true);
                    }
                })
                .subscribe(new HttpSubscriber<NewsListBean>() {
                    @Override
                    public void onSuccess(NewsListBean response) {
                        finishRefresh(true);
                        // Cleared first so an empty response leaves no stale item for the
                        // news-detail click.
                        latestNews = null;
                        // A null response or null list, and an empty list at 298, both hide the
                        // image and show the same placeholder.
                        if(response == null || response.getNewsList() == null) {
                            newsImage.setVisibility(View.GONE);
                            newsTitle.setText("暂无新闻");
                            newsDate.setText("");
                            return;
                        }

                        List<NewsListBean.NewsListBaseBean> bs = response.getNewsList();
                        if(bs == null || bs.size() == 0){
                            newsImage.setVisibility(View.GONE);
                            newsTitle.setText("暂无新闻");
                            newsDate.setText("");
                            return;
                        }

                        // Re-shown here because an earlier empty load may have hidden it.
                        newsImage.setVisibility(View.VISIBLE);

                        latestNews = bs.get(0);

                        // The picture path from the server is appended to ApiConfig's base URL;
                        // the circle and rounded transforms are passed together in this order.
                        ImageLoader.with(AppContext.getApp())
                                .load(ApiConfig.getBaseUrl() + latestNews.getNewsPic())
                                .transform(new BitmapTransformation[]{new CircleTransform(getContext()), new RoundedTransform(getContext())})
                                .into(newsImage);
                        newsTitle.setText(latestNews.getTitle());
                        newsDate.setText(latestNews.getStrCreateTime());
                    }
                });
    }

    private void loadMessages(){
        // Messages are requested for the stored "username" preference.
        String userName = SPUtils.getInstance().getString("username");
        ApiServiceProvider.getInstance().create(MsgCenterApis.class)
                .getMSGList(userName, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        finishRefresh(true);
                    }
                })
                .subscribe(new HttpSubscriber<MsgCenterListBean>() {
                    @Override
                    public void onSuccess(MsgCenterListBean response) {
                        finishRefresh(true);
                        // A null response, null data or an empty list shows the placeholder and
                        // hides the status marker.
                        if(response == null || response.getData() == null || response.getData().size() == 0){
                            uncomingTitle.setText("暂无消息");
                            uncomingDate.setText("");
                            uncomingStatus.setVisibility(View.GONE);
                            return;
                        }

                        // Shows the first unread message and stops; each read item before it
                        // writes the placeholder, so if every item is read the placeholder stays.
                        // Example: read, unread, unread shows the second item.
                        for(MsgCenterListBean.MsgCenterListItemBean it : response.getData()){
                            if(!it.hasRead()){
                                uncomingTitle.setText(it.getJGMsg());
                                uncomingDate.setText(it.getJGCreateTime());
                                // The status marker is visible only when JGIsRead equals 0.
                                uncomingStatus.setVisibility(it.getJGIsRead() == 0 ? View.VISIBLE : View.GONE);
                                break;
                            }else {
                                uncomingTitle.setText("暂无消息");
                                uncomingDate.setText("");
                                uncomingStatus.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private void initItems(){
        // Assigning a new list instead of clearing keeps repeated calls from duplicating the three
        // entries.
        if(items == null || items.size() > 0) {
            items = new ArrayList<>();
        }
        items.add(new SimpleItem(1, "太盟至信评", ""));
        items.add(new SimpleItem(3, "中远至信评", ""));
        items.add(new SimpleItem(2, "车置宝", ""));

        loadCountNums();
    }

    public void loadHomeIndex() {
        //应用通告信息
        ApiServiceProvider.getInstance().create(MainAPI.class)
                .homeIndex(SPUtils.getInstance().getString("isCheckUser"),
                        SPUtils.getInstance().getString("username"),
                        SPUtils.getInstance().getString("Name"),
                        SPUtils.getInstance().getString("AgentName"),
                        SPUtils.getInstance().getString("username"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(((RxAppCompatActivity) getActivity()).bindToLifecycle())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        finishRefresh(true);
                    }
                })
                .subscribe(new HttpSubscriber<MainInfo>() {
                    @Override
                    public void onSuccess(MainInfo response) {
                        finishRefresh(true);
                        // Shown as the stored display name, a space, then the server's time
                        // string.
                        nameText.setText(SPUtils.getInstance().getString("Name") + " " + response.getIda().getTimeStr());

                        noticeText.setText(response.getIda().getNotice());
                        noticeId = response.getIda().getNoticeID();

                        // Any notice id other than "0" opens that notice at once; a null or
                        // non-numeric id makes parseInt throw, which is caught and printed.
                        if (!TextUtils.equals(response.getNoticeID(), "0")) {
                            try {
                                AppUtils2.openNotice(getActivity(), Integer.parseInt(response.getNoticeID()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        //未读用户极光消息
                        if (response.getJGWeiDU() > 99) {
                            // The stored value is capped at 99: a server count of 150 is saved as
                            // 99, while 42 is saved as 42.
                            SPUtils.getInstance().put("FLAG_SP_MSG_JPUSH_UNREAD", 99);
                        } else {
                            SPUtils.getInstance().put("FLAG_SP_MSG_JPUSH_UNREAD", response.getJGWeiDU());
                        }
                        // UnreadCounter is refreshed before updateUnreadBadge reads its count.
                        UnreadCounter.getInstance().refresh();
                        updateUnreadBadge();
                    }
                });
    }

    /**
     * 刷新所有控件
     */
    public void refreshAll(){
        // toolsGrid is set only in initToolsGrid, so a refresh before the view is set up is
        // ignored.
        if(toolsGrid != null){
            // Four loaders call finishRefresh when they finish: loadTools, loadHomeIndex, loadMessages
            // and loadNews. Change this number if one is added or removed.
            expectedRefreshCount = 4;
            // The reset makes the spinner wait for this round: after three finishRefresh calls 3 <
            // 4 keeps it spinning, and the fourth stops it.
            completedRefreshCount = 0;

            // loadTools again runs one second later, after the three requests below have started.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadTools();
                }
            }, 1000);
            loadHomeIndex();
            loadMessages();
            loadNews();

            updateUnreadBadge();
        }
    }

    /**
     * 更新未读数量
     */
    public void updateUnreadBadge() {
        // Can run before initViews has found the badge view, in which case it only logs.
        if(unreadText == null) {
            AppUtils2.log("tv unread nums is null");
            return;
        }
        AppUtils2.log("LaunchIconZUtils.getInstance().getUnreadJpushDataNum() nums is " + UnreadCounter.getInstance().getUnreadCount());
        // Zero hides the badge with INVISIBLE, so it keeps its layout space; any other count is
        // shown as the number.
        if(UnreadCounter.getInstance().getUnreadCount() == 0){
            unreadText.setVisibility(View.INVISIBLE);
        } else {
            unreadText.setVisibility(View.VISIBLE);
            unreadText.setText("" + UnreadCounter.getInstance().getUnreadCount());
        }
    }



    /**
     * Routes clicks by view id, and ids not listed do nothing; the notice-detail and news-detail
     * cases depend on noticeId and latestNews from earlier loads.
     */
    public void FragmentMainNewZHomeClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.fragment_home1_uncoming_p:
                MessageCenterActivity.launch(getActivity(), 10123);
                break;
            case R.id.fragment_home1_head_btn1: //每日签到
                intent = new Intent(getActivity(), DaKaQianDaActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_home1_head_btn2: // 联系经销商
                intent = new Intent(getActivity(), CarDealerVisitActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_home1_head_btn3: // 日报
                getActivity().startActivity(new Intent(getActivity(), DailyReportManageActivity.class));
                break;
            case R.id.fragment_home1_head_gonggao: // 通知公告
                getActivity().startActivity(new Intent(getActivity(), NoticeListActivity.class));
                break;
            case R.id.fragment_home1_head_btn4: //评估
                PingguJianceFlow.flowStarted = false;
                PingguJianceFlow.startFlow((BaseHttpActivity)getActivity());
                break;
            case R.id.fragment_home1_head_gonggao_content: // 查看通知详情
                // Nothing opens until loadHomeIndex has supplied a notice id.
                if(noticeId != -1) {
                    getActivity().startActivity(new Intent(getActivity(), NoticeDetailActivity.class).putExtra("id", noticeId));
                }
                break;
            case R.id.layout_main_new_home1_bxzc_new: //保险政策查询
                startActivity(new Intent(getActivity(), LookBaoXianZhengCeFirstActivity.class));
                break;
            case R.id.home_news_p: //查看新闻公告列表
                startActivity(new Intent(getActivity(), NewsListActivity.class));
                break;
            case R.id.home_news_content_p: //查看新闻公告详情
                if(latestNews != null){
                    // The detail URL is the base URL plus /Index/NewView with the news ID as query
                    // value, titled with the news title.
                    BaseWebViewActivity.Companion.start(getActivity(), ApiConfig.getBaseUrl() + "/Index/NewView?NewsID=" + latestNews.getID(), latestNews.getTitle(), true);
                }
                break;
        }
    }

    //都完成后取消刷新状态
    public int expectedRefreshCount = 0;
    public int completedRefreshCount = 0;
    /**
     * Only successful reports are counted; once completed reaches expected the spinner stops.
     * Loads from onHiddenChanged also add to the count without a reset, so the count can pass the
     * expected value, which >= still handles.
     */
    private void finishRefresh(boolean refreshSuc){
        if(refreshSuc) completedRefreshCount++;
        if (completedRefreshCount >= expectedRefreshCount){
            refreshLayout.setRefreshing(false);
        }
    }
    /**
     * Rebuilds the grid in a fixed order: pinned tools, then saved tools (a null saved list counts
     * as empty), then the "more" entry last.
     */
    private void loadTools(){
        // The field is given a new list, so the click handler and the adapter both see this fresh
        // list.
        toolItems = new ArrayList<>();

        toolItems.addAll(ToolLauncher.getPinnedTools());
        ArrayList<ToolsGridSectionBean> tmps = ToolLauncher.loadSavedTools();
        if (tmps == null){
            tmps = new ArrayList<>();
        }
        for(ToolsGridSectionBean it : tmps){
            toolItems.add(it);
        }

        toolItems.add(getTool(R.string.main_more));

        toolsAdapter.setData(toolItems);

        // One of the four reports refreshAll waits for.
        finishRefresh(true);
    }

    private ToolsGridSectionBean getTool(int rid){
        return ToolLauncher.createTool(rid);
    }
}
