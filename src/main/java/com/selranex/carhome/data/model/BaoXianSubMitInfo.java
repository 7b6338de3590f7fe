package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

/**
 * Reply to submitBaoXianInfo: status 1 is success, info is the server's message either way.
 */
public class BaoXianSubMitInfo extends BaseModel {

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
