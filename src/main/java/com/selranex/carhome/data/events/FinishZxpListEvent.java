/*
 * Event object carrying one String, canClose, set by its constructor and readable or replaceable
 * through its public field or accessors.
 */
package com.selranex.carhome.data.events;

public class FinishZxpListEvent {
    public String canClose;

    public FinishZxpListEvent(String canClose) {
        this.canClose = canClose;
    }

    public String getCanClose() {
        return canClose;
    }

    public void setCanClose(String canClose) {
        this.canClose = canClose;
    }
}
