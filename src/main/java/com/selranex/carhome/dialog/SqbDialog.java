/*
 * Builds its views from view_dialog_sqb in onCreate, putting the stored title into tv_title and
 * the caller's view into custom_content. The setters only store fields that onCreate reads once,
 * so they must be called before the dialog is first shown; a later call changes nothing on screen.
 * Each button calls its listener when one is set and otherwise dismisses the dialog.
 */
package com.selranex.carhome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranex.carhome.R;

/**
 * A titled dialog around a caller's view, with cancel and confirm buttons.
 */
public class SqbDialog extends Dialog {

    /**
     * Added to custom_content only when non-null; a view that already has a parent makes addView
     * throw, so pass a detached view.
     */
    private View content;
    /**
     * A null title leaves tv_title empty.
     */
    private String title;
    private OnCancelClickListener cancelListener;
    private OnConfirmClickListener confirmListener;

    public SqbDialog(Context context) {
        super(context);
    }

    public void setContent(View content) {
        this.content = content;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.cancelListener = listener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_sqb);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        if (content != null) {
            ((LinearLayout) findViewById(R.id.custom_content)).addView(content);
        }
        Button no = findViewById(R.id.bt_no);
        // A set listener replaces dismissal rather than adding to it, so the dialog stays open
        // unless the listener closes it; confirm below follows the same rule.
        no.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancelClick(v);
            } else {
                dismiss();
            }
        });
        Button yes = findViewById(R.id.bt_yes);
        yes.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirmClick(v);
            } else {
                dismiss();
            }
        });
    }

    public interface OnCancelClickListener {
        void onCancelClick(View view);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(View view);
    }
}
