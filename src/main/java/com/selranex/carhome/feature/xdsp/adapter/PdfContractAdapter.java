package com.selranex.carhome.feature.xdsp.adapter;

import android.content.Context;

import com.selranex.carhome.R;
import com.selranex.carhome.data.PdfContractItem;
import com.daltevex.tcraftlib.app.TcraftApplication;

public final class PdfContractAdapter extends com.b.a.a.a.a_2<PdfContractItem, com.b.a.a.a.c_2> {
    @Override
    protected void a(com.b.a.a.a.c_2 item, final PdfContractItem data) {
        com.b.a.a.a.c_2 holder;
        // Each step in this chain runs only if the previous call returned a holder.
        if (item != null) {
            holder = item.a(R.id.tv_pdf_title, (CharSequence) (data != null ? data.getFileName() : null));
            if (holder != null) {
                holder = holder.c(R.id.ll_open);
                if (holder != null) {
                    holder = holder.c(R.id.ll_send);
                    if (holder != null) {
                        holder.c(R.id.tv_pdf_title);
                    }
                }
            }
        }

        // already downloaded files get the secondary text colour
        if ((data != null ? data.getDownNum() : 0) > 0 && item != null) {
            // Only rows with a download count above zero are recoloured. A null item counts as 0.
            // The colour is resolved against the application context.
            item.c(R.id.tv_pdf_title, android.support.v4.a.c_2.c((Context) TcraftApplication.getApplication(), R.color.colorTextSecondaryPrimary));
        }
    }

    public PdfContractAdapter(int layoutResId) {
        super(layoutResId);
    }
}
