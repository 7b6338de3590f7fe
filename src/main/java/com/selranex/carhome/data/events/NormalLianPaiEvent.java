package com.selranex.carhome.data.events;

/**
 * The photo a burst-camera page took: the page's position and the saved file.
 */
public class NormalLianPaiEvent {
    public int id;
    public String filepath;

    public NormalLianPaiEvent(int id, String filepath) {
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
