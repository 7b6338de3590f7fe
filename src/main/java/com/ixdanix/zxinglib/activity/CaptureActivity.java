/*
 * Hosts a ScanFragment in its container and turns the fragment's callback into the activity
 * result. A read code finishes with type 1 and its text. A failure finishes with type 2 and an
 * empty string. Both finish with RESULT_OK, so callers have to check result_type rather than the
 * result code.
 */
package com.ixdanix.zxinglib.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selranex.carhome.R;

/**
 * Scans one code with the camera and finishes with RESULT_OK, an int "result_type" (1 read, 2 not)
 * and the "result_string" read.
 */
public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_capture);
        ScanFragment scanFragment = new ScanFragment();
        scanFragment.setAnalyzeCallback(new ScanUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                // The bitmap is dropped, and ScanFragment passes null for it in any case.
                finishWith(1, result);
            }

            @Override
            public void onAnalyzeFailed() {
                finishWith(2, "");
            }
        });
        // replace, not add, leaves only this scanner in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_scan_container, scanFragment).commit();
    }

    /**
     * Packs both extras and ends the activity, so the caller reads them in onActivityResult.
     */
    private void finishWith(int type, String result) {
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", type);
        bundle.putString("result_string", result);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
