/*
 * Shows a two-button yes/no dialog with a title, an optional message whose gravity can be set, and
 * optional button labels. Setters only store values. onCreate copies them into the layout and
 * binds both buttons, so every setter must be called before the dialog is first shown. No
 * dismisses by default; Yes does only what its listener does.
 */
package com.selranex.carhome.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selranex.carhome.R;

public class YesNoDialog extends Dialog {
    private           Button              yesButton, noButton;
    private           TextView            titleView, messageView;
    private           View.OnClickListener noListener, yesListener;
    private           String              title, message;
    /**
     * Centred unless setMessageWithGravity passes another value, such as Gravity.START.
     * setDialogMessage leaves it unchanged.
     */
    private           int gravity = Gravity.CENTER;
    /**
     * Null keeps the layout's button labels; an empty string is applied and blanks the button.
     */
    private           String              yesText, noText;

    public YesNoDialog(Context context) {
        super(context);
    }

    private void dismissOnClick(View v) {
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
     * @param message    message
     * @param gravityArg text view gravity
     */
    public void setMessageWithGravity(String message, int gravityArg) {
        this.message = message;
        this.gravity = gravityArg;
    }

    /**
     * Yes 与NO按钮的文字
     *
     * @param yes string
     * @param no  string
     */
    public void setButtonTexts(String yes, String no) {
        this.yesText = yes;
        this.noText = no;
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

        this.setContentView(R.layout.view_dialog_simple_dialog);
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

        if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
        }

        // The gravity is applied only when a message is shown.
        if (!TextUtils.isEmpty(this.message)) {
            this.messageView.setText(this.message);
            this.messageView.setVisibility(View.VISIBLE);
            this.messageView.setGravity(this.gravity);
        }

        if (this.yesText != null) {
            this.yesButton.setText(this.yesText);
        }

        if (this.noText != null) {
            this.noButton.setText(this.noText);
        }

        // Fills in the default before binding, so pressing No closes the dialog unless a custom
        // listener was given. A custom listener must dismiss the dialog itself if needed.
        if (this.noListener == null) {
            this.noListener = this::dismissOnClick;
        }

        this.noButton.setOnClickListener(this.noListener);
        // With no Yes listener the button is bound to null, and tapping it does nothing. Even with
        // a listener, the dialog stays open unless that listener dismisses it.
        this.yesButton.setOnClickListener(this.yesListener);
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
    public void setOnYesClickListener(View.OnClickListener listener) {
        this.yesListener = listener;
    }
}
