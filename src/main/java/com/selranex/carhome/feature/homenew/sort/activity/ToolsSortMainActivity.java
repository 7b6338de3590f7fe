/*
 * Lets the user choose which tools appear in a head grid above a catalogue body grid. The head
 * list ends with a trailing add/edit tile. In edit mode, taps move tools between the grids with a
 * fly animation, dragging reorders the head, and done saves the head through ToolLauncher; outside
 * edit mode, taps launch tools. Back in edit mode asks whether to save when ToolLauncher reports
 * unsaved changes, otherwise it just leaves edit mode. HeadTouchListener and MoveEndCallback work
 * on this screen through its public fields, so animating and both adapters are shared state.
 */
package com.selranex.carhome.feature.homenew.sort.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selranex.carhome.feature.homenew.sort.adapter.ToolsBodyAdapter;
import com.selranex.carhome.feature.homenew.sort.adapter.ToolsHeadAdapter;

import com.selranex.carhome.feature.homenew.sort.adapter.BaseAdapter;

import com.selranex.carhome.callback.AnimEndListener;

import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.ToolsGridSectionBean;
import com.daltevex.tcraftlib.base.BaseHttpActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import com.selranex.carhome.dialog.ConfirmDialog;

import com.selranex.carhome.feature.homenew.sort.adapter.ItemDragCallback;

import com.selranex.carhome.utils.ImageLoader;

import java.util.ArrayList;

import com.selranex.carhome.listener.ItemClickListener;
import com.selranex.carhome.listener.ItemDragListener;

import com.selranex.carhome.tools.ToolLauncher;

import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.utils.StatusBarUtils;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ToolsSortMainActivity extends BaseHttpActivity {
    public LinearLayout backLayout;
    public ToolsBodyAdapter bodyAdapter;
    public RecyclerView bodyGrid;
    public TextView doneButton;
    public RecyclerView headGrid;
    public ToolsHeadAdapter headAdapter;
    /**
     * Saved head tools followed by one trailing tile; headAdapter is built on this list.
     */
    public ArrayList<ToolsGridSectionBean> headItems = new ArrayList<>();
    /**
     * Catalogue shown in the body grid, from ToolLauncher.loadAllTools.
     */
    public ArrayList<ToolsGridSectionBean> bodyItems;
    public ImageView allArrow;
    public ImageView allArrowSecond;
    public LinearLayout allButton;
    public LinearLayout searchLayout;
    public TextView backText;
    /**
     * The head's last item as of the most recent toggleEditMode that found a non-empty head.
     */
    public ToolsGridSectionBean addItemBean;
    /**
     * Arrow state, flipped only when the rotate animation ends, so it lags the click that started
     * it.
     */
    public boolean expanded = true;
    /**
     * Set by HeadTouchListener when a head tile starts flying to the body and cleared by
     * MoveEndCallback; the body-to-head path never reads or sets it.
     */
    public boolean animating = false;
    /**
     * Titles the trailing tile can carry. HeadTouchListener compares tile titles against these to
     * tell the trailing tile apart from a tool.
     */
    public String addLabel = AppUtils2.getString(R.string.str_mine_add);
    public String editLabel = AppUtils2.getString(R.string.str_mine_add2);

    /**
     * Drops edits by refilling headItems and bodyItems in place from ToolLauncher and notifying
     * both adapters. It refills the lists the adapters were built on instead of replacing them.
     */
    private void reloadData() {
        if (headItems == null) headItems = new ArrayList<>();
        if (bodyItems == null) bodyItems = new ArrayList<>();

        ArrayList<ToolsGridSectionBean> saved = ToolLauncher.loadSavedTools();

        headItems.clear();
        if (saved != null && saved.size() != 0) {
            headItems.addAll(saved);
        }
        // The trailing tile is added again as the last item, after any saved tools.
        headItems.add(new ToolsGridSectionBean("添加"));
        headAdapter.notifyDataSetChanged();

        bodyItems.clear();
        bodyItems.addAll(ToolLauncher.loadAllTools());
        bodyAdapter.notifyDataSetChanged();
    }

    /**
     * Saves the head's tools (ToolLauncher leaves the trailing tile out), then leaves edit mode if it
     * is on.
     */
    private void saveTools() {
        ToolLauncher.saveTools(headAdapter.getItems());
        if (headAdapter.isEditMode()) toggleEditMode();
    }

    /**
     * Rotates the arrow. When the rotation ends, the icon is swapped and expanded is flipped:
     * starting from true, the first click loads the down arrow and sets expanded to false.
     */
    private void toggleArrowIcon() {
        AppUtils2.animateRotate(allArrow, new AnimEndListener() {

            @Override
            public void onAnimEnd(boolean isEnd) {
                if (expanded) {
                    ImageLoader.with(getRxActivity()).load(Integer.valueOf(R.mipmap.icon_arrow_down)).into(allArrow);
                } else {
                    ImageLoader.with(getRxActivity()).load(Integer.valueOf(R.mipmap.icon_arrow_up)).into(allArrow);
                }
                allArrow.clearAnimation();
                expanded = !expanded;
            }
        });
    }

    /**
     * Flips edit mode on each adapter on its own, then sets the done button and back label from
     * the head adapter's new mode. The head's last item is treated as the trailing tile and
     * retitled str_mine_add2 in edit mode or str_mine_add otherwise. With an empty head this
     * retitling is skipped.
     */
    public void toggleEditMode() {
        if (bodyAdapter != null) {
            bodyAdapter.setEditMode(!bodyAdapter.isEditMode());
        }
        if (headAdapter != null) {
            headAdapter.setEditMode(!headAdapter.isEditMode());
            if (headAdapter.isEditMode()) {
                doneButton.setVisibility(View.VISIBLE);
                backText.setText("返回");
            } else {
                doneButton.setVisibility(View.GONE);
                backText.setText("首页");
            }
            if (headAdapter.getItemCount() != 0) {
                addItemBean = (ToolsGridSectionBean) headAdapter.getItems().get(headAdapter.getItemCount() - 1);
                addItemBean.setTitle(AppUtils2.getString(headAdapter.isEditMode() ? R.string.str_mine_add2 : R.string.str_mine_add));
                headAdapter.notifyItemChanged(headAdapter.getItemCount() - 1);
            }
        }
    }

    private void initBodyGrid() {
        bodyItems = new ArrayList<>();
        bodyItems = ToolLauncher.loadAllTools();

        bodyGrid = findViewById(R.id.layout_sort_main_grid_body);
        bodyGrid.setItemAnimator(ToolLauncher.createItemAnimator());
        // Four columns, with vertical scrolling turned off for this grid.
        bodyGrid.setLayoutManager(new GridLayoutManager(getRxActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        bodyAdapter = new ToolsBodyAdapter(this, R.layout.item_tools_edit, R.layout.item_tools_edit_title, bodyItems);
        bodyGrid.setAdapter(bodyAdapter);
        bodyGrid.addOnItemTouchListener(new ItemClickListener() {

            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, final int position) {
                final ToolsGridSectionBean bean = (ToolsGridSectionBean) adapter.getItems().get(position);
                if (view.getId() == R.id.item_grid_edit_tools_p) {
                    // While the body is hidden, a tap only toggles it through the all button.
                    if (bodyGrid.getVisibility() != View.VISIBLE) {
                        allButton.performClick();
                    } else if (bodyAdapter.isEditMode()) {
                        // 如果工具已经在主页面存在，不执行任何操作
                        if (ToolLauncher.isToolAdded(bean.getTitle())) {
                            return;
                        }
                        // Targets the head's last slot, where the trailing tile sits. With 3 items
                        // (2 tools and the tile) targetIndex is 2; with 0 or 1 item it is 0. The
                        // empty bean goes there through replaceItem.
                        final int targetIndex = headAdapter.getItemCount() <= 1 ? 0 : headAdapter.getItemCount() - 1;
                        bodyAdapter.takeItem(position);
                        headAdapter.replaceItem(targetIndex, bean.getEmptyBean());
                        final RxAppCompatActivity activity = getRxActivity();
                        final RelativeLayout root = findViewById(R.id.rootView_rl);
                        // The animation starts at the tapped body view and ends at the head item
                        // view at targetIndex with id item_grid_edit_tools_p.
                        ToolLauncher.animateToolTo(
                                activity, root,
                                view,
                                headAdapter.findItemView(headGrid, targetIndex, R.id.item_grid_edit_tools_p),
                                bean.getTitle(),
                                new AnimEndListener() {
                                    @Override
                                    public void onAnimEnd(boolean isEnd) {
                                        ((ToolsGridSectionBean) headAdapter.getItems().get(targetIndex)).setTitle(bean.getTitle()).setIndex(bean.getIndex());
                                        headAdapter.notifyItemRangeChanged(targetIndex, 1);
                                    }
                                }
                        );
                    } else {
                        // 非编辑模式：跳转到对应的工具页面
                        ToolLauncher.launch(getRxActivity(), bean.getTitle());
                    }
                } else if (view.getId() == R.id.item_grid_edit_tools_func) {
                    // Taps on the item's function child only show a toast with the title.
                    ToastUtils.showShort("you clicked function of item " + bean.getTitle());
                }
            }
        });
    }

    /**
     * Binds the toolbar views and sets their click handlers; tapping the search area opens
     * ToolsSearchActivity. At startup the main arrow shows up, matching expanded being true, and
     * the second arrow shows down.
     */
    private void bindViews() {
        backLayout = findViewById(R.id.layout_sort_main_back);
        searchLayout = findViewById(R.id.layout_sort_main_search);
        backText = findViewById(R.id.layout_sort_main_back_tv);
        doneButton = findViewById(R.id.layout_sort_main_done);
        allButton = findViewById(R.id.layout_sort_main_all_btn);
        allArrow = findViewById(R.id.layout_sort_main_all_btn_img);
        allArrowSecond = findViewById(R.id.layout_sort_main_all_btn_img2);
        ImageLoader.with(getRxActivity()).load(Integer.valueOf(R.mipmap.icon_arrow_down)).into(allArrowSecond);
        ImageLoader.with(getRxActivity()).load(Integer.valueOf(R.mipmap.icon_arrow_up)).into(allArrow);
        doneButton.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                onDoneClicked(view);
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                onBackClicked(view);
            }
        });
        allButton.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                onAllClicked(view);
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getRxActivity().startActivity(new Intent(getRxActivity(), ToolsSearchActivity.class));
            }
        });
    }

    public void onDoneClicked(View v) {
        saveTools();
    }

    public void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Reads visibility before sliding. A visible grid slides out and is set to GONE only in
     * onAnimEnd; for a hidden grid, visibility is left to animateSlide.
     */
    public void onAllClicked(View v) {
        toggleArrowIcon();
        final boolean wasVisible = bodyGrid.getVisibility() == View.VISIBLE;
        AppUtils2.animateSlide(bodyGrid, !wasVisible, new AnimEndListener() {

            @Override
            public void onAnimEnd(boolean isEnd) {
                if (bodyGrid != null) {
                    if (wasVisible) {
                        bodyGrid.setVisibility(View.GONE);
                    }
                    bodyGrid.clearAnimation();
                }
            }
        });
    }

    /**
     * Builds the five-column head grid from saved tools plus a trailing tile. HeadTouchListener
     * handles taps, and an ItemTouchHelper with ItemDragCallback handles drags started from the
     * item_grid_edit_tools_p child.
     */
    private void initHeadGrid() {
        ArrayList<ToolsGridSectionBean> savedTools = ToolLauncher.loadSavedTools();
        if (savedTools == null || savedTools.size() == 0) {
            headItems = new ArrayList<>();
        } else {
            headItems.addAll(ToolLauncher.loadSavedTools());
        }

        // The trailing tile stays last; toggleEditMode and the body-to-head target index both read
        // the last position as the tile.
        headItems.add(new ToolsGridSectionBean("添加"));
        headGrid = findViewById(R.id.layout_sort_main_grid_head);
        headGrid.setItemAnimator(ToolLauncher.createItemAnimator());
        headGrid.setLayoutManager(new GridLayoutManager(getRxActivity(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        headAdapter = new ToolsHeadAdapter(this, R.layout.item_tools_edit, headItems);
        headGrid.setAdapter(headAdapter);
        headGrid.addOnItemTouchListener(new HeadTouchListener(this));
        ItemDragCallback itemTouchCallback = new ItemDragCallback(headAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(headGrid);
        headAdapter.enableDrag(itemTouchHelper, R.id.item_grid_edit_tools_p, true);
        // The drag listener does nothing on start, move or end.
        headAdapter.setOnItemDragListener(new ItemDragListener() {

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            }
        });
    }

    @Override
    public void initViews() {
        // ToolLauncher.init runs before initHeadGrid and initBodyGrid load tools through it;
        // onDestroy calls ToolLauncher.release.
        ToolLauncher.init();
        StatusBarUtils.setStatusBarColor(getRxActivity(), false, findViewById(R.id.rootView), AppUtils2.getColor(R.color.colorWhite));
        initHeadGrid();
        initBodyGrid();
        // bindViews runs last, so doneButton, backText and allButton stay null until then.
        // toggleEditMode and the tap handlers that use them must not run earlier.
        bindViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_sort_main;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        // Without a head adapter the screen closes normally.
        if (headAdapter == null) {
            super.onBackPressed();
            return;
        }
        // In edit mode, back never closes the screen. With unsaved changes a dialog offers discard
        // or save; otherwise edit mode is simply left. Outside edit mode the screen closes
        // normally.
        if (headAdapter.isEditMode()) {
            if (ToolLauncher.hasUnsavedChanges((ArrayList) headAdapter.getItems())) {
                /*弹框询问是否保存已编辑的内容*/
                AppUtils2.showConfirmDialog(getRxActivity(), true, "提示", "是否保存已编辑的内容", "不保存", new AppUtils2.ConfirmCallback() {

                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        // Discard: leaves edit mode if it is still on, then reloads both lists
                        // from ToolLauncher, dropping the edits.
                        dialog.dismiss();
                        if (headAdapter.isEditMode()) {
                            toggleEditMode();
                        }
                        reloadData();
                    }
                }, "保存", new AppUtils2.ConfirmCallback() {

                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        // Save: saveTools stores the head and leaves edit mode.
                        dialog.dismiss();
                        saveTools();
                    }
                });
                return;
            }
            toggleEditMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Releases ToolLauncher and AppUtils2 before the base class tears down.
        ToolLauncher.release();
        AppUtils2.release();
        super.onDestroy();
    }

}
