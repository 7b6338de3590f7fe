/*
 * Binds each PdfContractItem to a row that shows its file name. The open, send and title views are
 * registered as child click targets, so a listener on the adapter can tell which one was tapped.
 * Rows whose download count is above zero get the secondary text colour.
 */
package com.selranex.carhome.feature.xdsp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.selranex.carhome.R;
import com.selranex.carhome.data.PdfContractItem;
import com.daltevex.tcraftlib.app.TcraftApplication;

public final class PdfContractAdapter extends BaseQuickAdapter<PdfContractItem, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder item, final PdfContractItem data) {
        BaseViewHolder holder;
        if (item != null) {
            holder = item.setText(R.id.tv_pdf_title, (CharSequence) (data != null ? data.getFileName() : null));
            if (holder != null) {
                // Each add returns the holder for chaining, and each step only runs if the
                // previous one returned non-null.
                holder = holder.addOnClickListener(R.id.ll_open);
                if (holder != null) {
                    holder = holder.addOnClickListener(R.id.ll_send);
                    if (holder != null) {
                        holder.addOnClickListener(R.id.tv_pdf_title);
                    }
                }
            }
        }

        // already downloaded files get the secondary text colour
        if ((data != null ? data.getDownNum() : 0) > 0 && item != null) {
            // The colour is resolved against the application context. A null item counts as 0 and
            // is left unchanged.
            item.setTextColor(R.id.tv_pdf_title, ContextCompat.getColor((Context) TcraftApplication.getApplication(), R.color.colorTextSecondaryPrimary));
        }
    }

    public PdfContractAdapter(int layoutResId) {
        super(layoutResId);
    }
}
