package com.selranex.carhome;

import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/**
 * The text of the latest toast; utilcode's ToastUtils shows it in its own view.
 */
public final class TestToasts {

    private TestToasts() {
    }

    public static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView message = toast.getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }
}
