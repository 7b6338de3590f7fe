package com.selranex.carhome.feature;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.selranex.carhome.R;
import com.selranex.carhome.view.ListDialog;

import com.selranex.carhome.TestBackend;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers of the office part.
 */
public final class OfficeTests {

    private OfficeTests() {
    }

    /** Grants what the office screens ask for, so that no permission request is started. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Waits for the back-end stand-in to have answered n requests, without running the main looper:
     * the app has not seen the answers yet, so a test can change the answers its next requests get.
     */
    public static List<String> awaitRequests(int n) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        List<String> requests = TestBackend.requests();
        while (requests.size() < n) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + n + " requests in 30 s: " + requests);
            }
            Thread.sleep(10);
            requests = TestBackend.requests();
        }
        return requests;
    }

    /** The JSON text of a string value whose content is itself escaped JSON (quotes as \"). */
    public static String escapedJson(String json) {
        return "\"" + json.replace("\"", "\\\\\\\"") + "\"";
    }

    /** Opens a list dialog with the view and picks its first row. */
    public static void pickFirst(int opener, Activity screen) throws Exception {
        screen.findViewById(opener).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof ListDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler)).getChildCount() > 0);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((RecyclerView) picker.findViewById(R.id.rv_recycler)).getChildAt(0).performClick();
    }

    /** Waits for the list to show n rows of the answer (rows holding rowViewId, not the empty view). */
    public static void awaitRows(RecyclerView list, int n, int rowViewId) throws Exception {
        TestBackend.await(() -> list.getChildCount() == n && list.getChildAt(n - 1).findViewById(rowViewId) != null);
    }

    /** Runs the main looper, its clock going on, until the screen finishes (it closes after a delay). */
    public static void awaitFinishing(Activity screen) throws Exception {
        TestBackend.await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return screen.isFinishing();
        });
    }
}
