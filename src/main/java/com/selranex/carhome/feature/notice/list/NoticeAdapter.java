/*
 * Binds each TDataItem to one list row, filling category, title, sender and date texts and showing
 * a reply marker that depends on the item's status.
 */
package com.selranex.carhome.feature.notice.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.TDataItem;

/**
 * 单项数据adapter
 */
public final class NoticeAdapter extends BaseQuickAdapter<TDataItem, BaseViewHolder> {

    /**
     * The caller-supplied layout must contain the four text ids and iv_need_reply.
     */
    public NoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    // binds one notice item to its row views
    @Override
    protected void convert(BaseViewHolder baseViewHolder, TDataItem tDataItem) {
        if (baseViewHolder != null) {
            // A null item still passes through every step, clearing the texts and hiding the
            // marker.
            BaseViewHolder holder = baseViewHolder.setText(R.id.tv_category, tDataItem != null ? tDataItem.getMesName() : null);
            if (holder != null) {
                holder = holder.setText(R.id.tv_title, tDataItem != null ? tDataItem.getTitle() : null);
                if (holder != null) {
                    holder = holder.setText(R.id.tv_sender, tDataItem != null ? tDataItem.getWriterName() : null);
                    if (holder != null) {
                        holder = holder.setText(R.id.tv_date, tDataItem != null ? tDataItem.getNoticeDate() : null);
                        if (holder != null) {
                            // The marker shows only when the status is exactly 0; any other
                            // status, such as 1, hides it.
                            holder.setVisible(R.id.iv_need_reply, tDataItem != null && tDataItem.getStatus() == 0);
                        }
                    }
                }
            }
        }
    }
}
