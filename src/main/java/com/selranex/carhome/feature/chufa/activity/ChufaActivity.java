/*
 * Shows a user's penalty records: summary counts, a horizontal tab list of penalty modules, a
 * second tab list of preset periods, optional start and end dates, a keyword box and a paged
 * record list. loadModules runs first from initData; it fills the counts and module tabs, then
 * calls search(true) for page one. Every filter change, swipe, search action and onResume goes
 * through search, which checks that the dates are both set or both unset before requestList sends
 * the query. The date fields, selected module and period, and pageIndex are shared state that the
 * date picker, the period tabs and the reset action write and requestList reads. Tapping a record
 * opens ChufaDetailActivity with that record as JSON, and its appeal button opens a web page for
 * that record.
 */
package com.selranex.carhome.feature.chufa.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.ChufaApis;
import com.selranex.carhome.data.modelz.ChufaInfoBean;
import com.selranex.carhome.data.modelz.ChufaListBean;
import com.selranex.carhome.feature.oa.QingJiaWebViewActivity;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import com.selranex.carhome.feature.chufa.adapter.ChufaListAdapter;
import com.selranex.carhome.feature.chufa.adapter.ChufaTabAdapter;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.callback.FolderOpenListener;
import com.selranex.carhome.http.HttpSubscriber;
import com.selranex.carhome.utils.DateUtils;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import cn.qqtheme.framework.picker.DatePicker;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChufaActivity extends BaseHttpActivity {

    /**
     * The static accessors and forwarders like this one let the anonymous listeners below reach
     * the activity's views and private methods.
     */
    public static RecyclerView getModuleRecycler(ChufaActivity chufaActivity) {
        return chufaActivity.moduleRecycler;
    }

    public static void loadData(ChufaActivity chufaActivity, boolean refresh) {
        chufaActivity.search(refresh);
    }

    public static TextView getCountSortView(ChufaActivity chufaActivity) {
        return chufaActivity.countSortView;
    }

    public static SwipeRefreshLayout getRefreshLayout(ChufaActivity chufaActivity) {
        return chufaActivity.refreshLayout;
    }

    public static void resetEndDateOf(ChufaActivity chufaActivity) {
        chufaActivity.resetEndDate();
    }

    /**
     * Fetches one page of records using the current filters; refresh asks for page 1 and replaces
     * the list, otherwise it asks for pageIndex + 1 and appends.
     */
    private void requestList(final boolean refresh, String str) {
        String string = SPUtils.getInstance().getString("username");
        // Dates are sent only when both start and end years are non-zero, as year-month-day
        // without zero padding (month 3, day 5 gives "-3-5"); otherwise both are empty strings.
        // The catch-all first module tab is sent as an empty module so the server does not filter
        // by module. bindToLifecycle ties the request to the activity's lifecycle.
        ApiServiceProvider.getInstance().create(ChufaApis.class).chufaSearch(string, this.startYear != 0 && this.endYear != 0 ? this.startYear + "-" + this.startMonth + "-" + this.startDay : "", this.startYear != 0 && this.endYear != 0 ? this.endYear + "-" + this.endMonth + "-" + this.endDay : "", !this.selectedModule.equals("全部") ? this.selectedModule : "", str, !refresh ? this.pageIndex + 1 : 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                ChufaActivity.this.showLoading();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                ChufaActivity.this.dismissLoading();
                // doFinally runs on success and on error, so the swipe spinner stops whether or
                // not the request worked.
                if (ChufaActivity.getRefreshLayout(ChufaActivity.this).isRefreshing()) {
                    ChufaActivity.getRefreshLayout(ChufaActivity.this).setRefreshing(false);
                }
            }
        }).compose(bindToLifecycle()).subscribe(new HttpSubscriber<ChufaListBean>() {
            @Override
            public void onSuccess(ChufaListBean chufaListBean) {
                // A null body changes nothing, so the list and load-more footer keep their
                // previous state.
                if (chufaListBean == null) {
                    return;
                }
                AppUtils2.log(chufaListBean.toString());
                // The summary line shows the fine total and the record count from the same
                // response.
                ChufaActivity.getCountSortView(ChufaActivity.this).setText("罚款" + chufaListBean.getPunFine() + "元 共" + chufaListBean.getTotalCount() + "条");
                try {
                    // An empty or missing page tells the adapter there is no more to load; any
                    // non-empty page lets it ask again on the next scroll.
                    if (chufaListBean.getPunList() == null || chufaListBean.getPunList().size() == 0) {
                        ChufaActivity.this.listAdapter.loadMoreEnd();
                    } else {
                        ChufaActivity.this.listAdapter.loadMoreComplete();
                    }
                    // pageIndex only advances when an appended page has arrived; for example,
                    // after a refresh pageIndex is 1, load-more asks for 2, and only this success
                    // sets it to 2, so a failed request is retried for the same page.
                    if (!refresh) {
                        ChufaActivity.this.pageIndex++;
                        ChufaActivity.this.listAdapter.addData((Collection) chufaListBean.getPunList());
                    } else {
                        ChufaActivity.this.pageIndex = 1;
                        ChufaActivity.this.listAdapter.setNewData(chufaListBean.getPunList());
                    }
                } catch (Throwable throwable) {
                    // Any exception while updating the adapter is shown as a load-more failure
                    // rather than crashing the callback.
                    ChufaActivity.this.listAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed refresh leaves the load-more footer alone; only a failed append marks
                // it as failed.
                if (!refresh) {
                    ChufaActivity.this.listAdapter.loadMoreFail();
                }
            }
        });
    }

    public static View getModuleMoreButton(ChufaActivity chufaActivity) {
        return chufaActivity.moduleMoreButton;
    }

    /**
     * Loads the summary counts and module names, then triggers the first list search; the list
     * request needs selectedModule, which is set here.
     */
    private void loadModules() {
        String string = SPUtils.getInstance().getString("username");
        ApiServiceProvider.getInstance().create(ChufaApis.class).chufaInfo(string).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                ChufaActivity.this.showLoading();
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                ChufaActivity.this.dismissLoading();
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new HttpSubscriber<ChufaInfoBean>() {
            @Override
            public void onSuccess(ChufaInfoBean chufaInfoBean) {
                if (chufaInfoBean != null) {
                    // The count is taken before the catch-all entry is added, so the scroll
                    // indicators are set up when the server returns at least two modules.
                    if (chufaInfoBean.getPunishModuleList().size() > 1) {
                        ChufaActivity.updateScrollArrows(ChufaActivity.this);
                    }
                    ChufaActivity.this.dayCountView.setText("" + chufaInfoBean.getDaySum());
                    ChufaActivity.this.monthCountView.setText("" + chufaInfoBean.getMonthSum());
                    ChufaActivity.this.totalCountView.setText("" + chufaInfoBean.getChongDiSum());
                    // Inserts the catch-all label at index 0 of the response list itself, so the
                    // first tab always means "no module filter" for requestList and resetSearch.
                    chufaInfoBean.getPunishModuleList().add(0, "全部");
                    ChufaActivity.this.moduleAdapter.setNewData(chufaInfoBean.getPunishModuleList());
                    // Only the first load picks a default tab; later reloads keep the user's
                    // module selection.
                    if (TextUtils.isEmpty(ChufaActivity.this.selectedModule)) {
                        ChufaActivity.this.selectedModule = (String) chufaInfoBean.getPunishModuleList().get(0);
                        ChufaActivity.this.moduleAdapter.setSelected(ChufaActivity.this.selectedModule);
                    }
                    // The list search starts only after the modules arrive, so a failed module
                    // request means no list request from this path.
                    ChufaActivity.loadData(ChufaActivity.this, true);
                }
            }
        });
    }

    /**
     * Clears the keyword and both dates and returns both tab lists to their first entry, then
     * reloads page one. It reads index 0 of both adapters, so the module tabs must already have
     * been filled by loadModules.
     */
    private void resetSearch() {
        this.searchEdit.setText("");
        resetStartDate();
        resetEndDate();
        // Adapter highlight and selectedModule are set together; requestList reads only the field,
        // the tab bar shows only the adapter's state.
        this.moduleAdapter.setSelected((String) this.moduleAdapter.getData().get(0));
        this.selectedModule = (String) this.moduleAdapter.getData().get(0);
        this.recentAdapter.setSelected((String) this.recentAdapter.getData().get(0));
        search(true);
    }

    /**
     * Year 0 is the "no start date" marker checked by search, requestList and showDatePicker.
     */
    private void resetStartDate() {
        this.startYear = 0;
        this.startMonth = 0;
        this.startDay = 0;
        this.startDateView.setText("");
        highlightDateField(true, false);
    }

    // Shows the "more" indicators once the tab lists are laid out and can scroll horizontally.
    private void updateMoreIndicators() {
        // Both listeners wait for the first layout pass, when canScrollHorizontally(1) can tell
        // whether the tabs overflow to the right, and remove themselves so the check runs once per
        // call.
        this.moduleRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ChufaActivity.getModuleRecycler(ChufaActivity.this).canScrollHorizontally(1)) {
                    ChufaActivity.getModuleMoreButton(ChufaActivity.this).setVisibility(View.VISIBLE);
                    // moduleScrollable records whether the module tabs overflowed at layout; the
                    // scroll listener uses it to decide whether the more button may reappear.
                    ChufaActivity.this.moduleScrollable = true;
                } else {
                    ChufaActivity.getModuleMoreButton(ChufaActivity.this).setVisibility(View.GONE);
                    ChufaActivity.this.moduleScrollable = false;
                }
                // Removing the listener stops this check from running on every later layout.
                ChufaActivity.getModuleRecycler(ChufaActivity.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        this.recentRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ChufaActivity.this.recentRecycler.canScrollHorizontally(1)) {
                    ChufaActivity.this.recentMoreButton.setVisibility(View.VISIBLE);
                } else {
                    ChufaActivity.this.recentMoreButton.setVisibility(View.GONE);
                }
                ChufaActivity.this.recentRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Turns the chosen period tab into start and end dates: the catch-all first period clears
     * both, any other sets start to a number of days back and end to today.
     */
    private void applyPeriodSelection() {
        if ("不限".equals(this.selectedPeriod)) {
            resetStartDate();
            resetEndDate();
            return;
        }
        // The label picks a day count (3, 7, 30, 90 or 365) that is negated and passed to
        // DateUtils; an unknown label gives 0. The returned parts are read as year, month and day
        // in that order.
        String[] dateParts = DateUtils.getDateParts(-("近三天".equals(this.selectedPeriod) ? 3 : "近一周".equals(this.selectedPeriod) ? 7 : "近一月".equals(this.selectedPeriod) ? 30 : "近三月".equals(this.selectedPeriod) ? 90 : "近一年".equals(this.selectedPeriod) ? 365 : 0));
        try {
            this.startYear = Integer.parseInt(dateParts[0]);
            this.startMonth = Integer.parseInt(dateParts[1]);
            this.startDay = Integer.parseInt(dateParts[2]);
            this.startDateView.setText(this.startYear + "-" + this.startMonth + "-" + this.startDay);
            highlightDateField(true, true);
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH counts from 0, so
            // 1 is added to match the picker and the request format.
            Calendar instance = Calendar.getInstance();
            this.endYear = instance.get(1);
            this.endMonth = instance.get(2) + 1;
            this.endDay = instance.get(5);
            this.endDateView.setText(this.endYear + "-" + this.endMonth + "-" + this.endDay);
            highlightDateField(false, true);
        } catch (Exception e) {
            ToastUtils.showShort("日期获取失败!请手动选择");
            e.printStackTrace();
            resetStartDate();
            resetEndDate();
        }
    }

    /**
     * Set by the first layout check of the module tabs; false means the more button stays hidden
     * while scrolling.
     */
    public boolean moduleScrollable = false;
    /**
     * Last page loaded into listAdapter; requestList asks for pageIndex + 1 when appending.
     */
    public int pageIndex = 1;
    /**
     * Name of the selected module tab; empty until loadModules picks the first tab.
     */
    public String selectedModule = "";
    /**
     * Label of the selected period tab, read by applyPeriodSelection.
     */
    public String selectedPeriod = "";
    /**
     * The start fields hold the chosen start date, with year 0 meaning none; month and day also
     * bound the end date picker.
     */
    public int startYear = 0;
    public int startMonth = 1;
    public int startDay = 1;
    /**
     * The end fields hold the chosen end date, with year 0 meaning none.
     */
    public int endYear = 0;
    public int endMonth = 0;
    public int endDay = 0;
    public ChufaListAdapter listAdapter;
    public ChufaTabAdapter moduleAdapter;
    public ChufaTabAdapter recentAdapter;

    public static void loadDataRange(ChufaActivity chufaActivity, boolean isStart, boolean checked) {
        chufaActivity.highlightDateField(isStart, checked);
    }

    public static void resetSearchOf(ChufaActivity chufaActivity) {
        chufaActivity.resetSearch();
    }

    public static void applyPeriod(ChufaActivity chufaActivity) {
        chufaActivity.applyPeriodSelection();
    }

    @Override
    public void initData() {
        loadModules();
    }

    @Override
    public void initViews() {
        // Colors the status bar area to match this screen's header.
        StatusBarUtils.setStatusBarColor(getRxActivity(), findViewById(R.id.rootView), AppUtils2.getColor(R.color.color_chufa_immersion));
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        this.dayCountView = (TextView) findViewById(R.id.layout_chufa_ri);
        this.monthCountView = (TextView) findViewById(R.id.layout_chufa_yue);
        this.totalCountView = (TextView) findViewById(R.id.layout_chufa_zong);
        this.backLayout = (LinearLayout) findViewById(R.id.layout_chufa_back);
        this.filterLayout = (LinearLayout) findViewById(R.id.layout_chufa_shaixuan);
        this.moduleRecycler = (RecyclerView) findViewById(R.id.layout_chufa_tab_rl);
        this.moduleMoreButton = findViewById(R.id.layout_chufa_tab_rl_more);
        this.listRecycler = (RecyclerView) findViewById(R.id.layout_chufa_rl);
        this.searchEdit = (EditText) findViewById(R.id.layout_chufa_search_edit);
        this.searchButton = (TextView) findViewById(R.id.layout_chufa_search_button);
        this.searchResetView = (TextView) findViewById(R.id.layout_chufa_search_reset);
        this.startDateView = (TextView) findViewById(R.id.layout_chufa_search_time_start);
        this.endDateView = (TextView) findViewById(R.id.layout_chufa_search_time_end);
        this.recentRecycler = (RecyclerView) findViewById(R.id.layout_chufa_tab_rl_recent);
        this.recentMoreButton = findViewById(R.id.layout_chufa_tab_rl_recent_more);
        this.countSortView = (TextView) findViewById(R.id.layout_chufa_count_sort);
        this.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChufaActivity.this.finish();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getRxActivity());
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, making the module tabs a single
        // scrolling row.
        linearLayoutManager.setOrientation(0);
        this.moduleRecycler.setLayoutManager(linearLayoutManager);
        this.moduleAdapter = new ChufaTabAdapter(new FolderOpenListener() {
            @Override
            public void onOpen(String str) {
                ChufaActivity.this.moduleAdapter.setSelected(str);
                // Choosing a module reloads page one with the new filter.
                ChufaActivity.this.selectedModule = str;
                ChufaActivity.loadData(ChufaActivity.this, true);
            }
        });
        this.moduleAdapter.setEnableLoadMore(false);
        this.moduleRecycler.setAdapter(this.moduleAdapter);
        // While scrolling, the more button hides once the right end is reached and reappears only
        // if the tabs overflowed at first layout.
        this.moduleRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!ChufaActivity.getModuleRecycler(ChufaActivity.this).canScrollHorizontally(1)) {
                    ChufaActivity.getModuleMoreButton(ChufaActivity.this).setVisibility(View.GONE);
                } else if (ChufaActivity.this.moduleScrollable) {
                    ChufaActivity.getModuleMoreButton(ChufaActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getRxActivity());
        linearLayoutManager2.setOrientation(0);
        this.recentRecycler.setLayoutManager(linearLayoutManager2);
        this.recentAdapter = new ChufaTabAdapter(new FolderOpenListener() {
            @Override
            public void onOpen(String str) {
                ChufaActivity.this.recentAdapter.setSelected(str);
                // A period tab sets both dates through applyPeriod before the reload, so the new
                // range is in the request.
                ChufaActivity.this.selectedPeriod = str;
                ChufaActivity.applyPeriod(ChufaActivity.this);
                ChufaActivity.loadData(ChufaActivity.this, true);
            }
        });
        this.recentAdapter.setEnableLoadMore(false);
        this.recentRecycler.setAdapter(this.recentAdapter);
        this.recentRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (ChufaActivity.this.recentRecycler.canScrollHorizontally(1)) {
                    ChufaActivity.this.recentMoreButton.setVisibility(View.VISIBLE);
                } else {
                    ChufaActivity.this.recentMoreButton.setVisibility(View.GONE);
                }
            }
        });
        // The period labels are fixed; applyPeriodSelection maps each label after the first to its
        // day count by text, so the two lists must match.
        ArrayList arrayList = new ArrayList();
        arrayList.add("不限");
        arrayList.add("近三天");
        arrayList.add("近一周");
        arrayList.add("近一月");
        arrayList.add("近三月");
        arrayList.add("近一年");
        this.recentAdapter.setNewData((List<String>) arrayList);
        this.recentAdapter.setSelected((String) arrayList.get(0));
        this.listRecycler.setLayoutManager(new LinearLayoutManager(getRxActivity()));
        // The string the list adapter reports on open is forwarded unchanged as the detail extra,
        // which ChufaDetailActivity parses as a record in JSON.
        this.listAdapter = new ChufaListAdapter(new FolderOpenListener() {
            @Override
            public void onOpen(String str) {
                ChufaDetailActivity.start(ChufaActivity.this.getRxActivity(), str);
            }
        });
        this.listAdapter.setEnableLoadMore(true);
        this.listAdapter.setEmptyView(AppUtils2.createEmptyView(getRxActivity(), "暂无处罚记录"));
        // Scrolling to the end of the list asks for the next page without resetting pageIndex.
        this.listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                ChufaActivity.loadData(ChufaActivity.this, false);
            }
        }, this.listRecycler);
        this.listRecycler.setAdapter(this.listAdapter);
        // A swipe reloads page one; requestList's doFinally stops the spinner.
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ChufaActivity.loadData(ChufaActivity.this, true);
            }
        });
        this.startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChufaActivity.this.showDatePicker(true);
            }
        });
        this.endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChufaActivity.this.showDatePicker(false);
            }
        });
        this.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH; other keyboard actions return false
                // so default handling continues.
                if (actionId != 3) {
                    return false;
                }
                AppUtils2.hideKeyboard(ChufaActivity.this.searchEdit);
                ChufaActivity.loadData(ChufaActivity.this, true);
                return true;
            }
        });
        this.searchResetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChufaActivity.resetSearchOf(ChufaActivity.this);
            }
        });
        this.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChufaActivity.loadData(ChufaActivity.this, true);
                AppUtils2.hideKeyboard(ChufaActivity.this.searchButton);
            }
        });
        // Handles the two buttons inside each row; position indexes the adapter's current data.
        this.listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_chufa_list_shensu) {
                    if (ChufaActivity.this.listAdapter == null || ChufaActivity.this.listAdapter.getData() == null) {
                        ToastUtils.showShort("");
                        return;
                    }

                    // The record's ID and the stored user "Id" build a relative web path for the
                    // appeal page opened in QingJiaWebViewActivity.
                    String punishId = "" + ((ChufaListBean.ChufaListBaseBean) ChufaActivity.this.listAdapter.getData().get(position)).getID();
                    int userid = SPUtils.getInstance().getInt("Id");
                    String url = "/MTArea/Approval/PenaltyApplication?userid=" + userid + "&&PunishId=" + punishId;
                    QingJiaWebViewActivity.startWithUrl(ChufaActivity.this.getRxActivity(), 800, url);
                } else if (view.getId() == R.id.item_chufa_list_status) {
                    if (ChufaActivity.this.listAdapter == null || ChufaActivity.this.listAdapter.getData() == null) {
                        ToastUtils.showShort("");
                    } else {
                        // The status button opens the detail screen with the whole record
                        // serialized by Gson, the same form ChufaDetailActivity parses.
                        ChufaDetailActivity.start(ChufaActivity.this.getRxActivity(), new Gson().toJson(ChufaActivity.this.listAdapter.getData().get(position)));
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one each time the screen returns to the front, once initViews has bound the
        // views that search reads.
        if (this.refreshLayout != null) {
            search(true);
        }
    }

    /**
     * Requires the dates to be both set or both unset: start year 0 with an end set shows the
     * start-date toast, a start set with end year 0 shows the end-date toast, and only the other
     * two cases reach requestList with the current keyword.
     */
    private void search(boolean refresh) {
        if (this.startYear == 0 && this.endYear != 0) {
            ToastUtils.showShort("请选择开始时间!");
        } else if (this.startYear == 0 || this.endYear != 0) {
            requestList(refresh, this.searchEdit.getText().toString());
        } else {
            ToastUtils.showShort("请选择结束时间!");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_chufa;
    }

    /**
     * Opens a date picker for the start or end field; picking a start clears the end, so the end
     * is always re-picked against the new start.
     */
    public void showDatePicker(final boolean isStart) {
        Calendar instance = Calendar.getInstance();
        DatePicker datePicker = new DatePicker(getRxActivity(), 0);
        if (isStart) {
            // The start may be any day from the year 2010 onward; the end is bounded below by the
            // chosen start, or by the year 2010 when no start year is set.
            datePicker.setRangeStart(2010, 1, 1);
        } else {
            int i = this.startYear;
            if (i == 0) {
                i = 2010;
            }
            datePicker.setRangeStart(i, this.startMonth, this.startDay);
        }
        // Both pickers stop at today and open on today.
        datePicker.setRangeEnd(instance.get(1), instance.get(2) + 1, instance.get(5));
        datePicker.setSelectedItem(instance.get(1), instance.get(2) + 1, instance.get(5));
        // The picker takes two fifths of the screen height.
        datePicker.setHeight((ScreenUtils.getScreenHeight() * 2) / 5);
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // After a start is picked the start field is highlighted and the end is cleared,
                // leaving one date set so search asks for the end before querying.
                if (isStart) {
                    ChufaActivity.this.startYear = Integer.parseInt(year);
                    ChufaActivity.this.startMonth = Integer.parseInt(month);
                    ChufaActivity.this.startDay = Integer.parseInt(day);
                    ChufaActivity.this.startDateView.setText(ChufaActivity.this.startYear + "-" + ChufaActivity.this.startMonth + "-" + ChufaActivity.this.startDay);
                    ChufaActivity.loadDataRange(ChufaActivity.this, true, true);
                    ChufaActivity.resetEndDateOf(ChufaActivity.this);
                    return;
                }
                ChufaActivity.this.endYear = Integer.parseInt(year);
                ChufaActivity.this.endMonth = Integer.parseInt(month);
                ChufaActivity.this.endDay = Integer.parseInt(day);
                ChufaActivity.this.endDateView.setText(ChufaActivity.this.endYear + "-" + ChufaActivity.this.endMonth + "-" + ChufaActivity.this.endDay);
                ChufaActivity.loadDataRange(ChufaActivity.this, false, true);
            }
        });
        datePicker.show();
    }

    /**
     * Year 0 is the "no end date" marker; clearing it also unhighlights the end field.
     */
    private void resetEndDate() {
        this.endYear = 0;
        this.endMonth = 0;
        this.endDay = 0;
        this.endDateView.setText("");
        highlightDateField(false, false);
    }

    public TextView countSortView;
    public TextView dayCountView;
    public TextView endDateView;
    public LinearLayout filterLayout;
    public LinearLayout backLayout;
    public TextView monthCountView;
    public RecyclerView moduleRecycler;
    public View moduleMoreButton;
    public RecyclerView listRecycler;
    public SwipeRefreshLayout refreshLayout;
    public View recentMoreButton;
    public RecyclerView recentRecycler;
    public EditText searchEdit;
    public TextView searchButton;
    public TextView searchResetView;
    public TextView startDateView;
    public TextView totalCountView;

    public static TextView getDayCountView(ChufaActivity chufaActivity) {
        return chufaActivity.dayCountView;
    }

    public static TextView getMonthCountView(ChufaActivity chufaActivity) {
        return chufaActivity.monthCountView;
    }

    public static TextView getTotalCountView(ChufaActivity chufaActivity) {
        return chufaActivity.totalCountView;
    }

    public static void updateScrollArrows(ChufaActivity chufaActivity) {
        chufaActivity.updateMoreIndicators();
    }

    /**
     * A date field with a value gets white text on the checked background; an empty one gets the
     * plain background and color.
     */
    private void highlightDateField(boolean isStart, boolean checked) {
        if (isStart) {
            this.startDateView.setTextColor(AppUtils2.getColor(checked ? R.color.colorWhite : R.color.color_chufa_tab_f7));
            this.startDateView.setBackgroundResource(checked ? R.drawable.shape_chufa_riqi_back_checked : R.drawable.shape_chufa_riqi_back);
            return;
        }
        this.endDateView.setTextColor(AppUtils2.getColor(checked ? R.color.colorWhite : R.color.color_chufa_tab_f7));
        this.endDateView.setBackgroundResource(checked ? R.drawable.shape_chufa_riqi_back_checked : R.drawable.shape_chufa_riqi_back);
    }
}
