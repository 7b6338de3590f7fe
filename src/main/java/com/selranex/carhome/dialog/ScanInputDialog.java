package com.selranex.carhome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.selranex.carhome.R;

/**
 * Dialog with a field for a number that is typed or scanned: the scan button hands over to the
 * caller (who starts a scan and puts the result back with setContent), confirm hands the trimmed
 * text to its listener and closes the dialog.
 */
public class ScanInputDialog extends Dialog {

    private final EditText contentEdit;
    private com.selranex.carhome.listener.OnDismissListener scanListener;
    private com.selranex.carhome.listener.OnDismissListener confirmListener;

    public ScanInputDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_scan_input);
        contentEdit = findViewById(R.id.dialog_scan_input_content);
        findViewById(R.id.dialog_scan_input_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanListener != null) {
                    scanListener.onDismiss(contentEdit.getText().toString().trim());
                }
            }
        });
        findViewById(R.id.dialog_scan_input_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onDismiss(contentEdit.getText().toString().trim());
                }
            }
        });
    }

    public void setOnScanClickListener(com.selranex.carhome.listener.OnDismissListener listener) {
        scanListener = listener;
    }

    public void setOnConfirmListener(com.selranex.carhome.listener.OnDismissListener listener) {
        confirmListener = listener;
    }

    public void setContent(String content) {
        contentEdit.setText(content);
    }
}
