/*
 * Runs a screen that browses a server-side tree of folders and files, with keyword search across
 * it. loadFolder and search each make one request and then swap the RecyclerView between three
 * adapters: folderAdapter for the root listing (folder 1), schoolAdapter for a paged subfolder,
 * and searchAdapter for results. The fields currentFolderId, parentFolderId, inSearch,
 * searchKeyword and searchPage record where the user is. onBackPressed reads them to step back
 * from search, back into search, up one folder, or finally close the screen. Tapping a file hands
 * it to FileOpenHelper, which can call back through onOpen to show a folder.
 */
package com.selranex.carhome.feature.chenyuschool.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.base.BaseDownloadActivity;
import com.selranex.carhome.data.SelranexSchoolApis;
import com.selranex.carhome.data.modelz.SelranexSchoolBean;
import com.gyf.immersionbar.ImmersionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selranex.carhome.feature.chenyuschool.adapters.FolderAdapter;
import com.selranex.carhome.feature.chenyuschool.adapters.SchoolAdapter;
import com.selranex.carhome.feature.chenyuschool.adapters.SearchAdapter;
import com.selranex.carhome.feature.chenyuschool.helpers.FileOpenHelper;
import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.ImageLoader;
import com.selranex.carhome.utils.StatusBarUtils;
import com.selranex.carhome.api.ApiServiceProvider;
import com.selranex.carhome.callback.FolderOpenListener;
import com.selranex.carhome.http.HttpSubscriber;
import com.selranex.carhome.config.ApiConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

/**
 * Implements FolderOpenListener so FileOpenHelper can ask this screen to show a folder by id
 * through onOpen.
 */
public class SelranexSchoolActivity extends BaseDownloadActivity implements FolderOpenListener {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public RelativeLayout backLayout;
    public ImageView headImageView, clearButton, headTextView;
    public EditText searchEdit;
    public TextView folderShowView;

    public SchoolAdapter schoolAdapter;
    public FolderAdapter folderAdapter;
    public SearchAdapter searchAdapter;

    /**
     * Registered as a touch listener on the RecyclerView in initViews. Like each adapter's own
     * click listener, it forwards taps to onItemClick, which picks the adapter from the clicked
     * view's id.
     */
    public OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            SelranexSchoolActivity.this.onItemClick(adapter, view, position);
        }
    };

    /**
     * Page number of the last page of the current folder that returned items. It is reset to 1 on
     * every refresh, and load-more asks for nextPage + 1.
     */
    public int nextPage = 1;
    /**
     * Folder 1 is the root listing, shown with folderAdapter and never paged. Any other id is
     * shown with schoolAdapter.
     */
    public int currentFolderId = 1;
    /**
     * Comes from the response's tree data. A value of 0 means no parent is known, so back does not
     * go up.
     */
    public int parentFolderId = 1;
    /**
     * True while the user is in search results or in a folder opened from them. Back then returns
     * to the search instead of going up.
     */
    public boolean inSearch = false;
    public String searchKeyword = "";
    /**
     * Stored so refresh and back can repeat the last search. An incoming "1" is stored as an empty
     * string.
     */
    public String searchPage = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_selranex_school;
    }

    @Override
    public void initViews() {
        refreshLayout = findViewById(R.id.layout_selranex_school_srl);
        backLayout = findViewById(R.id.layout_selranex_school_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        headImageView = findViewById(R.id.layout_selranex_school_head_img);
        headTextView = findViewById(R.id.layout_selranex_school_head_txt);
        clearButton = findViewById(R.id.layout_selranex_school_clear);
        searchEdit = findViewById(R.id.layout_selranex_school_edt);
        ImageLoader.with(getRxActivity()).load(R.mipmap.back_selranex_school_head).into(headImageView);
        ImageLoader.with(getRxActivity()).load(R.mipmap.icon_selranex_school_head).into(headTextView);

        // Makes the status bar 30% opaque, then fits the immersion view to the status bar so the
        // header is not drawn under it.
        ImmersionBar.with(getRxActivity()).statusBarAlpha(0.3f).init();
        StatusBarUtils.fitStatusBar(getRxActivity(), findViewById(R.id.act_immersion_view));

        folderShowView = findViewById(R.id.layout_selranex_school_foldershow);

        recyclerView = findViewById(R.id.layout_selranex_school_rl);
        recyclerView.setLayoutManager(new LinearLayoutManager(getRxActivity()));

        // Only schoolAdapter pages; load-more is enabled for it further down and disabled for the
        // other two adapters.
        schoolAdapter = new SchoolAdapter(R.layout.item_selranex_school, new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelranexSchoolActivity.this.onItemClick(adapter, view, position);
            }
        });
        schoolAdapter.setEmptyView(AppUtils2.createEmptyView(getRxActivity(), AppUtils2.getString(R.string.str_empty)));
        schoolAdapter.openLoadAnimation();

        searchAdapter = new SearchAdapter(R.layout.item_selranex_school_search, new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelranexSchoolActivity.this.onItemClick(adapter, view, position);
            }
        });
        searchAdapter.setEmptyView(AppUtils2.createEmptyView(getRxActivity(), AppUtils2.getString(R.string.str_search_empty)));
        searchAdapter.setEnableLoadMore(false);
        searchAdapter.openLoadAnimation();

        folderAdapter = new FolderAdapter(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelranexSchoolActivity.this.onItemClick(adapter, view, position);
            }
        });
        folderAdapter.setEmptyView(AppUtils2.createEmptyView(getRxActivity(), AppUtils2.getString(R.string.str_empty)));
        folderAdapter.openLoadAnimation();

        // Starts on the root adapter, because initData loads folder 1.
        recyclerView.setAdapter(folderAdapter);
        folderAdapter.setEnableLoadMore(false);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box, by typing or with the clear button, calls search with an empty
                // keyword. search turns that into a page-1 reload of currentFolderId, so the
                // folder listing comes back.
                if (TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(View.GONE);
                    search("", String.valueOf(currentFolderId));
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning true consumes it, and
                // other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppUtils2.hideKeyboard(searchEdit);
                    search(searchEdit.getText().toString(), String.valueOf(currentFolderId));
                    return true;
                }
                return false;
            }
        });


        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });

        recyclerView.addOnItemTouchListener(itemClickListener);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                String keyword = searchEdit.getText().toString();
                // Pull-to-refresh repeats the last search only while results are on screen and the
                // box still has text. Otherwise it reloads page 1 of the current folder.
                if (recyclerView.getAdapter() == searchAdapter && !TextUtils.isEmpty(keyword))
                    search(keyword, searchPage);
                else
                    loadFolder(currentFolderId, true);
            }
        });

        schoolAdapter.setEnableLoadMore(true);
        schoolAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the page after nextPage in the folder currently shown.
                loadFolder(currentFolderId, false);
            }
        }, recyclerView);

        // Undone in onDestroy.
        FileOpenHelper.setFolderOpenListener(this);

    }

    @Override
    public void initData() {
        loadFolder(1, true);
    }

    @Override
    public void onBackPressed() {
        // Results on screen: leave search and reload the folder the search was started from.
        if (recyclerView.getAdapter() == searchAdapter) {
            AppUtils2.log("从搜索返回至列表");
            inSearch = false;
            loadFolder(currentFolderId, true);
        } else if (inSearch) {
            AppUtils2.log("从列表返回至搜索");
            search(searchKeyword, searchPage);
        } else if (currentFolderId != 0 && currentFolderId != 1 && parentFolderId != 0) {
            AppUtils2.log("返回上一级");
            loadFolder(parentFolderId, true);
        } else
            super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Removes the registration made in initViews before the activity is destroyed.
        FileOpenHelper.setFolderOpenListener((FolderOpenListener) null);
        super.onDestroy();
    }


    /**
     * The clicked view's id names the adapter, and position indexes into that adapter's data. A
     * search hit sets inSearch so back can return to the results; a normal list hit clears it.
     */
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelranexSchoolBean.SchoolDataBean bean = null;
        if (view.getId() == R.id.item_selranex_school_search_p) {// 搜索文件或文件夹
            bean = (SelranexSchoolBean.SchoolDataBean) searchAdapter.getData().get(position);
            inSearch = true;
        } else if (view.getId() == R.id.item_selranex_school_p) {// 展开文件夹或查看文件
            bean = (SelranexSchoolBean.SchoolDataBean) schoolAdapter.getData().get(position);
            inSearch = false;
        } else if (view.getId() == R.id.item_selranex_school_folders_p) {// 展开分类下的所有文件或文件夹
            bean = (SelranexSchoolBean.SchoolDataBean) folderAdapter.getData().get(position);
            inSearch = false;
        }

        // Reached when the clicked view is none of the three item roots.
        if (bean == null) {
            ToastUtils.showShort("无法打开该文件");
        } else if (bean.isIsFile()) {
            // The full URL is the configured base URL followed by the item's relative path.
            FileOpenHelper.openFile(SelranexSchoolActivity.this, ApiConfig.getBaseUrl() + bean.getFilePath(), bean.getFileName(), recyclerView);
        } else {
            // A folder is opened as a refresh, so it starts at page 1 and replaces the list.
            currentFolderId = bean.getID();
            loadFolder(bean.getID(), true);
        }
    }

    @Override
    public void onOpen(String id) {
        // The id arrives as text; Integer.parseInt throws NumberFormatException if it is not a
        // number.
        loadFolder(Integer.parseInt(id), true);
    }

    /**
     * 展开分类文件
     *
     * @param folderId 分类ID
     * @param refresh  是否为刷新
     */
    private void loadFolder(int folderId, boolean refresh) {
        // Set before the request is sent, so the response callbacks, and any refresh or load-more
        // meanwhile, refer to the requested folder.
        currentFolderId = folderId;
        // Example: after a refresh nextPage is 1, so load-more requests page 2. If that page has
        // items, nextPage becomes 2 and the next request is page 3. If it is empty, the same page
        // is requested again.
        final int page = refresh ? 1 : (nextPage + 1);
        ApiServiceProvider.getInstance().create(SelranexSchoolApis.class)
                .getFolderFiles("" + folderId, "" + page, "" + SPUtils.getInstance().getInt("Id"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(getRxActivity().bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDefaultLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<SelranexSchoolBean>() {
                    @Override
                    public void onSuccess(SelranexSchoolBean bean) {
                        // A null body stops whichever indicator is running: the refresh spinner,
                        // or the load-more footer outside the root.
                        if (bean == null) {
                            if (refresh) {
                                refreshLayout.setRefreshing(false);
                            } else if (currentFolderId != 1)
                                schoolAdapter.loadMoreFail();
                            ToastUtils.showShort("数据加载失败!");
                            return;
                        }
                        AppUtils2.log(bean.toString());
                        if (refresh) {
                            nextPage = 1;
                            refreshLayout.setRefreshing(false);
                            // The adapter is chosen by folder id, so moving between the root and a
                            // subfolder also swaps the list's adapter.
                            if (currentFolderId == 1) {
                                recyclerView.setAdapter(folderAdapter);
                                folderAdapter.setNewData(bean.getData());
                            } else {
                                recyclerView.setAdapter(schoolAdapter);
                                schoolAdapter.setNewData(bean.getData());
                            }
                        } else {
                            // nextPage advances only when the page returned items, which keeps it
                            // matching the last non-empty page.
                            if (bean.getData() != null && bean.getData().size() != 0) {
                                nextPage++;
                            }
                            if (currentFolderId != 1) {
                                schoolAdapter.addData((Collection) bean.getData());
                                // Load-more ends once the loaded count reaches the server's total.
                                // Example: total 25 and 20 shown plus 5 new gives 25, so
                                // loadMoreEnd is called.
                                if (schoolAdapter.getData().size() < bean.getTotalCount()) {
                                    schoolAdapter.loadMoreComplete();
                                } else {
                                    schoolAdapter.loadMoreEnd();
                                }
                            }
                        }
                        // The tree data gives both the parent id used by back and the path shown
                        // above the list. Without it, parentFolderId falls back to 0.
                        if (bean.getTreeData() != null) {
                            parentFolderId = FileOpenHelper.findParentFolderId(bean.getTreeData(), currentFolderId);
                            FileOpenHelper.showFolderPath(folderShowView, bean.getTreeData(), currentFolderId);
                        } else
                            parentFolderId = 0;
                        // The path bar is hidden at the root and shown for any subfolder.
                        folderShowView.setVisibility(currentFolderId == 1 ? View.GONE : View.VISIBLE);
                    }
                });
    }


    private void search(final String keyword, String page) {
        // An empty keyword is not sent to the server. The page argument is parsed as a folder id
        // and reloaded, which is how clearing the box restores the folder.
        if (TextUtils.isEmpty(keyword)) {
            loadFolder(Integer.parseInt(page), true);
            return;
        }
        // "1" is sent as an empty string and any other value unchanged. searchPage keeps that
        // value for refresh and back.
        if (page.equals("1"))
            searchPage = "";
        else searchPage = page;
        ApiServiceProvider.getInstance().create(SelranexSchoolApis.class)
                .searchAll(keyword, searchPage, "" + SPUtils.getInstance().getInt("Id")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(getRxActivity().bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDefaultLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoading();
                    }
                })
                .subscribe(new HttpSubscriber<SelranexSchoolBean>() {
                    @Override
                    public void onSuccess(SelranexSchoolBean bean) {
                        if (bean == null) {
                            refreshLayout.setRefreshing(false);
                            ToastUtils.showShort("搜索数据加载失败!请重试");
                            return;
                        }
                        // Keyword and search mode are saved only after a non-null response. After
                        // a failed search, back and refresh still use the previous values.
                        searchKeyword = keyword;
                        inSearch = true;
                        refreshLayout.setRefreshing(false);
                        searchAdapter.setNewData(bean.getData());
                        recyclerView.setAdapter(searchAdapter);
                        folderShowView.setText("搜索结果: " + keyword);
                        folderShowView.setVisibility(View.VISIBLE);
                    }
                });
    }


}
