/*
 * Listens for connectivity broadcasts and passes each real change to registered listeners. The
 * receiver instance, the listener list and the state history are static, so every screen shares
 * them. Each broadcast is turned into a NetworkState from NetworkUtil and compared with the last
 * recorded one; only a state that differs is recorded and sent to listeners.
 */
package com.daltevex.tcraftlib.network.networkstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.daltevex.tcraftlib.net.NetworkUtil;
import com.daltevex.tcraftlib.net.state.NetworkChangeListener;
import com.daltevex.tcraftlib.net.state.NetworkState;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 网络改变监听
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    public static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Created by getInstance, or taken from the first broadcast received by an instance the system
     * made.
     */
    public static BroadcastReceiver instance;
    public static ArrayList<NetworkChangeListener> listeners = new ArrayList<>();
    /**
     * Every state passed to listeners is appended here; only the last entry is read, for
     * comparison.
     */
    public static LinkedList<NetworkState> lastStates = new LinkedList<>();

    public static BroadcastReceiver getInstance() {
        if (instance == null) {
            instance = new NetworkStateReceiver();
        }
        return instance;
    }

    public static void removeListener(NetworkChangeListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (instance == null) {
            instance = this;
        }
        // Broadcasts without an action are ignored, and the action match does not depend on case.
        if (intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equalsIgnoreCase(CONNECTIVITY_ACTION)) {
            boolean hasConnected = NetworkUtil.isNetworkConnected(context);
            String type = NetworkUtil.getNetworkType(context);

            NetworkState ns = new NetworkState(hasConnected, type);

            if (!lastStates.isEmpty()) {
                NetworkState lastState = lastStates.getLast();
                // Repeats are dropped: a connected state on one type followed by the same
                // connected state and type notifies nobody. A change in either value is recorded
                // and sent.
                if (lastState
                        .isSameAs(hasConnected, type)) {
                    return;
                } else {
                    lastStates.add(ns);
                    notifyListeners(hasConnected, ns);
                }
            } else {
                // The first broadcast handled always notifies, since there is nothing yet to
                // compare it with.
                lastStates.add(ns);
                notifyListeners(hasConnected, ns);
            }
        }
    }

    private void notifyListeners(boolean hasConnected, NetworkState networkState) {
        // Listeners are called in the order they were added.
        for (int i = 0; i < listeners.size(); i++) {
            NetworkChangeListener l = listeners.get(i);
            if (l != null) {
                l.onNetworkChanged(hasConnected, networkState);
            }
        }
    }

    public static void register(final Context context) {

        // 注册网络监听
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(CONNECTIVITY_ACTION);
        // Registering on the application context ties the receiver to the app rather than to the
        // calling screen.
        Context appContext = context.getApplicationContext();
        appContext.registerReceiver(getInstance(), localIntentFilter);
    }

    /**
     * The receiver serves every screen, so it stays registered until the last listener is gone.
     */
    public static void unregister(Context context) {
        if (instance != null && listeners.isEmpty()) {
            try {
                context.getApplicationContext().unregisterReceiver(instance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void addListener(NetworkChangeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }
}
