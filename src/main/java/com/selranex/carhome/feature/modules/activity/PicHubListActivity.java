/*
 * Shows a picture material library: two horizontal tab rows filter a two-column staggered grid of
 * pictures that PicHubAPI loads page by page. initData asks getPicHubSort(0) for the two tab
 * lists, puts "全部" at the front of each, and loads page 1 of getPicHubData with the current
 * filters; pull-to-refresh calls initData again. Tapping a tab stores its text in selectedSort1 or
 * selectedSort2 and reloads page 1. Scrolling to the grid's end loads page this.page + 1 with the
 * same filters. The page field moves on only after a successful response, and every callback runs
 * on the main thread.
 */
package com.selranex.carhome.feature.modules.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranex.carhome.R;
import com.selranex.carhome.data.PicHubAPI;
import com.selranex.carhome.data.model.PicHubSortBean;
import com.selranex.carhome.data.model.PicHubSortDataBean;
import com.selranex.carhome.feature.common.PhotoShowActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.selranex.carhome.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.selranex.carhome.feature.modules.adapter.PicHubAdapter;
import com.selranex.carhome.feature.modules.adapter.TabAdapter;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.http.HttpSubscriber;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 朋友圈素材页面
 */
public class PicHubListActivity extends BaseHttpActivity {

    public RecyclerView sort1View;
    public RecyclerView sort2View;

    public RecyclerView pyqView;



    public TabAdapter sort1Adapter;

    public TabAdapter sort2Adapter;

    public PicHubAdapter pyqAdapter;

    /**
     * Hold the tab text last tapped in each row. The starting empty value goes to the API
     * unchanged, which is the same value loadData sends when "全部" is selected.
     */
    public String selectedSort1 = "";
    public String selectedSort2 = "";

    /**
     * Number of the last page that loaded successfully. loadData sets it only on success, so a
     * failed load-more leaves it unchanged and the retry asks for the same next page.
     */
    public int page = 1;

    public boolean loaded = false;

    public SwipeRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.layout_pic_hub_list;
    }

    /**
     * Requests the tab lists. initData fires this and loadData together, and whichever answers
     * first clears the refresh spinner. A null body leaves the current tabs as they are.
     */
    private void loadSortTabs(){
        PicHubAPI apiService = ApiServiceProvider.getInstance().create(PicHubAPI.class);
        apiService.getPicHubSort(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //绑定生命周期
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<PicHubSortBean>() {
                    @Override
                    public void onSuccess(PicHubSortBean oaBean) {

                        if(refreshLayout.isRefreshing()){
                            refreshLayout.setRefreshing(false);
                        }

                        if(oaBean!=null){
                            sort1Adapter.setNewData(insertAllOption(oaBean.getGeshiList()));
                            sort2Adapter.setNewData(insertAllOption(oaBean.getLeiXingList()));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(refreshLayout.isRefreshing()){
                            refreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Puts "全部" at index 0 of the given list itself, or of a new list when the argument is null.
     * For example, ["A","B"] becomes ["全部","A","B"], and null becomes ["全部"].
     */
    private List<String> insertAllOption(List<String> list){
        if(list==null){
            list = new ArrayList<>();
        }
        list.add(0,"全部");
        return list;
    }

    /**
     * Always restarts at page 1 with both current filters; tab taps use this.
     */
    private void loadFirstPage(){
        loadData(true,selectedSort1,selectedSort2);
    }

    /**
     * Turns a "全部" filter into an empty string, then picks page 1 for a refresh or this.page + 1
     * otherwise, so with this.page at 3 a load-more requests page 4. The subscriber captures the
     * local page and copies it into the field on success.
     */
    private void loadData(boolean isRefresh,String type1,String type2){
        PicHubAPI apiService = ApiServiceProvider.getInstance().create(PicHubAPI.class);
        type1 = type1.equals("全部")?"":type1;
        type2 = type2.equals("全部")?"":type2;
        int page = isRefresh?1:this.page+1;

        apiService.getPicHubData(type1,type2,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //绑定生命周期
                .compose(bindToLifecycle())
                .subscribe(new HttpSubscriber<PicHubSortDataBean>() {
                    @Override
                    public void onSuccess(PicHubSortDataBean oaBean) {
                        if(refreshLayout.isRefreshing()){
                            refreshLayout.setRefreshing(false);
                        }
                        // Logs the refresh flag together with the whole response, serialized to
                        // JSON by Gson.
                        AppUtils2.log(isRefresh+" data is "+new Gson().toJson(oaBean));
                        if(oaBean!=null){
                            PicHubListActivity.this.page = page;

                            // This compares the items held before the new page is added. Load-more
                            // repeats the check after adding, e.g. 10 held, 10 more added, total
                            // 25: 20 < 25 gives loadMoreComplete.
                            if(pyqAdapter.getData().size() >= oaBean.getTotalCount()){
                                pyqAdapter.loadMoreEnd();
                            }else{
                                pyqAdapter.loadMoreComplete();
                            }


                            // A refresh replaces the pictures; load-more appends the page (addData
                            // with a Collection).
                            if(isRefresh){
                                //刷新
                                pyqAdapter.setNewData(oaBean.getPyq());
                            }else{
                                //加载更多的
                                pyqAdapter.addData((Collection) oaBean.getPyq());

                                if(pyqAdapter.getData().size() >= oaBean.getTotalCount()){
                                    pyqAdapter.loadMoreEnd();
                                }else{
                                    pyqAdapter.loadMoreComplete();
                                }


                            }
                        }else{
                            // A null body ends paging, and page keeps its old value.
                            pyqAdapter.loadMoreEnd();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(refreshLayout.isRefreshing()){
                            refreshLayout.setRefreshing(false);
                        }
                        // Only a load-more marks its footer as failed; a failed refresh keeps the
                        // pictures already shown.
                        if(!isRefresh){
                            pyqAdapter.loadMoreFail();
                        }
                    }
                });

    }

    @Override
    public void initData() {
        loadSortTabs();
        loadData(true,selectedSort1,selectedSort2);
    }

    @Override
    public void initViews() {


        LinearLayout backBtn  = findViewById(R.id.act_titleview_back_btn);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        TextView titleView = findViewById(R.id.act_title_main_title2);
        titleView.setTextColor(AppUtils2.getColor(R.color.textBlack));
        titleView.setText("素材库");
        findViewById(R.id.act_title_view_root2).setBackgroundColor(AppUtils2.getColor(R.color.colorWhite));

        ImageView backImgView = findViewById(R.id.act_titleview_back_img);
        ImageLoader
                .with(getApplicationContext())
                .load(Integer.valueOf(R.mipmap.icon_arrow_left_black2))
                .into(backImgView);


        StatusBarUtils.setStatusBarColor(getRxActivity(),false,findViewById(R.id.rootView), AppUtils2.getColor(R.color.colorWhite));

        sort1View = findViewById(R.id.layout_pichub_list_sort1);
        sort2View = findViewById(R.id.layout_pichub_list_sort2);

        pyqView = findViewById(R.id.refreshRecyclerView);
        // With no item animator, items that are added or replaced appear without change
        // animations.
        pyqView.setItemAnimator(null);

        refreshLayout = findViewById(R.id.refreshLayout);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads both tab lists and page 1 with the current filters.
                initData();
            }
        });

        //分类选项一
        sort1View.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false));
        sort1Adapter = new TabAdapter();
        sort1View.setAdapter(sort1Adapter);
        sort1View.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the tab's text view counts; taps elsewhere in the item are
                // ignored.
                if(view.getId()==R.id.item_pichub_tab_tv){
                    // The position indexes the adapter's data list. That list is the tab texts with
                    // "全部" at index 0.
                    selectedSort1 = sort1Adapter.getData().get(position);
                    // The highlight follows the tab text. The grid then reloads from page 1 with
                    // this row's new value and the other row's current one.
                    sort1Adapter.setSelected(selectedSort1);
                    loadFirstPage();
                }
            }
        });


        //分类选项二
        sort2View.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false));
        sort2Adapter = new TabAdapter();
        sort2View.setAdapter(sort2Adapter);
        sort2View.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.item_pichub_tab_tv){
                    selectedSort2 = sort2Adapter.getData().get(position);
                    sort2Adapter.setSelected(selectedSort2);
                    loadFirstPage();
                }
            }
        });


        //配置素材列表
        pyqAdapter = new PicHubAdapter();

        // Two vertical columns. With GAP_HANDLING_NONE, the layout does not move items on its own
        // to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        pyqView.setLayoutManager(layoutManager);

        pyqView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Recomputes which column each item belongs to whenever the scroll state changes,
                // so gaps left by items of different heights are rearranged on the next layout.
                layoutManager.invalidateSpanAssignments();
            }

        });
        pyqView.setAdapter(pyqAdapter);
        pyqAdapter.setEnableLoadMore(false);


        pyqAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Assumes every item in the data is a PyqBean. The cast fails at this point for any
                // other type.
                PicHubSortDataBean.PyqBean pyqBean = (PicHubSortDataBean.PyqBean) pyqAdapter.getData().get(position);
                // Only the picture view opens the viewer, which receives the whole data list and
                // the tapped position so it can start at that picture.
                if(view.getId()==R.id.item_pic_hub_list_img ){
                    if(pyqBean!=null){
                        PhotoShowActivity.start(getRxActivity(),pyqAdapter.getData(),position);
                    }
                }
            }
        });
        pyqAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page with the filters currently selected in both rows.
                loadData(false,selectedSort1,selectedSort2);
            }
        },pyqView);
        // Shown while the grid holds no pictures.
        pyqAdapter.setEmptyView(AppUtils2.createEmptyView(getRxActivity(),"暂无数据"));
    }

}
