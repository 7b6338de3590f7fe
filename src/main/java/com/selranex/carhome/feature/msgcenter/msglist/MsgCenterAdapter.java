/*
 * Binds message-centre rows in two modes. In normal mode an unread row shows a read button and a
 * tap goes to the click listener; in edit mode rows show check boxes and a tap toggles the bean's
 * selected flag. Selection lives in the beans, so convert redraws each check box from them on
 * every bind. Listeners receive the row's index in the data list as a String, with header rows
 * subtracted. The load-more methods pass straight through to the base adapter's paging calls.
 */
package com.selranex.carhome.feature.msgcenter.msglist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.modelz.MsgCenterListBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;

/**
 * The message rows: title, time, text and a "read" button on unread rows. In edit mode a tap
 * selects the row (in mark-read mode only unread rows) instead of opening it.
 */
public class MsgCenterAdapter extends BaseQuickAdapter<MsgCenterListBean.MsgCenterListItemBean, BaseViewHolder> {

    /**
     * When true, taps select rows instead of opening them, and read buttons are hidden.
     */
    private boolean editMode;
    /**
     * Matters only in edit mode: true lets every row be selected, false limits selection to unread
     * rows.
     */
    private boolean deleteMode;
    private ItemListener readListener;
    private ItemListener clickListener;

    public MsgCenterAdapter(RxAppCompatActivity activity, ArrayList<MsgCenterListBean.MsgCenterListItemBean> data) {
        super(R.layout.item_msg_center, data);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean edit, boolean deleteMode) {
        this.editMode = edit;
        this.deleteMode = deleteMode;
        // Clearing every selection on each mode change means checks from one mode never carry into
        // the next.
        for (MsgCenterListBean.MsgCenterListItemBean item : getData()) {
            item.setHasSelected(false);
        }
        notifyDataSetChanged();
    }

    public void setOnReadListener(ItemListener listener) {
        readListener = listener;
    }

    public void setOnItemClickListener(ItemListener listener) {
        clickListener = listener;
    }

    public void setLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener, recyclerView);
    }

    public void resetLoadMore() {
        loadMoreComplete();
    }

    public void loadMoreFailed() {
        loadMoreFail();
    }

    /**
     * Example: an already-read row is selectable while deleting but not while marking read, so in
     * that mode its check box stays hidden and taps on it are ignored.
     */
    private boolean selectable(MsgCenterListBean.MsgCenterListItemBean item) {
        return deleteMode || !item.hasRead();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MsgCenterListBean.MsgCenterListItemBean item) {
        helper.setText(R.id.item_msg_center_title, item.getJGTitle());
        helper.setText(R.id.item_msg_center_time, item.getJGCreateTime());
        helper.setText(R.id.item_msg_center_content, item.getJGMsg());
        helper.setVisible(R.id.item_msg_center_read, !editMode && !item.hasRead());
        helper.setVisible(R.id.item_msg_center_check, editMode && selectable(item));
        helper.setChecked(R.id.item_msg_center_check, item.isHasSelected());
        helper.getView(R.id.item_msg_center_read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readListener != null) {
                    // Layout position counts header rows; subtracting them gives the index into
                    // getData(). With one header, for example, the first message at position 1
                    // reports "0".
                    readListener.onItem(String.valueOf(helper.getLayoutPosition() - getHeaderLayoutCount()));
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                if (editMode) {
                    if (selectable(item)) {
                        item.setHasSelected(!item.isHasSelected());
                        // The unadjusted layout position is used here, since notifyItemChanged
                        // works in adapter positions, which include headers.
                        notifyItemChanged(helper.getLayoutPosition());
                    }
                } else if (clickListener != null) {
                    clickListener.onItem(String.valueOf(position));
                }
            }
        });
    }
}
