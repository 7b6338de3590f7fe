package com.selranex.carhome.data.events;

/**
 * The photo a burst-camera page took: the page's photo id and the saved file.
 */
public class ZxpLianPaiEvent {
    public int id;
    public String filepath;

    public ZxpLianPaiEvent(int id, String filepath) {
        this.id = id;
        this.filepath = filepath;
    }

    public int getId() {
        return id;
    }

    public String getFilepath() {
        return filepath;
    }
}
