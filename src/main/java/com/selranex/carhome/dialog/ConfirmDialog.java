/*
 * Inflates R.layout.dialog_confirm without a window title bar and looks up the title, message and
 * button views once into final fields. Each setter then writes straight into those views.
 */
package com.selranex.carhome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.selranex.carhome.R;

/**
 * Dialog with a title, a message and two buttons, yes and no. Each button closes the dialog
 * until a listener of its own is set.
 */
public class ConfirmDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final Button yesButton;
    private final Button noButton;

    public ConfirmDialog(Context context) {
        super(context);
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        titleView = findViewById(R.id.dialog_confirm_title);
        messageView = findViewById(R.id.dialog_confirm_message);
        yesButton = findViewById(R.id.dialog_confirm_yes);
        noButton = findViewById(R.id.dialog_confirm_no);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        yesButton.setOnClickListener(dismiss);
        noButton.setOnClickListener(dismiss);
    }

    /**
     * Takes a String, so it overloads Dialog.setTitle(CharSequence) without overriding it; only
     * String arguments reach the layout's title view.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // An empty or null message hides the view, so no blank line is left.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /** Button labels; null keeps a label as it is. */
    public void setButtons(String yes, String no) {
        if (yes != null) {
            yesButton.setText(yes);
        }
        if (no != null) {
            noButton.setText(no);
        }
    }

    /**
     * The new listener replaces the dismiss one, so it must call dismiss itself if the dialog
     * should close.
     */
    public void setOnYesClickListener(View.OnClickListener listener) {
        yesButton.setOnClickListener(listener);
    }

    public void setOnNoClickListener(View.OnClickListener listener) {
        noButton.setOnClickListener(listener);
    }
}
