package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

/**
 * Reply of handing a check's report and warranty-board images to the server: status 1 is
 * success, info the server's message.
 */
public class UpLoadToFuWuQiInfo extends BaseModel {

    public int status;
    public String info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
