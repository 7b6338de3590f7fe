/*
 * Binds MyOrderListItem rows. It maps the numeric status to a label and decides whether the finish
 * time and the next arrow are shown. It then writes the item's submit time, transfer person,
 * phone, accept time and end time into the row. Clicks on tv_detail and ll_next are registered as
 * child clicks, which the owning screen handles through the adapter's child-click listener.
 */
package com.selranex.carhome.feature.gpfw;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;
import com.selranex.carhome.data.MyOrderListItem;

public final class MyOrderAdapter extends BaseQuickAdapter<MyOrderListItem, BaseViewHolder> {
    public MyOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListItem item) {
        Integer status = item != null ? item.getStatus() : null;
        boolean showNext = false;
        boolean showFinishTime = true;
        String statusText;
        // Status 1 gets the "点击完成" label, with the arrow shown and the finish time hidden. Status
        // 2 gets "已办理". Null and any other value, for example 0 or 3, get "已完成". Every status
        // other than 1 hides the arrow and shows the finish time.
        if (status == null || status != 1) {
            statusText = status == null || status != 2 ? "已完成" : "已办理";
        } else {
            statusText = "点击完成";
            showNext = true;
            showFinishTime = false;
        }

        if (helper != null) {
            // Each setter returns the holder for chaining, and the null checks stop the remaining
            // steps at the first null return.
            BaseViewHolder holder = helper.setText(R.id.tv_time, (CharSequence) (item != null ? item.getSubmitTime() : null));
            if (holder != null) {
                holder = holder.setText(R.id.tv_person, (CharSequence) (item != null ? item.getTransferName() : null));
                if (holder != null) {
                    holder = holder.setText(R.id.tv_tel, (CharSequence) (item != null ? item.getTransferTel() : null));
                    if (holder != null) {
                        holder = holder.setText(R.id.tv_order_time, (CharSequence) (item != null ? item.getAcceptTime() : null));
                        if (holder != null) {
                            holder = holder.setVisible(R.id.tv_finish_time, showFinishTime);
                            if (holder != null) {
                                holder = holder.setVisible(R.id.tv_finish_time_title, showFinishTime);
                                if (holder != null) {
                                    // The end time text is written even when the finish-time views
                                    // are hidden for status 1.
                                    holder = holder.setText(R.id.tv_finish_time, (CharSequence) (item != null ? item.getEndTime() : null));
                                    if (holder != null) {
                                        holder = holder.setText(R.id.tv_status, (CharSequence) statusText);
                                        if (holder != null) {
                                            holder = holder.setVisible(R.id.iv_next, showNext);
                                            if (holder != null) {
                                                holder = holder.addOnClickListener(R.id.tv_detail);
                                                if (holder != null) {
                                                    holder.addOnClickListener(R.id.ll_next);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
