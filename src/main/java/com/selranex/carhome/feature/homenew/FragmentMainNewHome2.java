/*
 * Builds a home-screen fragment that binds its views and wires button clicks, then fills header
 * text, a message preview, a news card, count figures, an unread badge and a tool grid from
 * several network and stored-preference sources. onViewCreated runs the setup: bindButtons, then
 * bindViews (which starts the first loads and the pull-to-refresh listener), then fillItems (which
 * loads the counts). refreshAll reloads four sources: tools, home index, messages and news. Each
 * of those four reports through finishRefresh, which shares refreshCount and refreshTotal to
 * decide when the refresh spinner stops. Responses are handled on the main thread and tied to a
 * lifecycle, so they can write straight into the bound views.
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
import com.blankj.utilcode.util.ToastUtils;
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
import com.selranex.carhome.feature.chenyuschool.activity.SelranexSchoolActivity;
import com.selranex.carhome.feature.csgl.news.CarDealerVisitNewActivity;
import com.selranex.carhome.feature.csgl.news.CheshangGuanliNewHubActivity;
import com.selranex.carhome.feature.homenew.dianmian.DianmianShenqingHubActivity;
import com.selranex.carhome.feature.homenew.news.NewsListActivity;
import com.selranex.carhome.feature.homenew.pinggu.PingguJianCeActvity;
import com.selranex.carhome.feature.minenew.teammanage.TeamManageActivity;
import com.selranex.carhome.feature.modules.activity.OfficalManageActivity;
import com.selranex.carhome.feature.msgcenter.MessageCenterActivity;
import com.selranex.carhome.feature.notice.NoticeDetailActivity;
import com.selranex.carhome.feature.notice.NoticeListActivity;
import com.selranex.carhome.feature.oa.DaKaQianDaActivity;
import com.selranex.carhome.feature.oa.QingJiaWebViewActivity;
import com.selranex.carhome.feature.xdsp.LookBaoXianZhengCeFirstActivity;
import com.selranex.carhome.view.TipsView;
import com.gyf.immersionbar.ImmersionBar;
import com.daltevex.tcraftlib.app.AppContext;
import com.daltevex.tcraftlib.base.BaseHttpActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selranex.carhome.api.ApiServiceProvider;

import com.selranex.carhome.config.ApiConfig;

import com.selranex.carhome.feature.homenew.pinggu.PingguJianceFlow;

import com.selranex.carhome.http.HttpSubscriber;

import com.selranex.carhome.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.base.BaseFragment;

import com.selranex.carhome.feature.homenew.adapter.ToolsAdapter;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selranex.carhome.utils.RoundedTransform;

import com.selranex.carhome.unread.UnreadCounter;

import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.BlurTransform;
import com.selranex.carhome.utils.StatusBarUtils;
import com.selranex.carhome.tools.ToolLauncher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Most view fields are public and stay null until bindButtons and bindViews have run in
 * onViewCreated. Code that touches them earlier must check for null first, as refreshAll and
 * updateUnreadBadge do.
 */
public class FragmentMainNewHome2 extends BaseFragment {

    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    public LinearLayout headBtn1,headBtn2,headBtn3,headBtn4;
    public LinearLayout bodyBtn1,bodyBtn2,bodyBtn3;
    public LinearLayout grid1,grid2,grid3,grid4,grid5,grid6,grid7,grid8,grid9;
    /**
     * fillItems replaces this list with a new one whenever it already holds entries, so calling
     * fillItems again never stacks duplicates.
     */
    public ArrayList<SimpleItem> items = new ArrayList();
    public ImageView headImage;
    public TextView noticeText;
    public TextView nameText,locationText,unreadText,mineText1,mineText2,mineText3;

    public ImageView insuranceImage;
    public TextView uncomingTitle,uncomingStatus,uncomingDate;
    /**
     * -1 means no notice id has come back yet. The notice-text click opens the detail screen only
     * after a home index response has replaced it.
     */
    public int noticeId=-1;
    public LinearLayout newsOuterLayout,newsLayout,newsContentLayout;
    public ImageView newsImage;
    public TextView newsTitle,newsTime;
    /**
     * Holds the first news item from the last successful news load, or null. loadNews clears it
     * before reading each response, so an empty or missing list leaves it null and the
     * news-content click does nothing.
     */
    public NewsListBean.NewsListBaseBean newsItem;
    /**
     * Set to false at the end of onViewCreated. onResume reloads everything only once this flag is
     * false.
     */
    public boolean isFirstLoad = true;

    public LinearLayout noticeLayout;

    // 工具九宫格
    public GridView toolsGrid;
    /**
     * loadTools swaps in a new list rather than filling this one. The grid's click listener reads
     * this field at click time, so a position always indexes the list most recently given to the
     * adapter.
     */
    public ArrayList<ToolsGridSectionBean> toolsList;
    public ToolsAdapter toolsAdapter;

    public int refreshTotal = 0; //下拉刷新需完成的请求数，计数达到后停止刷新动画
    /**
     * Counts successful loads since refreshAll last reset it to 0. finishRefresh compares it with
     * refreshTotal.
     */
    public int refreshCount = 0;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the home layout with no parent, and the view is returned for Android to attach.
        return inflater.inflate(R.layout.fragment_main_new_home1_new,null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads the home index on both hide and show.
        super.onHiddenChanged(hidden);
        // A non-null refreshLayout shows bindViews has run, so the response handler has views to
        // write into.
        if (refreshLayout!=null){
            loadHomeIndex();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload while the first setup has not finished.
        if (!isFirstLoad){
            refreshAll();
        }
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: fillItems calls loadCountNums, whose handler writes to mineText1..3.
        // Those are bound in bindViews, so fillItems has to come after it.
        bindButtons();
        ImmersionBar.with(FragmentMainNewHome2.this).transparentStatusBar().init();
        // Passes the status-bar placeholder view so the content can sit below the transparent
        // status bar that ImmersionBar just set up.
        StatusBarUtils.fitStatusBar(getActivity(),getView().findViewById(R.id.fragment_main_new_home1_statusbar));
        bindViews();
        fillItems();
        isFirstLoad = false;
    }

    private void bindViews(){
        refreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.refrlayout);
        scrollView = (NestedScrollView) getView().findViewById(R.id.scrollView);
        headImage = (ImageView) getView().findViewById(R.id.fragment_home1_head_img);
        noticeLayout = (LinearLayout) getView().findViewById(R.id.fragment_home1_head_gonggao);
        noticeText = (TextView) getView().findViewById(R.id.fragment_home1_head_gonggao_et);
        nameText = (TextView) getView().findViewById(R.id.fragment_home1_name_new);
        locationText = (TextView) getView().findViewById(R.id.frg_home1_location_tv);
        insuranceImage = (ImageView) getView().findViewById(R.id.layout_main_new_home1_bxzc_man);

        unreadText = (TextView) getView().findViewById(R.id.frg_home1_msg_unread);
        mineText1 = (TextView) getView().findViewById(R.id.frg_home1_mine_1_tv);
        mineText2 = (TextView) getView().findViewById(R.id.frg_home1_mine_2_tv);
        mineText3 = (TextView) getView().findViewById(R.id.frg_home1_mine_3_tv);

        uncomingTitle= (TextView) getView().findViewById(R.id.act_uncoming_title);
        uncomingStatus = (TextView) getView().findViewById(R.id.act_uncoming_status);
        uncomingDate = (TextView) getView().findViewById(R.id.act_uncoming_date);
        newsOuterLayout = (LinearLayout) getView().findViewById(R.id.home_news_p_pp);
        newsLayout = (LinearLayout) getView().findViewById(R.id.home_news_p);
        newsContentLayout = (LinearLayout) getView().findViewById(R.id.home_news_content_p);
        newsImage = (ImageView) getView().findViewById(R.id.home_news_img);
        newsTitle = (TextView) getView().findViewById(R.id.home_news_title);
        newsTime = (TextView) getView().findViewById(R.id.home_news_title_2);

        // From here the first loads start. Their handlers write to the views found above, so those
        // lookups have to stay before these calls.
        ImageLoader.with(getActivity()).load(R.mipmap.icon_baoxianzhengce_safe).into(insuranceImage);
        loadHomeIndex();
        loadMessages();
        loadNews();
        // A pull gesture starts a full reload, and the spinner is stopped later by finishRefresh.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshAll();
            }
        });

        // Attaches TipsView to the unread badge view. All three callbacks are empty, so nothing
        // else happens on start, cancel or complete.
        TipsView.obtain(getActivity()).attachWithCallback(unreadText, new TipsView.TipsCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onComplete() {


            }
        });
        // Shows the stored unread count at once, before the home index response brings a new one.
        updateUnreadBadge();
        setupToolsGrid();
    }




    /**
     * Resets the items list, adds three fixed SimpleItem entries with ids 1, 3 and 2, then starts
     * the count-figure request.
     */
    private void fillItems(){
        if (items == null || items.size()>0){
            items = new ArrayList();

        }
        items.add(new SimpleItem(1, "太盟至信评", ""));
        items.add(new SimpleItem(3, "中远至信评", ""));
        items.add(new SimpleItem(2, "车置宝", ""));
        loadCountNums();
    }


    /**
     * Finds the header, body and grid containers and gives most of them click handlers. Each
     * handler either opens a screen, launches a tool by its title string, or shows a toast. Header
     * buttons 1 to 4 get no listener here; FragmentMainNewZHomeClick routes their ids.
     */
    private void bindButtons(){
        headBtn1 = (LinearLayout) getView().findViewById(R.id.fragment_home1_head_btn1);
        headBtn2 = (LinearLayout) getView().findViewById(R.id.fragment_home1_head_btn2);
        headBtn3 = getView().findViewById(R.id.fragment_home1_head_btn3);
        headBtn4 = getView().findViewById(R.id.fragment_home1_head_btn4);

        bodyBtn1 = getView().findViewById(R.id.fragment_main_new_home1_new_body_btn1);
        bodyBtn2 = getView().findViewById(R.id.fragment_main_new_home1_new_body_btn2);
        bodyBtn3 = getView().findViewById(R.id.fragment_main_new_home1_new_body_btn3);

        grid1 = getView().findViewById(R.id.fragment_main_new_home1_new_grid_1);
        grid2 = getView().findViewById(R.id.fragment_main_new_home1_new_grid_2);
        grid3 = getView().findViewById(R.id.fragment_main_new_home1_new_grid_3);
        grid4 = getView().findViewById(R.id.fragment_main_new_home1_new_grid_4);
        grid5 = getView().findViewById(R.id.fragment_main_new_home1_new_grid_5);
        grid6 = getView().findViewById(R.id.fragment_main_new_home1_new_grid_6);
        grid7 = getView().findViewById(R.id.fragment_main_new_home1_new_grid_7);
        grid8 = getView().findViewById(R.id.fragment_main_new_home1_new_grid_8);
        grid9 = getView().findViewById(R.id.fragment_main_new_home1_new_grid_9);
        bodyBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches a tool by its display title, the same way the tool grid does. The title
                // string has to match what ToolLauncher looks up.
                ToolLauncher.launch(getActivity(), AppUtils2.getString(R.string.str_frg_home1_tools_ywbl));
            }
        });
        bodyBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.startActivity(getActivity(), CheshangGuanliNewHubActivity.class);
            }
        });

        bodyBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.startActivity(getActivity(), QingJiaWebViewActivity.class);
            }
        });

        grid1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.startActivity(getActivity(), PingguJianCeActvity.class);
            }
        });

        grid2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.startActivity(getActivity(), LookBaoXianZhengCeFirstActivity.class);

            }
        });

        grid3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.startActivity(getActivity(), OfficalManageActivity.class);
            }
        });

        grid4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.startActivity(getActivity(), SelranexSchoolActivity.class);
            }
        });

        grid5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort("敬请期待!");
            }
        });

        grid6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.startActivity(getActivity(), TeamManageActivity.class);
            }
        });

        grid7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads a stored permission flag. Only the value 1 opens the screen; any other
                // value, including a missing entry, shows the no-permission toast.
                int isPower = SPUtils.getInstance().getInt("IsPowerApproval");
                if (isPower ==1){
                    QingJiaWebViewActivity.startWithType(AppContext.getApp(),-11);
                }else {
                    ToastUtils.showShort("暂无权限");
                }
            }
        });

        grid8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //店面申请
                AppUtils2.startActivity(getActivity(), DianmianShenqingHubActivity.class);
            }
        });
        // Makes sure this tile is shown whatever visibility the layout gives it.
        grid8.setVisibility(View.VISIBLE);

        // Opens an external web page in the app's web view, with a fixed URL and page title.
        grid9.setOnClickListener(view -> BaseWebViewActivity.Companion.start(getContext(), "https://cs.creditcard.ecitic.com/citiccard/cardshopcloud/standardcard-h5/index.html?pid=CS2018&sid=SJXSSZAK1&uid=13800000000" + "&acId=MGM0005", "申请资料填写", true));
    }

    /**
     * 初始化工具九宫格
     */
    private void setupToolsGrid() {
        // The adapter starts with an empty list. Items come only from loadTools, which runs one
        // second later through a Handler created here on the main thread.
        toolsGrid = (GridView) getView().findViewById(R.id.frg_home1_tools_grid);
        toolsList = new ArrayList<>();
        toolsAdapter = new ToolsAdapter(getActivity(), toolsList, R.layout.item_grid_frg_main_new_home4_tools);
        toolsGrid.setAdapter(toolsAdapter);
        toolsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The cast assumes the host activity is a BaseHttpActivity; position indexes the
                // current toolsList field.
                ToolLauncher.launch((BaseHttpActivity) getActivity(), toolsList.get(position).getTitle());
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTools();
            }
        },1000);
    }

    /**
     * 获取统计数据
     */
    private void loadCountNums() {
        // Reads the user id from stored preferences and asks for the three count figures.
        int userId = SPUtils.getInstance().getInt("Id");
        MainZApis mainAPI = ApiServiceProvider.getInstance().create(MainZApis.class);
        // This request is not one of the four that refreshAll counts, and it never calls
        // finishRefresh, so it has no effect on the spinner.
        mainAPI.getCountNums(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .compose(bindToLifecycle())
                .doOnSubscribe(disposable -> {

                }).doFinally(() -> {

                })
                .subscribe(new HttpSubscriber<MainCountNumsBean>() {
                    @Override
                    public void onSuccess(MainCountNumsBean response) {
                        // Concatenating with "" turns each number into text. For example, a policy
                        // count of 12 shows as "12".
                        mineText1.setText(""+response.getBaoDanNum());
                        mineText2.setText(""+response.getFangKuanNum());
                        mineText3.setText(""+response.getYuQiNum());
                    }
                });
    }

    /**
     * Loads the news list and shows only its first item on the news card. A missing or empty list
     * hides the image and shows placeholder text instead.
     */
    private void loadNews(){
        ApiServiceProvider.getInstance().create(MainZApis.class)
                .getNewsList(1,1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> finishRefresh(false))
                .doFinally(()->{

                })
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<NewsListBean>() {
                    @Override
                    public void onSuccess(NewsListBean response) {
                        // Counts as a success even when the list turns out empty, because the
                        // request itself worked.
                        finishRefresh(true);
                        newsItem = null;
                        if (response == null || response.getNewsList()==null ){
                            newsImage.setVisibility(View.GONE);
                            newsTitle.setText("暂无新闻");
                            newsTime.setText("");
                            return;
                        }
                        List<NewsListBean.NewsListBaseBean> list = response.getNewsList();
                        if (list ==null || list.size() ==0){
                            newsImage.setVisibility(View.GONE);
                            newsTitle.setText("暂无新闻");
                            newsTime.setText("");
                            return;
                        }else {
                            newsImage.setVisibility(View.VISIBLE);
                            newsItem = list.get(0);
                        }

                        // The image URL is the API base URL with the item's picture path appended.
                        // The image is drawn with the rounded and blur transforms applied in that
                        // order.
                        ImageLoader.with(AppContext.getApp()).load(ApiConfig.getBaseUrl()+newsItem.getNewsPic()).transform(new BitmapTransformation[]{new RoundedTransform(getContext()),new BlurTransform(getContext())}).into(newsImage);
                        newsTitle.setText(newsItem.getTitle());
                        newsTime.setText(newsItem.getStrCreateTime());

                    }
                });
    }

    /**
     * Loads the message list for the stored user name and shows a preview of one message in the
     * upcoming-message row. An empty or missing list shows the no-message text and hides the
     * status marker.
     */
    private void loadMessages(){
        MsgCenterApis mainAPI = ApiServiceProvider.getInstance().create(MsgCenterApis.class);
        mainAPI.getMSGList(SPUtils.getInstance().getString("username"),1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> finishRefresh(false))

                .compose(bindToLifecycle())
                .doOnSubscribe(disposable -> {

                }).doFinally(() -> {

                })
                .subscribe(new HttpSubscriber<MsgCenterListBean>() {
                    @Override
                    public void onSuccess(MsgCenterListBean response) {
                        // Any successful response counts toward the refresh total, whether or not
                        // it holds messages.
                        finishRefresh(true);
                        if (response==null || response.getData() == null || response.getData().size()==0){
                            AppUtils2.log("is null");
                            uncomingTitle.setText("暂无消息");
                            uncomingDate.setText("");
                            uncomingStatus.setVisibility(View.GONE);
                        }else {
                            AppUtils2.log("is not null");
                            List<MsgCenterListBean.MsgCenterListItemBean> lists = response.getData();
                            // Read messages are passed over, so the first unread one is shown;
                            // "暂无消息" stays when every message is read.
                            for (MsgCenterListBean.MsgCenterListItemBean item: lists) {
                                if (item.hasRead()){
                                    AppUtils2.log("is read "+item.toString());
                                    uncomingTitle.setText("暂无消息");
                                    uncomingDate.setText("");
                                    uncomingStatus.setVisibility(View.GONE);
                                    continue;
                                }else {
                                    AppUtils2.log("is unread "+item.toString());
                                    uncomingTitle.setText(item.getJGMsg());
                                    uncomingDate.setText(item.getJGCreateTime());
                                    // The status marker shows only when the item's read field is
                                    // 0.
                                    uncomingStatus.setVisibility((item.getJGIsRead()==0)?View.VISIBLE:View.GONE);
                                    break;
                                }
                            }
                        }

                    }
                });
    }


    /**
     * 工具九宫格
     */
    private void loadTools() {
        // Builds a new list in this order: pinned tools, then saved tools, then the "more" entry
        // at the end. For example, 2 pinned and 3 saved tools give 6 cells, with "more" at
        // position 5.
        toolsList = new ArrayList<>();
        toolsList.addAll(ToolLauncher.getPinnedTools());
        ArrayList<ToolsGridSectionBean> custom = ToolLauncher.loadSavedTools();
        // A null saved list is treated as empty, so the grid still shows the pinned tools and
        // "more".
        if (custom == null) {
            custom = new ArrayList<>();
        }
        for (ToolsGridSectionBean tool : custom) {
            toolsList.add(tool);
        }

        //更多
        toolsList.add(getToolItem(R.string.main_more));

        toolsAdapter.setData(toolsList);
        // The tool load is one of the four loads refreshAll waits for.
        finishRefresh(true);
    }


    /**
     * Builds one grid entry from a string resource id through ToolLauncher.
     */
    private ToolsGridSectionBean getToolItem(int idRes) {
        return ToolLauncher.createTool(idRes);
    }

    /**
     * Called once per successful load, and with false when a network load fails, which stops the
     * spinner at once.
     */
    private void finishRefresh(boolean successful) {
        // With refreshTotal at 4, three successes leave refreshCount at 3 and the spinner turning;
        // the fourth brings it to 4 and stops it. refreshTotal starts at 0, so before the first
        // refreshAll any single success stops the spinner.
        if (successful) {
            refreshCount ++;
        }

        if (!successful || refreshCount >= refreshTotal) {
            refreshLayout.setRefreshing(false);
        }
    }



    /**
     * Routes a clicked view by its id. Several ids share one target: each old/new header button
     * pair opens the same screen. Ids not listed, and the name row, do nothing.
     */
    public void  FragmentMainNewZHomeClick(View v){
        switch (v.getId()) {
            case R.id.fragment_home1_head_gonggao:
                getActivity().startActivity(new Intent(getActivity(), NoticeListActivity.class));
                break;
            case R.id.fragment_home1_head_btn1:
            case R.id.fragment_home1_new_head_btn1:
                startActivity(new Intent(getActivity(), DaKaQianDaActivity.class));
                break;
            case R.id.fragment_home1_head_btn3:
            case R.id.fragment_home1_new_head_btn4:
                getActivity().startActivity(new Intent(getActivity(), DailyReportManageActivity.class));
                break;
            case R.id.fragment_home1_head_btn2:
            case R.id.fragment_home1_new_head_btn2:

                startActivity(new Intent(getActivity(),CarDealerVisitNewActivity.class));
                break;
            case R.id.fragment_home1_uncoming_p:
                // Opens the message center, passing a fixed value that
                // MessageCenterActivity.launch takes as its second argument.
                MessageCenterActivity.launch(getActivity(),10123);
                break;
            case R.id.fragment_home1_new_head_btn3:
                ToolLauncher.launch(getActivity(), AppUtils2.getString(R.string.str_frg_home1_tools_luru));
                break;
            case R.id.fragment_home1_head_btn4:
                // A plain evaluation, outside the evaluation-and-inspection hub.
                PingguJianceFlow.flowStarted = false;
                PingguJianceFlow.startFlow((BaseHttpActivity) getActivity());
                break;
            case R.id.fragment_home1_name_p:
                break;
            case R.id.layout_main_new_home1_bxzc_new:
                startActivity(new Intent(getActivity(), LookBaoXianZhengCeFirstActivity.class));
                break;
            case R.id.fragment_home1_head_gonggao_et:
                // Opens the notice detail only after a home index response has set noticeId.
                if (noticeId!=-1){
                    getActivity().startActivity(new Intent(getActivity(), NoticeDetailActivity.class).putExtra("id",noticeId));
                }
                break;
            case R.id.home_news_p:
                startActivity(new Intent(getActivity(),NewsListActivity.class));
                break;
                case R.id.home_news_content_p:
                if (newsItem !=null){
                    // Builds the news page URL from the base URL and the item's ID, and uses the
                    // item's title as the page title.
                    BaseWebViewActivity.Companion.start(getActivity(),ApiConfig.getBaseUrl()+"/Index/NewView?NewsID="+newsItem.getID(),newsItem.getTitle(), true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the stored check flag, user name (twice), display name and agent name. From the
     * response it fills the greeting and notice text, may open a notice, and stores a capped
     * unread count for the badge.
     */
    public void loadHomeIndex(){
        ApiServiceProvider.getInstance().create(MainAPI.class).homeIndex(
                SPUtils.getInstance().getString("isCheckUser"),
                SPUtils.getInstance().getString("username"),
                SPUtils.getInstance().getString("Name"),
                SPUtils.getInstance().getString("AgentName"),
                SPUtils.getInstance().getString("username")
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .doOnError(e -> finishRefresh(false))
                // 绑定Activity的生命周期
                .compose(((RxAppCompatActivity) getActivity()).bindToLifecycle())

                .subscribe(new HttpSubscriber<MainInfo>() {
                    @Override
                    public void onSuccess(MainInfo response) {
                        finishRefresh(true);
                        // The greeting is the stored display name, a space, then the time string
                        // from the response.
                        nameText.setText(SPUtils.getInstance().getString("Name") + " " + response.getIda().getTimeStr()  );
                        noticeText.setText(response.getIda().getNotice());
                        noticeId = response.getIda().getNoticeID();
                        // A response notice id of "0" means there is no notice to open. Any other
                        // value is parsed and opened. A value that is not a number throws inside
                        // the try and is only printed, so the rest of the handler still runs.
                        if (!TextUtils.equals(response.getNoticeID(),"0")){
                            try {
                                AppUtils2.openNotice(getActivity(),Integer.parseInt(response.getNoticeID()));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        int jpushUnread = response.getJGWeiDU();
                        // Caps the stored unread count at 99. For example, 150 is stored as 99 and
                        // 42 is stored as 42.
                        if (jpushUnread > 99){
                            SPUtils.getInstance().put("FLAG_SP_MSG_JPUSH_UNREAD", 99);
                        }else {
                            SPUtils.getInstance().put("FLAG_SP_MSG_JPUSH_UNREAD", response.getJGWeiDU());
                        }

                        // The counter reads the stored count again before the badge is redrawn.
                        UnreadCounter.getInstance().refresh();
                        updateUnreadBadge();
                    }
                });
    }


    /**
     * Reloads the four counted sources and redraws the badge. It does nothing until bindViews has
     * set refreshLayout.
     */
    public void refreshAll(){
        if (refreshLayout != null){
            // Must match the number of loads below that call finishRefresh: loadTools,
            // loadHomeIndex, loadMessages and loadNews. Resetting refreshCount at the same time
            // keeps counts from a previous refresh out of this one.
            refreshTotal =4;
            refreshCount = 0;
            // Tools load one second later, on the main thread, just as on first setup.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadTools();
                }
            },1000);
            loadHomeIndex();
            loadMessages();
            loadNews();

            // Redraws from the stored count right away; loadHomeIndex redraws again once its
            // response arrives.
            updateUnreadBadge();
        }
    }

    /**
     * 更新消息未读数
     */
    public void updateUnreadBadge() {
        // The badge can be asked to update before bindViews has found it, so a null view just logs
        // and returns.
        if (unreadText == null) {
            AppUtils2.log("tv unread nums is null");
            return;
        }
        AppUtils2.log("LaunchIconZUtils.getInstance().getUnreadJpushDataNum() nums is " + UnreadCounter.getInstance().getUnreadCount());
        // A count of 0 hides the badge but keeps its space in the layout; any other count is shown
        // as text.
        if (UnreadCounter.getInstance().getUnreadCount() == 0) {
            unreadText.setVisibility(View.INVISIBLE);
        }else{
            unreadText.setVisibility(View.VISIBLE);
            unreadText.setText(UnreadCounter.getInstance().getUnreadCount()+"");
        }
    }

}
