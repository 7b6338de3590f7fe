/*
 * Handler on a given Looper that passes each message to a MessageListener. Messages are dropped
 * when the listener is null.
 */
package com.daltevex.tcraftlib.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler 包装
 */
public class MessageHandler extends Handler {

    private MessageListener callback;

    public MessageHandler(MessageListener callback, Looper looper) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs on the looper's thread, so the listener runs there too.
        if (callback != null) callback.onMessage(msg);
    }

    public interface MessageListener {
        void onMessage(Message msg);
    }
}
