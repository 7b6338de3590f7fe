/*
 * Listens for the system's connectivity broadcast and tells the registered listeners when the pair
 * of connected flag and network type differs from the last one announced. Listeners, the history
 * of announced states and the receiver instance are all static, so every screen shares them. Call
 * register once to start receiving. Listeners can be added or removed at any time, and unregister
 * only takes effect once no listeners remain.
 */
package com.daltevex.tcraftlib.net.state;

import com.daltevex.tcraftlib.net.NetworkUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.LinkedList;

public class NetworkReceiver extends BroadcastReceiver {
	/**
	 * Shared by all callers. The same listener may appear more than once and is then notified once
	 * per entry.
	 */
	private static ArrayList<NetworkChangeListener> listeners = new ArrayList<>();
	/**
	 * Each announced state is appended, and only the last one is compared on the next broadcast.
	 */
	private static LinkedList<NetworkState> lastStates = new LinkedList<>();

	private static BroadcastReceiver instance;

	public static BroadcastReceiver getInstance() {
		// Creates the receiver on first use and returns the same object afterwards.
		return instance == null ? (instance = new NetworkReceiver()) : instance;
	}

	public static void register(Context context) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registers on the application context, so the registration is not tied to the lifetime of
		// the calling activity.
		context.getApplicationContext().registerReceiver(getInstance(), intentFilter);
	}

	/**
	 * The receiver serves every screen, so it stays registered until the last listener is gone.
	 */
	public static void unregister(Context context) {
		if (instance != null && listeners.isEmpty()) {
			try {
				// Exceptions are caught and printed, for example when the receiver was never
				// registered or was already unregistered.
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

	public static void removeListener(NetworkChangeListener listener) {
		if (listeners != null) {
			// ArrayList.remove takes out only the first matching entry.
			listeners.remove(listener);
		}
	}

	private void notifyListeners(boolean connected, NetworkState state) {
		// Indexed loop over the live list. Null entries are skipped.
		for (int i = 0; i < listeners.size(); i++) {
			NetworkChangeListener listener = listeners.get(i);
			if (listener != null) {
				listener.onNetworkChanged(connected, state);
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (instance == null) {
			// A receiver instantiated by the system adopts itself as the shared instance if none
			// exists yet.
			instance = this;
		}
		String action = intent.getAction();

		if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
			// The state is read fresh from ConnectivityManager, not from the intent's extras.
			boolean networkConnected = NetworkUtil.isNetworkConnected(context);
			String networkType = NetworkUtil.getNetworkType(context);

			NetworkState networkState = new NetworkState(networkConnected, networkType);

			// For example, the first broadcast (true, "WIFI") is announced, a repeat of (true,
			// "WIFI") is dropped, and a change to (true, "CMNET") is announced.
			if (lastStates.isEmpty() || !lastStates.getLast().isSameAs(networkConnected, networkType)) {
				lastStates.add(networkState);
				notifyListeners(networkConnected, networkState);
			}
		}
	}
}
