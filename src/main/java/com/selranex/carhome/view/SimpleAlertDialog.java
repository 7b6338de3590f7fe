/*
 * Shows a single-button alert with a title and an optional message. Title, message and listener
 * are stored by setters and copied into the layout in onCreate, so they must be set before the
 * dialog is first shown. The OK button runs the confirm listener if one was set, and otherwise
 * closes the dialog.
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

public class SimpleAlertDialog extends Dialog {

    private View.OnClickListener confirmListener;
    private String               title, message;
    /**
     * Gravity used for the message text. Nothing in this class changes it, so messages are
     * centred.
     */
    private int gravity = Gravity.CENTER;

    public SimpleAlertDialog(Context context) {
        super(context);
    }

    private void dismissOnClick(View v) {
        this.dismiss();
    }

    /**
     * 标题
     *
     * @param title string
     */
    public void setDialogTitle(String title) {
        this.title = title;
    }

    /**
     * 内容
     *
     * @param message message
     */
    public void setDialogMessage(String message) {
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.view_dialog_simple_alert_dialog);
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

        Button    okBtn       = this.findViewById(R.id.bt_yes);
        TextView titleView   = this.findViewById(R.id.tv_title);
        TextView messageView = this.findViewById(R.id.tv_message);

        if (!TextUtils.isEmpty(this.title)) {
            titleView.setText(this.title);
        }

        // An empty or null message leaves the message view with the visibility from the layout.
        if (!TextUtils.isEmpty(this.message)) {
            messageView.setText(this.message);
            messageView.setVisibility(View.VISIBLE);
            messageView.setGravity(this.gravity);
        }

        // A custom listener replaces the dismiss behaviour, so it has to close the dialog itself
        // if that is wanted.
        View.OnClickListener listener = this.confirmListener;
        if (listener == null) {
            listener = this::dismissOnClick;
        }

        okBtn.setOnClickListener(listener);
    }

    /**
     * 设置确定按钮点击监听器
     *
     * @param listener OnClickListener
     */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        // Only read in onCreate, so a listener set after the dialog has been created has no
        // effect.
        this.confirmListener = listener;
    }

}
