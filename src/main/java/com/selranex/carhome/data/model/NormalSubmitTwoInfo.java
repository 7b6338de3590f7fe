package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

/**
 * Reply of the re-upload and extended-warranty submissions: status 1 is success, info the
 * server's message.
 */
public class NormalSubmitTwoInfo extends BaseModel {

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
