package com.selranex.carhome.feature.oa.wlgl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.carhome.R;
import com.selranex.carhome.TestBackend;
import com.selranex.carhome.feature.common.CaptureCanFromBenDiActivity;
import com.selranex.carhome.feature.minenew.wuliaoguanli.WuliaoGuanliActivity;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the warehouse screens' tests share: the signed-in user, answers, scans, dialogs and lists.
 */
final class Wlgl {

    private Wlgl() {
    }

    /** Starts the back-end stand-in and signs in user 7 (13800000000) on warehouse 3. */
    static void signIn() throws Exception {
        TestBackend.start();
        SPUtils.getInstance().put("Id", 7);
        SPUtils.getInstance().put("username", "13800000000");
        WuliaoGuanliActivity.warehouseId = "3";
    }

    static void answer(String call, String json) throws Exception {
        TestBackend.answer("/MTArea/Stock/" + call + ".json", json);
    }

    /** The form fields of the last request to the call, waiting for it. */
    static String sent(String call) throws Exception {
        String[] found = new String[1];
        TestBackend.await(() -> {
            for (String line : TestBackend.requests()) {
                if (line.split("\t")[1].equals("/MTArea/Stock/" + call)) {
                    found[0] = line.split("\t")[3];
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Answers the scan screen the activity opened last with the code. */
    static void scan(Activity activity, String code) {
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureCanFromBenDiActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", code));
    }

    /** Clicks the view, 2 s after the last click (some buttons let through one click a second). */
    static void click(Activity activity, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a dialog with the view (its button) to show. */
    static void awaitDialog(int viewId) throws Exception {
        TestBackend.await(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(viewId) != null);
    }

    /** Types into the text field of the latest dialog (input, search or scan field). */
    static void type(int fieldId, String text) {
        ((EditText) dialog().findViewById(fieldId)).setText(text);
    }

    /** Types into the latest input dialog and confirms it. */
    static void input(String text) {
        type(R.id.et_content, text);
        dialog().findViewById(R.id.bt_yes).performClick();
    }

    /** The rows the list shows, laid out so that they can be clicked. */
    static RecyclerView rows(View list) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    /** OK on the latest date picker: today, as year-MM-dd. */
    static String pickToday() {
        ((android.app.AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
    }

    /** Clicks row n of the latest list dialog. */
    static void pick(int n) {
        rows(dialog().findViewById(R.id.rv_recycler)).getChildAt(n).performClick();
    }
}
