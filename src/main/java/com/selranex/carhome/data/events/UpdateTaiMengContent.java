/*
 * Event object carrying one String, canUpdate, set by its constructor and readable or replaceable
 * through its public field or accessors.
 */
package com.selranex.carhome.data.events;

public class UpdateTaiMengContent {
    public String canUpdate;

    public UpdateTaiMengContent(String canUpdate) {
        this.canUpdate = canUpdate;
    }

    public String getCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(String canUpdate) {
        this.canUpdate = canUpdate;
    }
}
