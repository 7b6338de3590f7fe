/*
 * Receives each distinct connectivity change: the connected flag and the NetworkState holding that
 * flag and the type label.
 */
package com.daltevex.tcraftlib.net.state;

/**
 * 网络变化监听接口
 */

public interface NetworkChangeListener {
    void onNetworkChanged(boolean connected, NetworkState state);
}
