package com.selranex.carhome.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.selranex.carhome.R;

/**
 * Checks of required form values that tell the user what is missing.
 */
public class DialogUtils {

    /** Shows the message when value is empty; true when it was shown. */
    public static boolean showAlert(Context context, String value, String message) {
        if (!TextUtils.isEmpty(value)) {
            return false;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title_hint)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok, null)
                .show();
        return true;
    }
}
