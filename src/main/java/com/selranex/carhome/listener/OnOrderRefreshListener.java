package com.selranex.carhome.listener;

/**
 * The order screen reloads when one of its tabs asks.
 */
public interface OnOrderRefreshListener {
    void onRefresh();
}
