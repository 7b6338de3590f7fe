package com.selranex.carhome.feature;

import android.Manifest;

import com.selranex.carhome.TestBackend;

import org.robolectric.RuntimeEnvironment;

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
        long end = System.currentTimeMillis() + 10000;
        List<String> requests = TestBackend.requests();
        while (requests.size() < n) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + n + " requests in 10 s: " + requests);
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
}
