/*
 * Drives one shared loading dialog through coded messages and forwards network changes to
 * subclasses. Public show, state and dismiss calls only post a Message to a lazily built
 * MessageHandler on the main Looper, and the messages come back through onMessage, which acts on
 * the lazily built LoadingDialog. The volatile loadingShowing flag joins the two ends: showLoading
 * sets it before its delayed post, a handled dismiss clears it, and a pending show displays only
 * while it is still set.
 */
package com.selranex.carhome.base;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.daltevex.tcraftlib.base.BaseActivity;
import com.daltevex.tcraftlib.base.MessageHandler;
import com.daltevex.tcraftlib.net.state.NetworkChangeListener;
import com.daltevex.tcraftlib.net.state.NetworkState;
import com.daltevex.tcraftlib.network.networkstatus.NetworkStateReceiver;
import com.daltevex.tcraftlib.widget.LoadingDialog;

public abstract class BaseDownloadActivity extends BaseActivity implements MessageHandler.MessageListener {
    public final boolean loadingEnabled = true;
    public LoadingDialog loadingDialog;
    public volatile boolean loadingShowing = false;
    public MessageHandler handler;
    public NetworkChangeListener networkListener;
    /**
     * Milliseconds that showLoading waits before the dialog appears, 800 unless setMessageDelay
     * changes it; volatile so a value written on one thread is seen on another, and a change
     * affects only later showLoading calls.
     */
    public volatile long messageDelay = 800;

    public static final int MSG_SHOW_DIALOG = 1;
    public static final int MSG_DISMISS_DIALOG = 2;
    /**
     * Codes 3 and 4 are paired crosswise: onMessage shows the error state for MSG_SUCCESS_DIALOG
     * and the success state for MSG_FAILURE_DIALOG, while showSuccessDialog and showFailureDialog
     * send the opposite code, so both sides must change together.
     */
    public static final int MSG_SUCCESS_DIALOG = 3;
    public static final int MSG_FAILURE_DIALOG = 4;
    public static final int MSG_TEXT_DIALOG = 5;

    private void registerNetworkListener() {
        NetworkStateReceiver.register(this);
        networkListener = new NetworkChangeListener() {
            @Override
            public void onNetworkChanged(boolean isAvailable, NetworkState state) {
                BaseDownloadActivity.this.onNetworkStateChanged(isAvailable, state);
            }
        };
        NetworkStateReceiver.addListener(networkListener);
    }

    public void onNetworkStateChanged(boolean isAvailable, NetworkState state) {

    }

    /**
     * dismiss loading dialog
     */
    public void dismissLoadingDelayed(long millis) {
        Message msg = new Message();
        msg.what = MSG_DISMISS_DIALOG;
        // A delayed dismiss is not tied to one show: with showSuccessDialog at 0 ms and
        // showLoading at 1000 ms, the dismiss at 1600 ms clears the flag and the show due at 1800
        // ms is skipped.
        getHandler().sendMessageDelayed(msg, millis);
    }

    public void setMessageDelay(long messageDelay) {
        this.messageDelay = messageDelay;
    }

    public void showLoading(String text) {
        if (loadingEnabled) {
            Message msg = new Message();
            msg.what = MSG_SHOW_DIALOG;
            msg.obj = text;
            loadingShowing = true;
            // Example: showLoading at 0 ms and dismissLoading at 300 ms; the dismiss clears
            // loadingShowing, so the show arriving at 800 ms does nothing and a short load never
            // flashes the dialog.
            getHandler().sendMessageDelayed(msg, messageDelay);
        }
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case MSG_SHOW_DIALOG:
                if (loadingShowing) {
                    getLoadingDialog().showLoading();
                    getLoadingDialog().showMessage((String) msg.obj);
                }
                break;
            case MSG_SUCCESS_DIALOG:
                getLoadingDialog().showError();
                break;
            case MSG_FAILURE_DIALOG:
                getLoadingDialog().showSuccess();
                break;
            case MSG_TEXT_DIALOG:
                getLoadingDialog().showMessage((String) msg.obj);
                break;
            case MSG_DISMISS_DIALOG:
                loadingShowing = false;
                getLoadingDialog().dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerNetworkListener();
    }

    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy; an exception while removing or unregistering is
        // printed and swallowed, leaving networkListener set, so the handler and dialog below are
        // still released.
        if (networkListener != null) {
            try {
                NetworkStateReceiver.removeListener(networkListener);
                NetworkStateReceiver.unregister(BaseDownloadActivity.this);
                networkListener = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (handler != null) {
            // Passing null removes every pending message, so no delayed show or dismiss reaches
            // the dialog after destruction; a later getHandler call would build a new handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (loadingDialog != null) {
            loadingDialog.setOnDismissListener(null);
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    public void dismissLoading() {
        Message message = new Message();
        message.what = MSG_DISMISS_DIALOG;
        getHandler().sendMessage(message);
    }

    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(BaseDownloadActivity.this);
            // getIdentifier returns 0 when the name is not found, and the null check covers a
            // dialog that has no such divider.
            int dividerId = BaseDownloadActivity.this.getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = loadingDialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundColor(Color.TRANSPARENT);
            }
            // Back presses and outside touches cannot close it, so only a handled dismiss message
            // hides it.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        return loadingDialog;
    }

    public MessageHandler getHandler() {
        if(handler == null){
            handler = new MessageHandler(this, Looper.getMainLooper());
        }
        return handler;
    }

    public void showDefaultLoading() {
        showLoading("加载中");
    }

    public void showSuccessDialog() {
        Message msg = new Message();
        msg.what = MSG_FAILURE_DIALOG;
        getHandler().sendMessage(msg);
        // The state appears as soon as the message is handled, whether or not loadingShowing is
        // set, and the dialog closes 1600 ms later.
        dismissLoadingDelayed(1600);
    }

    public void showFailureDialog() {
        Message msg = new Message();
        msg.what = MSG_SUCCESS_DIALOG;
        getHandler().sendMessage(msg);
        dismissLoadingDelayed(1600);
    }

    public void showTextDialog(String message) {
        Message msg = new Message();
        msg.what = MSG_TEXT_DIALOG;
        msg.obj = message;
        getHandler().sendMessage(msg);
    }
}
