/*
 * Each show() builds a fresh bottom dialog around makeCenterView(); the height applies only when
 * positive, and only OK calls onSubmit().
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Stand-in for AndroidPicker 1.5.x (not served): the common part of the pickers, a dialog at the
 * bottom of the screen holding the wheels, with cancel and OK.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    private int height;
    boolean canceledOnTouchOutside = true;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(makeCenterView())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        if (height > 0) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }

    protected abstract View makeCenterView();

    protected abstract void onSubmit();
}
