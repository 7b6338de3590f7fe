/*
 * Shows the message list for the user named by the "username" value in SPUtils, one page at a
 * time. From the list the user can mark a single message read, hand a tapped message to MsgReader,
 * or select several messages to mark read or delete in bulk. Every list request uses that user
 * name and the shared pageNumber: loadFirstPage resets to page 1 and replaces the list,
 * loadNextPage appends the next page, and refreshItem patches one row's read flag. The adapter is
 * built over messages, and each change to that list is followed by an adapter notify call. Bulk
 * actions follow a fixed order: the title bar's right button opens a picker that sets
 * markReadMode, toggleEditMode enters edit mode, a second press confirms, and sendReadOrDelete
 * sends the ids and then reloads page 1.
 */
package com.selranex.carhome.feature.msgcenter;

import com.selranex.carhome.feature.msgcenter.msglist.ItemListener;
import com.selranex.carhome.feature.msgcenter.msglist.MsgCenterAdapter;
import com.selranex.carhome.feature.msgcenter.msglist.MsgReader;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.data.MsgCenterApis;
import com.selranex.carhome.data.MsgSetReadResultBean;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.data.modelz.MsgCenterListBean;
import com.selranex.carhome.view.TitleBarView;
import com.daltevex.tcraftlib.base.BaseHttpActivity;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.api.ApiServiceProvider;

import com.selranex.carhome.dialog.ConfirmDialog;
import com.selranex.carhome.view.ListDialog;

import com.selranex.carhome.http.HttpSubscriber;
import com.selranex.carhome.callback.ReadCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.selranex.carhome.utils.AppUtils2;
import com.selranex.carhome.dialog.SimplePickerDialog;
import com.selranex.carhome.utils.StatusBarUtils;

public class MessageCenterActivity extends BaseHttpActivity {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MsgCenterAdapter adapter;
    /**
     * Title bar labels read from string resources in initViews. editText is shown on the right
     * outside edit mode; while editing, doneText is on the right and cancelText on the left.
     */
    public String doneText;
    public String cancelText;
    public String editText;
    public TitleBarView titleBar;
    /**
     * Rows behind the adapter. Loads change this list in place with clear and addAll and never
     * assign a new list. Row positions reported by the adapter are used as indexes into it.
     */
    public ArrayList<MsgCenterListBean.MsgCenterListItemBean> messages;
    /**
     * Set by the batch picker and forced to true by the single-message confirm. Read by
     * toggleEditMode, showConfirmDialog and sendReadOrDelete.
     */
    public boolean markReadMode = true; // true:批量已读;false:批量删除.
    /**
     * Picker entries. Their order matters, because the picker handler maps position 0 to delete
     * and any other position to mark-read.
     */
    public List<SimpleItem> batchItems = new ArrayList<>();

    /**
     * Used for both the single-message and the bulk confirmation. Each one creates a new dialog
     * here, and its yes handler dismisses whatever dialog this field holds.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Shared by every list request. loadFirstPage resets it to 1 and loadNextPage steps it, so
     * refreshItem and reloadCurrentPage fetch whichever page was loaded last.
     */
    public int pageNumber = 1; // 这里的页码默认从1开始

    @Override
    public int getLayoutId() {
        return R.layout.layout_msg_center;
    }

    @Override
    public void initViews() {
        doneText = getString(R.string.str_msg_center_edit_done);
        cancelText = getString(R.string.str_msg_center_edit_cancel);
        editText = getString(R.string.str_msg_center_edit_c);
        batchItems.add(new SimpleItem(0, "批量删除", ""));
        batchItems.add(new SimpleItem(1, "批量已读", ""));

        titleBar = (TitleBarView) findViewById(R.id.titleBar);
        titleBar.setTitle(getString(R.string.str_msg_center_title))
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getRxActivity().finish();
                    }
                })
                .hideBack()
                .setRightText(editText)
                .showRight()
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // While editing, this button shows doneText and goes on to confirm the
                        // selection; otherwise it asks which bulk action to start.
                        if (adapter.isEditMode()) {
                            toggleEdit(MessageCenterActivity.this);
                        } else {
                            SimplePickerDialog.show(getRxActivity(), "批量操作", batchItems, new ListDialog.OnItemClickListener() {
                                @Override
                                public void onItemClick(ListDialog dialog, BaseQuickAdapter adapter, View view, int matrix) {
                                    dialog.dismiss();
                                    // Position 0 is the first batchItems entry, batch delete, so
                                    // markReadMode becomes false; position 1 selects mark-read.
                                    if (matrix == 0) {
                                        markReadMode = false;
                                    } else {
                                        markReadMode = true;
                                    }
                                    toggleEdit(MessageCenterActivity.this);
                                }
                            });
                        }
                    }
                });

        // In edit mode this cancels editing without sending anything, restoring the right label
        // and hiding the back button. Outside edit mode it acts like the system back key.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter.isEditMode()) {
                    titleBar.hideBack().setRightText(editText);
                    adapter.setEditMode(false, false);
                } else {
                    onBackPressed();
                }
            }
        });

        StatusBarUtils.setStatusBarColor(this, findViewById(R.id.rootView), AppUtils2.getColor(R.color.blue_home_order_3a9eff));

        messages = new ArrayList<MsgCenterListBean.MsgCenterListItemBean>();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                1, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        adapter = new MsgCenterAdapter(getRxActivity(), messages);
        recyclerView.setAdapter(adapter);

        adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);

        // Adapter positions arrive as strings and are parsed back to ints to index messages.
        adapter.setOnReadListener(new ItemListener() {
            @Override
            public void onItem(final String position) {
                onItemReadRequest(MessageCenterActivity.this, position);
            }
        });
        adapter.setOnItemClickListener(new ItemListener() {
            @Override
            public void onItem(final String position) {
                // A tapped row's title and id go to MsgReader. When the callback fires, the row is
                // refreshed whether success is true or false.
                MsgCenterListBean.MsgCenterListItemBean bean = messages.get(Integer.parseInt(position));
                MsgReader.read(bean.getJGTitle(), bean.getID(), new ReadCallback() {
                    @Override
                    public void onResult(boolean success) {
                        refreshItemAt(MessageCenterActivity.this, Integer.parseInt(position));
                    }
                });
            }
        });
    }

    /**
     * This static wrapper, like the others in this class, takes the activity explicitly and
     * forwards to an instance method.
     */
    public static void onItemReadRequest(MessageCenterActivity me, final String position) {
        me.showMarkReadDialog(position);
    }

    /**
     * Asks for confirmation and then sends only this row's id. markReadMode is forced to true so
     * that sendReadOrDelete picks the read call even if a bulk delete was chosen earlier.
     */
    private void showMarkReadDialog(final String position) {
        confirmDialog = new ConfirmDialog(getRxActivity());
        confirmDialog.setMessage("确定将该消息设为已读吗?");
        confirmDialog.setOnYesClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                confirmDialog.dismiss();

                markReadMode = true;
                // getID returns a string that is parsed to int here, so a non-numeric id throws
                // NumberFormatException.
                submitAction(MessageCenterActivity.this, new int[]{Integer.parseInt(messages.get(Integer.parseInt(position)).getID())});
            }
        });
        confirmDialog.show();
    }

    public static void refreshItemAt(MessageCenterActivity me, int position) {
        me.refreshItem(position);
    }

    /**
     * Fetches the current page again and copies only the read flag of the message with the row's
     * id into the local list. If that page no longer holds it, the row is left unchanged.
     */
    private void refreshItem(final int position) {
        adapter.resetLoadMore();
        ApiServiceProvider.getInstance().create(MsgCenterApis.class)
                .getMSGList(SPUtils.getInstance().getString("username"), pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingMessage("加载中");
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                dismissLoading();
            }
        })
                .subscribe(new HttpSubscriber<MsgCenterListBean>() {
                    @Override
                    public void onSuccess(MsgCenterListBean result) {
                        // Stops the swipe spinner in case this reply ends a pull-to-refresh.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }

                        try {
                            if (result != null) {
                                // If result.getData() returns null, the loop throws, the empty
                                // catch below swallows it, and the row stays as it was.
                                for (MsgCenterListBean.MsgCenterListItemBean updatedBean : result.getData()) {
                                    if (updatedBean.getID().equals(messages.get(position).getID())) {
                                        messages.get(position).setJGIsRead(updatedBean.getJGIsRead());
                                        adapter.notifyItemChanged(position);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                        }
                    }
                });
    }

    public static void submitAction(final MessageCenterActivity me, int[] ids) {
        me.sendReadOrDelete(ids);
    }

    /**
     * Started for a result. onBackPressed sets RESULT_OK when the screen is left outside edit
     * mode.
     */
    public static void launch(Activity context, int requestCode) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {
        // The first load starts before the listeners are attached. A swipe then reloads page 1,
        // and reaching the end of the list requests the next page.
        loadFirstPage();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshFirstPage(MessageCenterActivity.this);
            }
        });

        adapter.setLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore(MessageCenterActivity.this);
            }
        }, recyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground and resets the list to page 1, so pages loaded by
        // scrolling are dropped.
        loadFirstPage();
    }

    @Override
    public void onBackPressed() {
        // The first back press only leaves edit mode and sends nothing; a later back press closes
        // the screen.
        if (adapter.isEditMode()) {
            titleBar.hideBack().setRightText(editText);
            adapter.setEditMode(false, false);
        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    public static void refreshFirstPage(MessageCenterActivity me) {
        me.loadFirstPage();
    }

    public static void loadMore(MessageCenterActivity me) {
        me.loadNextPage();
    }

    private void loadNextPage() {
        // The page number is advanced before the request. It is kept if the request returns no
        // rows and stepped back if the request fails.
        pageNumber++;

        ApiServiceProvider.getInstance().create(MsgCenterApis.class)
                .getMSGList(SPUtils.getInstance().getString("username"), pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        pageNumber--;
                        adapter.loadMoreFailed();
                    }
                })
                .subscribe(new HttpSubscriber<MsgCenterListBean>() {
                    @Override
                    public void onSuccess(MsgCenterListBean result) {
                        try {
                            if (result != null
                                    && result.getData() != null
                                    && result.getData().size() != 0) {
                                // New rows are appended as returned, with no check for ids already
                                // in the list.
                                messages.addAll(result.getData());
                                adapter.resetLoadMore();
                            } else {
                                // A missing or empty page tells the adapter there is nothing more
                                // to load.
                                adapter.loadMoreEnd();
                            }
                            // If the list is still empty after this page, the right and back
                            // buttons are hidden and edit mode is turned off.
                            if (messages == null || messages.size() == 0) {
                                titleBar.hideRight().hideBack();
                                adapter.setEditMode(false, false);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Throwable e) {
                            // A failure while applying rows marks load-more as failed, and
                            // pageNumber keeps its advanced value here.
                            adapter.loadMoreFailed();
                        }
                    }
                });
    }


    /**
     * Resets paging to page 1 and replaces the whole list with that page. A loading message is
     * shown while the request runs.
     */
    private void loadFirstPage() {
        pageNumber = 1;
        adapter.resetLoadMore();

        ApiServiceProvider.getInstance().create(MsgCenterApis.class)
                .getMSGList(SPUtils.getInstance().getString("username"), pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingMessage("页面初始化");
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                dismissLoading();
            }
        })
                .subscribe(new HttpSubscriber<MsgCenterListBean>() {
                    @Override
                    public void onSuccess(MsgCenterListBean result) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }

                        try {
                            // The list is cleared before the null checks, so a reply without data
                            // leaves an empty list rather than the old rows.
                            messages.clear();
                            if (result != null && result.getData() != null) {
                                messages.addAll(result.getData());
                            }
                            // An empty list sets the empty view and hides the title-bar buttons.
                            // With rows, the right button is shown again, because an earlier empty
                            // load may have hidden it.
                            if (messages.size() == 0) {
                                adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
                            }
                            if (messages == null || messages.size() == 0) {
                                titleBar.hideRight().hideBack();
                                adapter.setEditMode(false, false);
                            } else {
                                titleBar.showRight();
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Throwable e) {
                        }
                    }
                });
    }

    // 重新加载当前页,不重置页码
    private void reloadCurrentPage() {
        adapter.resetLoadMore();

        ApiServiceProvider.getInstance().create(MsgCenterApis.class)
                .getMSGList(SPUtils.getInstance().getString("username"), pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingMessage("数据更新中");
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                dismissLoading();
            }
        })
                .subscribe(new HttpSubscriber<MsgCenterListBean>() {
                    @Override
                    public void onSuccess(MsgCenterListBean result) {
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }

                        try {
                            // Replaces the list with the rows of page pageNumber alone. For
                            // example, after scrolling to page 3 only page 3's rows remain, and
                            // load-more then continues from page 4.
                            messages.clear();
                            if (result != null && result.getData() != null) {
                                messages.addAll(result.getData());
                            }
                            if (messages.size() == 0) {
                                adapter.setEmptyView(R.layout.item_recyclerview_empty, recyclerView);
                            }
                            if (messages == null || messages.size() == 0) {
                                titleBar.hideRight().hideBack();
                                adapter.setEditMode(false, false);
                            } else {
                                titleBar.showRight();
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Throwable e) {
                        }
                    }
                });
    }

    public static void toggleEdit(MessageCenterActivity me) {
        me.toggleEditMode();
    }

    /**
     * The first call enters edit mode. The next call, made from the right button while editing,
     * goes on to the confirmation.
     */
    private void toggleEditMode() {
        if (adapter.isEditMode()) {
            showConfirmDialog();
        } else {
            titleBar.setRightText(doneText).showBack().setBackText(cancelText);
            // The second argument is true only when the chosen action is delete.
            adapter.setEditMode(true, !markReadMode);
        }
    }

    private void showConfirmDialog() {
        // With nothing selected, edit mode ends quietly and no request is made.
        if (getSelectedIds().length == 0) {
            titleBar.setRightText(editText).hideBack();
            adapter.setEditMode(false, false);
        } else {
            confirmDialog = new ConfirmDialog(getRxActivity());
            // The message gives the count and the action. For example, three rows selected in
            // delete mode ask whether to delete 3 messages.
            confirmDialog.setMessage("确定将当前选中共" + getSelectedIds().length + "条消息" + (markReadMode ? "设为已读" : "删除") + "吗?");
            confirmDialog.setOnYesClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    confirmDialog.dismiss();

                    // The selection is collected again when yes is pressed, so the ids sent are
                    // those selected at that moment.
                    submitAction(MessageCenterActivity.this, selectedIds(MessageCenterActivity.this));
                }
            });
            confirmDialog.show();
        }
    }


    /**
     * Collects, in list order, the ids of rows whose isHasSelected is set, parsing each string id
     * to int; a non-numeric id throws NumberFormatException. Each call writes the ids to the error
     * log, so showConfirmDialog's repeated calls log them several times.
     */
    private int[] getSelectedIds() {
        ArrayList<Integer> selectIds = new ArrayList<Integer>();
        for (MsgCenterListBean.MsgCenterListItemBean item : messages) {
            if (item.isHasSelected()) {
                selectIds.add(Integer.parseInt(item.getID()));
            }
        }
        // Goes through Integer[] to unbox the values into the int[] that the API calls take.
        Integer[] r = new Integer[selectIds.size()];
        selectIds.toArray(r);

        Log.e("MsgCenterDebug", "+-----当前已选择消息ID为以下-----+\n");
        int[] r2 = new int[r.length];
        for (int i = 0; i < r.length; i++) {
            r2[i] = r[i];

            Log.e("MsgCenterDebug", "+----------+\n");
            Log.e("MsgCenterDebug", r2[i] + "\n");
        }
        return r2;
    }

    public static int[] selectedIds(MessageCenterActivity me) {
        return me.getSelectedIds();
    }

    private void sendReadOrDelete(int[] ids) {
        // Each branch's onSuccess dismisses this indicator.
        showLoading();
        if (markReadMode) {
            ApiServiceProvider.getInstance().create(MsgCenterApis.class)
                    .setMsgRead(ids)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new HttpSubscriber<MsgSetReadResultBean>() {
                        @Override
                        public void onSuccess(MsgSetReadResultBean result) {
                            dismissLoading();
                            // Only the exact reply text "Success" counts as done. Edit mode then
                            // ends and page 1 reloads, so updated read flags appear. Any other
                            // reply text is toasted and edit mode stays on.
                            if (result.getInfo().equals("Success")) {
                                titleBar.setRightText(editText).hideBack();
                                adapter.setEditMode(false, false);

                                refreshFirstPage(MessageCenterActivity.this);
                            } else {
                                ToastUtils.showShort("设置失败:" + result.getInfo());
                            }
                        }
                    });
        } else {
            // The delete path matches the read path except for the API call and the failure text,
            // and on success the reload of page 1 drops the deleted rows.
            ApiServiceProvider.getInstance().create(MsgCenterApis.class)
                    .setMsgDelete(ids)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new HttpSubscriber<MsgSetReadResultBean>() {

                        @Override
                        public void onSuccess(MsgSetReadResultBean result) {
                            dismissLoading();
                            if (result.getInfo().equals("Success")) {
                                titleBar.setRightText(editText).hideBack();
                                adapter.setEditMode(false, false);

                                refreshFirstPage(MessageCenterActivity.this);
                            } else {
                                ToastUtils.showShort("删除失败:" + result.getInfo());
                            }
                        }
                    });
        }
    }
}
