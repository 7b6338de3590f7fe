package com.selranex.carhome.dialog;

import android.content.Context;

import com.selranex.carhome.view.SimpleAlertDialog;

/**
 * Dialog with a title, a message and one confirm button, which closes it until a listener of its
 * own is set.
 */
public class TipDialog extends SimpleAlertDialog {

    public TipDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(CharSequence title) {
        setDialogTitle(title == null ? null : title.toString());
    }

    public void setMessage(String message) {
        setDialogMessage(message);
    }
}
