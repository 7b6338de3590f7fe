/*
 * Shows a text-entry dialog with a title, an optional message, an input field that is prefilled or
 * hinted, and yes/no buttons. Constructors and setters only store values. onCreate inflates the
 * layout, copies title, message, content and hint into the views, and binds the No listener, so
 * those must be set before the dialog is first shown. Yes goes to onYesClick, which reads the
 * confirm listeners at click time and picks between the two kinds.
 */
package com.selranex.carhome.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selranex.carhome.R;

public class InputDialog extends Dialog {
    private Button     yesButton, noButton;
    private TextView   titleView, messageView;
    private TextView contentEdit;
    private View.OnClickListener noListener;
    private InputConfirmListener yesListener;
    /**
     * Gets the trimmed input after the dialog is dismissed; it is used only while no
     * InputConfirmListener is set.
     */
    private com.selranex.carhome.listener.OnDismissListener confirmListener;

    private String title, message, content, hint;

    public InputDialog(Context context) {
        super(context);
    }

    /**
     * Opens with the field filled with content, for editing it.
     */
    public InputDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    public InputDialog(Context context, String content, String title, String hint) {
        super(context);
        this.content = content;
        this.title = title;
        this.hint = hint;
    }

    private void onYesClick(View v) {
        // With an InputConfirmListener the dialog stays open after confirming unless the listener
        // dismisses it; with a confirm listener it closes and hands over the trimmed text.
        if (this.yesListener == null && this.confirmListener != null) {
            this.dismiss();
            this.confirmListener.onDismiss(contentEdit.getText().toString().trim());
            return;
        }
        // This path hands over the raw text, spaces included: "  abc " arrives unchanged, unlike
        // the trimmed value on the confirm-listener path.
        this.yesListener.onConfirm(contentEdit.getText().toString());
    }

    private void onNoClick(View v) {
        this.dismiss();
    }

    /**
     * title
     *
     * @param title title
     */
    public void setDialogTitle(String title) {
        this.title = title;
    }

    /**
     * message
     *
     * @param message message
     */
    public void setDialogMessage(String message) {
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.view_dialog_input_dialog);
        this.setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View dividerView = this.findViewById(getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null));
        if (dividerView != null) {
            dividerView.setBackgroundColor(Color.TRANSPARENT);
        }

        this.yesButton = this.findViewById(R.id.bt_yes);
        this.noButton = this.findViewById(R.id.bt_no);
        this.titleView = this.findViewById(R.id.tv_title);
        this.messageView = this.findViewById(R.id.tv_message);
        // The field is typed as a TextView, so only setText, setHint and getText are used on it.
        this.contentEdit = this.findViewById(R.id.et_content);

        if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
        }

        // A null content leaves the field as the layout defines it, while an empty string replaces
        // it. The hint is applied even when it is null.
        if (this.content != null) {
            this.contentEdit.setText(this.content);
        }
        this.contentEdit.setHint(this.hint);

        // The message view is made visible only when there is text; otherwise it keeps the
        // visibility from the layout.
        if (!TextUtils.isEmpty(this.message)) {
            this.messageView.setText(this.message);
            this.messageView.setVisibility(View.VISIBLE);
        }

        // Without a custom No listener the button just dismisses. A custom one replaces that
        // behaviour, so it must close the dialog itself if needed.
        if (this.noListener == null) {
            this.noListener = this::onNoClick;
        }

        this.noButton.setOnClickListener(this.noListener);
        this.yesButton.setOnClickListener(this::onYesClick);
    }

    /**
     * noButton clicked
     *
     * @param listener ClickListener
     */
    public void setOnNoClickListener(View.OnClickListener listener) {
        this.noListener = listener;
    }

    /**
     * yesButton clicked
     *
     * @param listener ClickListener
     */
    public void setOnYesClickListener(InputConfirmListener listener) {
        this.yesListener = listener;
    }

    /**
     * Yes closes the dialog and hands the typed text to the listener.
     */
    public void setOnConfirmListener(com.selranex.carhome.listener.OnDismissListener listener) {
        this.confirmListener = listener;
    }

    public interface InputConfirmListener {
        void onConfirm(String input);
    }
}
