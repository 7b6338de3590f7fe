/*
 * Holds one connectivity snapshot as a connected flag and a type label, with a check for whether
 * another flag and label pair matches it.
 */
package com.daltevex.tcraftlib.net.state;

public class NetworkState {
    public boolean connected;
    public String type;

    public NetworkState(boolean connected, String type) {
        this.connected = connected;
        this.type = type;
    }

    /**
     * 判断状态是否相同
     *
     * @param connected 连接状态
     * @param type      连接类型
     */
    public boolean isSameAs(boolean connected, String type) {
        // Calls equals on the argument, so type must not be null. NetworkUtil.getNetworkType never
        // returns null.
        return connected == this.connected && type.equals(this.type);
    }
}
