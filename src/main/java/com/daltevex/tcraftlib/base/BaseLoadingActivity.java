/*
 * Adds a delayed loading dialog and network-change callbacks to the permission-checking base
 * activity. Callers post numbered messages to a main-looper MessageHandler, and onMessage applies
 * them to a lazily created LoadingDialog. A show request is delayed and guarded by the loading
 * flag, so a hide that lands first cancels it. onCreate registers with NetworkReceiver. onDestroy
 * removes the listener, drops pending messages and dismisses the dialog.
 */
package com.daltevex.tcraftlib.base;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.daltevex.tcraftlib.widget.LoadingDialog;
import com.daltevex.tcraftlib.net.state.NetworkChangeListener;
import com.daltevex.tcraftlib.net.state.NetworkReceiver;
import com.daltevex.tcraftlib.net.state.NetworkState;

/**
 * 实现：
 * 1.加载提示
 * 2.网络状态监听
 */
public abstract class BaseLoadingActivity extends BasePermissionActivity implements MessageHandler.MessageListener {

    /**
     * Created on first use by getHandler() and getLoadingDialog(); onDestroy() nulls both.
     */
    private MessageHandler handler;
    private LoadingDialog loadingDialog;
    private NetworkChangeListener networkListener;

    private final boolean loadingEnabled = true;
    /**
     * Set by showLoading(), cleared by message 2, and read by message 1 to decide whether the
     * delayed show still applies.
     */
    private volatile boolean loading = false;
    /**
     * Delay in ms before a requested dialog appears; calls that finish sooner never show it.
     */
    private volatile long delayMillis = 800;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initNetworkListener();
    }

    @Override
    protected void onDestroy() {
        if (networkListener != null) {
            try {
                NetworkReceiver.removeListener(networkListener);
                NetworkReceiver.unregister(this);

                networkListener = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (handler != null) {
            // A null token removes every pending callback and message, so a delayed show cannot
            // fire after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (loadingDialog != null) {
            // The dismiss listener is cleared first so no listener runs during teardown.
            loadingDialog.setOnDismissListener(null);
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onMessage(Message msg) {
        // Message codes: 1 delayed show, 2 hide, 3 success state, 4 error state, 5 text update.
        switch (msg.what) {
            case 1:
                // Example: showLoading() then hideLoading() 300 ms later; message 2 clears loading
                // at once, so message 1 arriving at 800 ms is skipped.
                if (loading) {
                    getLoadingDialog().showLoading();
                    getLoadingDialog().showMessage((String) msg.obj);
                }
                break;
            case 2:
                loading = false;
                // Dismisses even if never shown; getLoadingDialog() creates the dialog if needed.
                getLoadingDialog().dismiss();
                break;
            case 3:
                getLoadingDialog().showSuccess();
                break;
            case 4:
                getLoadingDialog().showError();
                break;
            case 5:
                getLoadingDialog().showMessage((String) msg.obj);
                break;
        }
    }

    /**
     * 显示进度提示框
     */
    public void showLoading(String message) {
        // 延迟显示
        Message msg = new Message();
        msg.what = 1;
        msg.obj = message;
        loading = true;
        getHandler().sendMessageDelayed(msg, delayMillis);
    }

    /**
     * 显示默认文字的进度提示框
     */
    public void showLoading() {
        showLoading("加载中");
    }

    /**
     * 关闭进度提示框
     */
    public void hideLoading() {
        Message msg = new Message();
        msg.what = 2;
        // Sent without delay, so it is handled before a pending delayed show.
        getHandler().sendMessage(msg);
    }

    /**
     * 更新消息提示
     */
    public void updateLoadingMessage(String message) {
        Message msg = new Message();
        msg.what = 5;
        msg.obj = message;
        getHandler().sendMessage(msg);
    }

    /**
     * 显示进度的对话框
     */
    protected LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            // Looks up the platform title divider by name; the null check skips it when no such
            // view exists.
            int dividerId = getResources().getIdentifier("android:id/titleDivider", null, null);
            View dividerView = loadingDialog.findViewById(dividerId);
            if (dividerView != null) {
                dividerView.setBackgroundColor(0); //去掉titleBar分割线
            }
            // Not cancelable, so only message 2 or onDestroy() closes it.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        return loadingDialog;
    }

    protected MessageHandler getHandler() {
        if (handler == null) {
            // The main looper makes onMessage run on the UI thread even when showLoading() is
            // called from another thread.
            handler = new MessageHandler(this, Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Empty hook; subclasses override it to react to connectivity changes.
     */
    protected void onNetworkChanged(boolean isAvailable, NetworkState nState) {
    }

    private void initNetworkListener() {
        NetworkReceiver.register(this);
        // Kept in a field so onDestroy() can remove this same instance from NetworkReceiver.
        networkListener = new NetworkChangeListener() {
            @Override
            public void onNetworkChanged(boolean isAvailable, NetworkState nState) {
                BaseLoadingActivity.this.onNetworkChanged(isAvailable, nState);
            }
        };
        NetworkReceiver.addListener(networkListener);
    }

    /**
     * Affects only show requests made after this call.
     */
    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
