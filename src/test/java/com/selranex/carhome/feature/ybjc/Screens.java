package com.selranex.carhome.feature.ybjc;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selranex.carhome.R;

import com.selranex.carhome.TestBackend;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the part's screens show: the latest dialog's message and the rows of a list.
 */
final class Screens {

    private Screens() {
    }

    /** Message of the latest SimpleAlertDialog/TipDialog (or YesNoDialog/ConfirmDialog) shown. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.tv_message, R.id.dialog_confirm_message}) {
            View view = dialog == null ? null : dialog.findViewById(id);
            if (view instanceof TextView) {
                return ((TextView) view).getText().toString();
            }
        }
        return null;
    }

    /** Lays the list out and returns the row at position (adapter position). */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Runs the action and waits until the app has shown the toast its upload answer brings; then lets the upload's
     * delayed loading dialog lapse, so that it can't show over a later request's answer.
     */
    static void awaitAnswerToast(Runnable action) throws Exception {
        int before = ShadowToast.shownToastCount();
        action.run();
        TestBackend.await(() -> ShadowToast.shownToastCount() > before);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
