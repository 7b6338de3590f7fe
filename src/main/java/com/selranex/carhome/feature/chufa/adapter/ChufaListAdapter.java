/*
 * Binds each penalty row and routes its taps. A tap on the row serializes the row bean with Gson
 * and passes the JSON to the listener given at construction. The shensu and status views are
 * registered as child clicks, so they reach the screen through the adapter's child click listener
 * instead.
 */
package com.selranex.carhome.feature.chufa.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.selranex.carhome.R;
import com.selranex.carhome.callback.FolderOpenListener;
import com.selranex.carhome.data.modelz.ChufaListBean;
import com.selranex.carhome.utils.AppUtils2;

/**
 * Penalty rows; a row tap hands the row as JSON to the listener, 申诉 and the read state are child clicks.
 */
public class ChufaListAdapter extends BaseQuickAdapter<ChufaListBean.ChufaListBaseBean, BaseViewHolder> {

    /**
     * Must not be null: the row tap calls it without a check.
     */
    private final FolderOpenListener listener;

    public ChufaListAdapter(FolderOpenListener listener) {
        super(R.layout.item_chufa_list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChufaListBean.ChufaListBaseBean item) {
        // An IsRead value of 0 shows 未读 in the unread colour; any other value shows 已读 in the read
        // colour. The empty-string prefix turns the fine into text for setText.
        helper.setText(R.id.item_chufa_list_title, item.getPunishTitle())
                .setText(R.id.item_chufa_list_status, item.getIsRead() == 0 ? "未读" : "已读")
                .setText(R.id.item_chufa_list_riqi, item.getCreateTime())
                .setText(R.id.item_chufa_list_jine, "" + item.getFine())
                .setText(R.id.item_chufa_list_desc, item.getNote())
                .setTextColor(R.id.item_chufa_list_status, AppUtils2.getColor(item.getIsRead() == 0 ? R.color.color_chufa_listy_unread : R.color.color_chufa_listy_read))
                .addOnClickListener(R.id.item_chufa_list_shensu)
                .addOnClickListener(R.id.item_chufa_list_status);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOpen(new Gson().toJson(item));
            }
        });
    }
}
