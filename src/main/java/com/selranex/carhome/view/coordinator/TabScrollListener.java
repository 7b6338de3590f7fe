package com.selranex.carhome.view.coordinator;

/**
 * Set on a CoordinatorTabLayout to take over the tab scrolling; while none is set the layout
 * handles its tabs itself.
 */
public interface TabScrollListener {
}
