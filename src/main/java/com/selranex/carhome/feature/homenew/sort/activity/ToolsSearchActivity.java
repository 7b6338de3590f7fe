/*
 * Searches the tool catalogue by title as the user types. Each text change, the done button and
 * the IME search key all call performSearch. An empty query shows a tip; otherwise allSections is
 * filtered by substring and the screen switches between the result list and a no-result panel that
 * quotes the query. allSections is loaded once in initViews, and filteredSections is reused for
 * every search. Tapping a result launches that tool by its title.
 */
package com.selranex.carhome.feature.homenew.sort.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranex.carhome.feature.homenew.sort.adapter.ToolsSearchAdapter;

import com.selranex.carhome.feature.homenew.sort.adapter.BaseAdapter;

import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.ToolsGridSectionBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.ArrayList;

import com.selranex.carhome.listener.ItemClickListener;

import com.selranex.carhome.tools.ToolLauncher;

import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;

public class ToolsSearchActivity extends BaseHttpActivity {
    public LinearLayout backLayout;
    public TextView doneButton;
    public TextView emptyText;
    public ImageView emptyImage;
    public ToolsSearchAdapter resultAdapter;
    public RecyclerView resultList;
    public EditText searchEdit;
    public TextView emptyTipView;
    public RelativeLayout emptyContainer;
    public RelativeLayout emptyLayout;
    public ImageView clearButton;
    /**
     * Full catalogue from ToolLauncher.loadAllSections, including header entries that filterTools
     * skips.
     */
    public ArrayList<ToolsGridSectionBean> allSections = new ArrayList<>();
    /**
     * Cleared and refilled on each search, and the same ArrayList instance is passed to
     * resultAdapter.setData every time.
     */
    public ArrayList<ToolsGridSectionBean> filteredSections = new ArrayList<>();
    /**
     * Last keyword given to filterTools, quoted in the no-result message.
     */
    public String query = "";

    private void performSearch(String query) {
        updateSearchState(query);
    }

    private void filterTools(String keyword) {
        // Set before showNoResult so the message built in updateNoResultView quotes this
        // keyword.
        query = keyword;
        filteredSections.clear();
        ArrayList<ToolsGridSectionBean> list = allSections;
        // With an empty catalogue the adapter gets a new empty list and neither showResults nor
        // showNoResult runs. The views stay as updateSearchState left them: tip hidden, list
        // shown.
        if (!(list == null || list.size() == 0)) {
            for (ToolsGridSectionBean section : allSections) {
                // Matching is a case-sensitive substring test via String.contains, so "car"
                // matches a title containing "car" but not one containing only "Car". Header
                // entries never match.
                if (!section.isHeader && section.getTitle().contains(keyword)) {
                    filteredSections.add(section);
                }
            }
            resultAdapter.setData(filteredSections);
            ArrayList<ToolsGridSectionBean> results = filteredSections;
            // Zero matches show the no-result panel; one or more show the list.
            if (results == null || results.size() == 0) {
                showNoResult();
            } else {
                showResults();
            }
        } else {
            resultAdapter.setData(new ArrayList<>());
        }
    }

    private void updateSearchState(String keyword) {
        // A null or empty keyword shows the tip and returns before filterTools, so query and
        // filteredSections keep their previous values.
        if (TextUtils.isEmpty(keyword)) {
            emptyTipView.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
            showEmptyTip();
            return;
        }
        emptyTipView.setVisibility(View.GONE);
        resultList.setVisibility(View.VISIBLE);
        filterTools(keyword);
    }

    /**
     * Binds the no-result layout, its text and its image on the first call only. On every call it
     * rewrites the message with the current query, then returns the layout.
     */
    private View updateNoResultView() {
        if (emptyLayout == null) {
            emptyLayout = findViewById(R.id.layout_sort_search_rl_empty2);
            emptyText = emptyLayout.findViewById(R.id.item_recyclerview_empty_tools_search_tv);
            emptyImage = emptyLayout.findViewById(R.id.item_recyclerview_empty_tools_search_img);
        }
        emptyText.setText("抱歉，没有找到\"" + query + "\"的相关结果");
        return this.emptyLayout;
    }

    /**
     * Uses emptyLayout without a null check; initViews binds it by calling updateNoResultView
     * before any search can run.
     */
    private void showEmptyTip() {
        resultList.setVisibility(View.GONE);
        emptyTipView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    private void showNoResult() {
        resultList.setVisibility(View.GONE);
        emptyTipView.setVisibility(View.GONE);
        // Refreshes the quoted query before the panel becomes visible.
        updateNoResultView();
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void showResults() {
        resultList.setVisibility(View.VISIBLE);
        emptyTipView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils2.getColor(R.color.colorWhite));
        resultList = findViewById(R.id.layout_sort_search_rl);
        doneButton = findViewById(R.id.layout_sort_search_done);
        clearButton = findViewById(R.id.layout_sort_search_clear);
        searchEdit = findViewById(R.id.layout_sort_search_edt);
        emptyTipView = findViewById(R.id.layout_sort_search_rl_empty1);
        emptyContainer = findViewById(R.id.layout_sort_search_rl_empty2);
        backLayout = findViewById(R.id.layout_sort_search_back);
        resultList.setLayoutManager(new LinearLayoutManager(getRxActivity()));
        // Only taps on the item_tools_search_p child launch a tool, using the tapped bean's title.
        resultList.addOnItemTouchListener(new ItemClickListener() {

            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_tools_search_p) {
                    ToolLauncher.launch((BaseHttpActivity) ToolsSearchActivity.this.getRxActivity(), ((ToolsGridSectionBean) adapter.getItems().get(position)).getTitle());
                }
            }
        });
        resultAdapter = new ToolsSearchAdapter(getRxActivity(), R.layout.item_tools_search, R.layout.item_tools_edit_title, new ArrayList());
        resultList.setAdapter(resultAdapter);

        // Binds emptyLayout now, so showEmptyTip and showNoResult can use it on the first search.
        updateNoResultView();

        // Loaded once each time the activity is created; every later search filters this list.
        allSections.clear();
        allSections.addAll(ToolLauncher.loadAllSections());

        clearButton.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                clearSearch(view);
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                submitSearch(view);
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                closeSearch(view);
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit searches at once. The clear button is shown, and the done button gets
                // the blue colour, only while text is present.
                ToolsSearchActivity.this.performSearch(s.toString());
                if (TextUtils.isEmpty(s)) {
                    ToolsSearchActivity.this.clearButton.setVisibility(View.GONE);
                    ToolsSearchActivity.this.doneButton.setTextColor(AppUtils2.getColor(R.color.sort_main_search_txt));
                    return;
                }
                ToolsSearchActivity.this.clearButton.setVisibility(View.VISIBLE);
                ToolsSearchActivity.this.doneButton.setTextColor(AppUtils2.getColor(R.color.blue_normal_5FA9DF));
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is the IME search action
                if (actionId != 3) {
                    return false;
                }
                // Returning true marks the search action as handled; any other action id returns
                // false, so the editor applies its default handling.
                AppUtils2.hideKeyboard(ToolsSearchActivity.this.searchEdit);
                ToolsSearchActivity searchActivity = ToolsSearchActivity.this;
                searchActivity.performSearch(searchActivity.searchEdit.getText().toString());
                return true;
            }
        });
    }

    public void clearSearch(View v) {
        // Setting empty text fires afterTextChanged, which shows the tip and hides the clear
        // button.
        searchEdit.setText("");
    }

    public void submitSearch(View v) {
        // Reruns the search on the current text, which afterTextChanged has usually searched
        // already.
        performSearch(searchEdit.getText().toString());
    }

    public void closeSearch(View v) {
        finish();
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sort_search;
    }
}
