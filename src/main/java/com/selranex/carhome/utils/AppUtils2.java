package com.selranex.carhome.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.daltevex.tcraftlib.app.AppContext;
import com.selranex.carhome.R;
import com.selranex.carhome.callback.AnimEndListener;
import com.selranex.carhome.dialog.ConfirmDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * App-wide helpers for texts shown on screen.
 */
public class AppUtils2 {

    private static final long ANIM_DURATION = 200;
    private static final String NOTICE_DETAIL_ACTIVITY = "com.selranex.carhome.feature.notice.NoticeDetailActivity";

    /** The dialog opened by showConfirmDialog while it is showing. */
    private static ConfirmDialog confirmDialog;

    /** A button of the dialog opened by showConfirmDialog; the callback dismisses it when done. */
    public interface ConfirmCallback {
        void onClick(ConfirmDialog dialog);
    }

    /** A server date ("/Date(millis)/" or millis) as yyyy-MM-dd; any other text as it is. */
    public static String formatDate(String date) {
        if (date == null) {
            return "";
        }
        String millis = date.replace("/Date(", "").replace(")/", "");
        return millis.matches("-?\\d+") ? WatermarkProvider.convertDate(millis, 0) : date;
    }

    /** A number with at most two decimals and no trailing zeros; other values as they are. */
    public static Object wrap(Object value) {
        if (!(value instanceof Number)) {
            return value == null ? "" : value;
        }
        double number = ((Number) value).doubleValue();
        if (Double.isNaN(number) || Double.isInfinite(number)) {
            return "0";
        }
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Debug log, written only when the app's log switch is on. */
    public static void log(String message) {
        LogUtils.d(message);
    }

    /** The first max characters followed by "..." when the text is longer. */
    public static String ellipsize(String text, int max) {
        if (text == null) {
            return "";
        }
        return text.length() <= max ? text : text.substring(0, max) + "...";
    }

    public static String formatFileSize(long bytes) {
        return ConvertUtils.byte2FitMemorySize(bytes, 2);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppContext.getApp(), colorRes);
    }

    public static String getString(int stringRes) {
        return AppContext.getApp().getString(stringRes);
    }

    public static void showToast(String text) {
        ToastUtils.showShort(text);
    }

    /** A centred grey text, for a list's empty view. */
    public static View createEmptyView(Activity activity, String text) {
        TextView view = new TextView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.CENTER);
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.empty_view_padding);
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(ContextCompat.getColor(activity, R.color.empty_view_text));
        view.setText(text);
        return view;
    }

    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void startActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    /** Opens the notice detail screen for the notice with this id. */
    public static void openNotice(Activity activity, int noticeId) {
        activity.startActivity(new Intent().setClassName(activity, NOTICE_DETAIL_ACTIVITY).putExtra("id", noticeId));
    }

    /**
     * Shows the title in the screen's title bar (act_title_view_tv_title); its back area
     * (act_title_view_return) goes back as the back key does.
     */
    public static void setTitle(final Activity activity, String title) {
        TextView titleView = activity.findViewById(R.id.act_title_view_tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        View backView = activity.findViewById(R.id.act_title_view_return);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }
    }

    /** Turns the view half a turn, then calls back. */
    public static void animateRotate(View view, AnimEndListener listener) {
        RotateAnimation animation = new RotateAnimation(0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        startAnimation(view, animation, listener);
    }

    /**
     * Slides the view down into place (show) or up out of it. Showing makes the view visible
     * first; hiding leaves it to the listener to hide the view at the end.
     */
    public static void animateSlide(View view, boolean show, AnimEndListener listener) {
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, show ? -1 : 0, Animation.RELATIVE_TO_SELF, show ? 0 : -1);
        animation.setFillAfter(!show);
        startAnimation(view, animation, listener);
    }

    private static void startAnimation(View view, Animation animation, final AnimEndListener listener) {
        animation.setDuration(ANIM_DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onAnimEnd(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    /**
     * A dialog with a title, a message and two buttons: yes (yesText, yesCallback) and no
     * (noText, noCallback). A button without a callback just closes the dialog.
     */
    public static void showConfirmDialog(Activity activity, boolean cancelable, String title, String message,
                                         String yesText, final ConfirmCallback yesCallback,
                                         String noText, final ConfirmCallback noCallback) {
        release();
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setCancelable(cancelable);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButtons(yesText, noText);
        dialog.setOnYesClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogButton(dialog, yesCallback);
            }
        });
        dialog.setOnNoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogButton(dialog, noCallback);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (confirmDialog == dialog) {
                    confirmDialog = null;
                }
            }
        });
        confirmDialog = dialog;
        dialog.show();
    }

    private static void onDialogButton(ConfirmDialog dialog, ConfirmCallback callback) {
        if (callback != null) {
            callback.onClick(dialog);
        } else {
            dialog.dismiss();
        }
    }

    /** Closes the dialog opened by showConfirmDialog; call it when its screen goes away. */
    public static void release() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmDialog = null;
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void copyText(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
            ToastUtils.showShort(R.string.toast_copied);
        }
    }

    /**
     * Opens the system list where the app can be let run in the background (battery
     * optimisation), or the app's details where that list does not exist.
     */
    public static void openKeepAliveSettings(Activity activity, boolean showTip) {
        if (showTip) {
            ToastUtils.showShort(R.string.toast_keep_alive_tip);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                return;
            } catch (ActivityNotFoundException e) {
                log("no battery optimisation settings: " + e.getMessage());
            }
        }
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
