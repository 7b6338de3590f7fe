/*
 * Fills each list row from one LearnListItem, putting the values of getFileName, getDownPeople,
 * getLookPeople and getFileNote into four text views.
 */
package com.selranex.carhome.feature.notice.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.LearnListItem;

/**
  * 自学接口adapter
  */
public final class LearnListAdapter extends BaseQuickAdapter<LearnListItem, BaseViewHolder> {

    /**
     * The row layout is chosen by the caller and must contain the four text view ids set below.
     */
    public LearnListAdapter(int layoutResId) {
        super(layoutResId);
    }

    // binds one learning file item to its row views
    @Override
    protected void convert(BaseViewHolder baseViewHolder, LearnListItem learnListItem) {
        // Each setText returns the holder, so the calls are chained. A null item writes null text
        // into every view instead of skipping the row, so a reused row does not keep the previous
        // item's text.
        if (baseViewHolder != null) {
            BaseViewHolder holder = baseViewHolder.setText(R.id.tv_file_name, learnListItem != null ? learnListItem.getFileName() : null);
            if (holder != null) {
                holder = holder.setText(R.id.tv_downloader, learnListItem != null ? learnListItem.getDownPeople() : null);
                if (holder != null) {
                    holder = holder.setText(R.id.tv_reader, learnListItem != null ? learnListItem.getLookPeople() : null);
                    if (holder != null) {
                        holder.setText(R.id.tv_file_note, learnListItem != null ? learnListItem.getFileNote() : null);
                    }
                }
            }
        }
    }
}
