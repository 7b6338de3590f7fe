/*
 * Adds to BaseActivity a loading dialog driven by messages and a subscription to network changes.
 * Each show, success, error, message and dismiss call posts a Message with one of the MSG_ codes
 * to a lazily created MessageHandler on the main looper. onMessage then applies it to a lazily
 * created LoadingDialog. onCreate registers the shared network receiver and a listener that
 * forwards to onNetworkStateChanged; onDestroy undoes this and drops pending messages and the
 * dialog.
 */
package com.daltevex.tcraftlib.base;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.daltevex.tcraftlib.net.state.NetworkChangeListener;
import com.daltevex.tcraftlib.net.state.NetworkState;
import com.daltevex.tcraftlib.network.networkstatus.NetworkStateReceiver;
import com.daltevex.tcraftlib.widget.LoadingDialog;

public abstract class BaseHttpActivity extends BaseActivity implements MessageHandler.MessageListener {
    public static final int MSG_LOADING = 1;
    public static final int MSG_DISMISS = 2;
    public static final int MSG_FAILURE = 3;
    public static final int MSG_SUCCESS = 4;
    public static final int MSG_MESSAGE = 5;

    public LoadingDialog loadingDialog;
    public final boolean networkMonitorEnabled;
    public NetworkChangeListener networkListener;
    public MessageHandler handler;

    public BaseHttpActivity() {
        networkMonitorEnabled = true;
    }

    private void registerNetworkReceiver() {
        // Registration goes through NetworkStateReceiver's shared instance, so one receiver serves
        // every screen instead of one per activity.
        NetworkStateReceiver.register(this);//当刚创建时，让他注册一次
        networkListener = new NetworkChangeListener() {
            @Override
            public void onNetworkChanged(boolean hasConnected, NetworkState networkState) {
                BaseHttpActivity.this.onNetworkStateChanged(hasConnected, networkState);
            }
        };
        NetworkStateReceiver.addListener(networkListener);
    }

    /**
     * 网络变化的回调
     */
    public void onNetworkStateChanged(boolean hasConnected, NetworkState networkState) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerNetworkReceiver();
    }

    @Override
    public void onDestroy() {
        if (networkListener != null) {
            try {
                // The listener is removed first because unregister only detaches the shared
                // receiver once no listeners remain.
                NetworkStateReceiver.removeListener(networkListener);
                NetworkStateReceiver.unregister(this);
                networkListener = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (handler != null) {
            // Clears pending delayed messages, such as a late loading or dismiss message, so none
            // reach onMessage after the screen is gone.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (loadingDialog != null) {
            // The dismiss listener is cleared before dismissing, so closing the dialog here
            // triggers no callback.
            loadingDialog.setOnDismissListener(null);
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        super.onDestroy();
    }


    public void dismissLoading() {
        Message msg = new Message();
        msg.what = MSG_DISMISS;
        getHandler().sendMessage(msg);
    }

    public void dismissLoadingDelayed(long enddelay) {
        Message msg = new Message();
        msg.what = MSG_DISMISS;
        getHandler().sendMessageDelayed(msg, enddelay);
    }

    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            // 去掉dialog顶部的线
            int dividerId =
                    getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = loadingDialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundColor(Color.TRANSPARENT);
            }
            // The user cannot close it by touch or back; dismissLoading and the delayed dismiss
            // calls close it.
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        return loadingDialog;
    }

    public MessageHandler getHandler() {
        if (handler == null) {
            handler = new MessageHandler(this, Looper.getMainLooper());
        }
        return handler;
    }

    public volatile boolean loadingShowing;
    /**
     * Delay in milliseconds before the loading dialog appears.
     */
    public volatile long delayMillis = 800;

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void showLoadingMessage(String msg) {
        Message message = new Message();
        message.what = MSG_LOADING;
        message.obj = msg;
        // The flag is set now, but the dialog appears only after delayMillis; a dismiss before
        // then clears the flag, so the delayed message shows nothing. Example with 800 ms: a
        // request that finishes after 300 ms dismisses at 300, and the loading message at 800 is
        // ignored.
        loadingShowing = true;
        getHandler().sendMessageDelayed(message, delayMillis);

    }

    public void showLoading() {
        showLoadingMessage("加载中");
    }

    public void showSuccessAndDismiss() {
        Message message = new Message();
        message.what = MSG_SUCCESS;
        getHandler().sendMessage(message);
        // The success state stays visible for 1600 ms before the dialog closes.
        dismissLoadingDelayed(1600);
    }

    public void showErrorAndDismiss() {
        Message message = new Message();
        message.what = MSG_FAILURE;
        getHandler().sendMessage(message);
        dismissLoadingDelayed(1600);
    }

    public void showMessage(String msg) {
        Message message = new Message();
        message.what = MSG_MESSAGE;
        message.obj = msg;
        getHandler().sendMessage(message);
    }


    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOADING:
                // This is false when a dismiss was handled after the show request was posted.
                if (loadingShowing) {
                    getLoadingDialog().showLoading();
                    getLoadingDialog().showMessage((String) msg.obj);
                }
                break;
            case MSG_SUCCESS:
                getLoadingDialog().showSuccess();
                break;
            case MSG_FAILURE:
                getLoadingDialog().showError();
                break;
            case MSG_DISMISS:
                // Clearing the flag cancels any loading message still waiting in the queue.
                loadingShowing = false;
                getLoadingDialog().dismiss();
                break;
            case MSG_MESSAGE:
                getLoadingDialog().showMessage((String) msg.obj);
                break;
        }
    }

}
