/*
 * Shows a titled RecyclerView inside a dialog, with a close icon and an optional search field.
 * Adapter, layout manager, title, title colour and search listener are stored by setters and
 * applied in onCreate, so they take effect only if set before the dialog is first shown. Closing
 * through cancel first reports an empty string to the dismiss listener. The search field reports
 * its trimmed text after each edit.
 */
package com.selranex.carhome.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selranex.carhome.R;

public class ListDialog extends Dialog {

    private BaseQuickAdapter          adapter;
    private RecyclerView.LayoutManager layoutManager;
    private String        title;

    /**
     * 0 stands for "unset", and the layout's colour is kept. Passing fully transparent black,
     * whose int value is 0, therefore also leaves the layout colour in place.
     */
    private int textColor;

    private com.selranex.carhome.listener.OnDismissListener dismissListener;

    private com.selranex.carhome.listener.OnDismissListener searchListener;


    public ListDialog(Context context) {
        super(context);
        // Default vertical list. setLayoutManager can replace it, for example with a grid, before
        // onCreate attaches it.
        this.layoutManager = new LinearLayoutManager(context);
    }

    private void onCloseClick(View v) {
        this.cancel();
    }

    /**
     * 设置标题的文字颜色
     *
     * @param color color
     */
    public void setTitleColor(int color) {
        this.textColor = color;
    }

    /**
     * 设置RecyclerView LayoutManager
     *
     * @param layoutManager layoutManager
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * 设置RecyclerView 适配器
     *
     * @param adapter adapater
     */
    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 设置标题内容
     *
     * @param title title
     */
    public void setDialogTitle(String title) {
        this.title = title;
    }

    /**
     * Sends the title to the custom title view instead of the window title. A null is stored as
     * null and leaves the layout's text.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title == null ? null : title.toString();
    }

    /**
     * Called with an empty value when the user closes the list (close icon or Back) without a pick.
     */
    public void setDismissListener(com.selranex.carhome.listener.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Shows a search field above the list; each change of its text is handed to the listener.
     */
    public void setSearchListener(com.selranex.carhome.listener.OnDismissListener listener) {
        this.searchListener = listener;
    }

    /**
     * The close icon reaches this through onCloseClick. The listener runs before super.cancel,
     * while the dialog is still showing.
     */
    @Override
    public void cancel() {
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss("");
        }
        super.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.view_dialog_list_dialog);
        this.setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View dividerView = this.findViewById(this.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null));
        if (dividerView != null) {
            dividerView.setBackgroundColor(Color.TRANSPARENT);
        }

        this.findViewById(R.id.iv_close)
                .setOnClickListener(this::onCloseClick);

        final TextView titleView = this.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(this.title)) {
            titleView.setText(this.title);
        }

        if (this.textColor != 0) {
            titleView.setTextColor(this.textColor);
        }

        // Without a search listener the field keeps the layout's visibility and gets no watcher.
        if (this.searchListener != null) {
            EditText searchEdit = this.findViewById(R.id.et_search);
            searchEdit.setVisibility(View.VISIBLE);
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit with the whole field, trimmed: " ab " is reported as
                    // "ab", and clearing the field reports an empty string.
                    searchListener.onDismiss(s.toString().trim());
                }
            });
        }

        final RecyclerView recyclerView = this.findViewById(R.id.rv_recycler);
        // The stored adapter and layout manager are attached as they are; a null adapter leaves
        // the list empty.
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(this.layoutManager);

    }

    /**
     * Callback shape for item clicks. It passes the dialog along with the adapter, tapped view and
     * position, so a handler can close the dialog after a pick.
     */
    public interface OnItemClickListener {
        void onItemClick(ListDialog dialog, BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position);
    }
}
