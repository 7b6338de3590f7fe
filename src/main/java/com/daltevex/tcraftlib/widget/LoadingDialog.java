/*
 * A title-less dialog with two states: a spinner with a loading text, or a success or error text
 * without the spinner. Each state method shows the dialog if it is hidden. The loading text is
 * read from the layout once, in the constructor, so showLoading can restore it after another state
 * replaced it. showMessage only swaps the text and does not show the dialog.
 */
package com.daltevex.tcraftlib.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltevex.tcraftlib.R;

/**
 * 加载提示框：加载中、成功、失败三种状态
 */
public class LoadingDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView messageView;
    private CharSequence loadingMessage;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        messageView = (TextView) findViewById(R.id.tv_loading_message);
        loadingMessage = messageView.getText();
    }

    public void showLoading() {
        // A visible spinner means loading is already on screen, so a text set by showMessage is
        // kept. Otherwise the saved loading text is restored.
        if (progressBar.getVisibility() != View.VISIBLE) {
            messageView.setText(loadingMessage);
        }
        progressBar.setVisibility(View.VISIBLE);
        showIfHidden();
    }

    public void showMessage(String message) {
        messageView.setText(message);
    }

    public void showSuccess() {
        progressBar.setVisibility(View.GONE);
        messageView.setText(R.string.loading_success);
        showIfHidden();
    }

    public void showError() {
        progressBar.setVisibility(View.GONE);
        messageView.setText(R.string.loading_error);
        showIfHidden();
    }

    private void showIfHidden() {
        if (!isShowing()) {
            show();
        }
    }
}
