/*
 * Shows a dialog whose body is a caller-supplied view under an optional message line, with a
 * single OK button. The view, the message and the choice of button action are applied in onCreate,
 * so they must be set before the dialog is first shown. The button then either passes the embedded
 * view to the confirm listener or, with no listener, just closes the dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selranex.carhome.R;

public class CustomViewDialog extends Dialog {

    private ConfirmClickListener confirmListener;
    private View              content;

    private String message;

    public CustomViewDialog(Context context) {
        super(context);
    }

    /**
     * Hands the listener the custom view itself so it can read values out of it. The dialog is not
     * dismissed here, so closing is up to the listener.
     */
    private void notifyConfirm(View v) {
        this.confirmListener.onConfirm(this.content);
    }

    private void dismissOnClick(View v) {
        this.dismiss();
    }


    /**
     * 设置自定义的内容
     *
     * @param view view
     */
    public void setCustomView(View view) {
        this.content = view;
    }

    /**
     * 设置dialog的title
     */
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.view_dialog_custom_view_alert_dialog);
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
        TextView tvMessage = this.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        LinearLayout contentLayout = this.findViewById(R.id.custom_content);
        // Clears whatever the layout put in the container, so the custom view becomes its only
        // child.
        contentLayout.removeAllViews();
        contentLayout.addView(this.content);


        // The action is picked once, here. A listener set after the dialog has been created does
        // not change what the button does.
        okBtn.setOnClickListener(this.confirmListener == null ? this::dismissOnClick
                                         : this::notifyConfirm);
    }

    public void setOnConfirmClickListener(ConfirmClickListener listener) {
        this.confirmListener = listener;
    }

    public interface ConfirmClickListener {
        void onConfirm(View view);
    }

}
