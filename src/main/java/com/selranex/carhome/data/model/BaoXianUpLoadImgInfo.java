/*
 * Carries two Strings, infor and path, plus an int status, each exposed as a public field and
 * through a getter and setter pair. status reads 0 until it is assigned.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class BaoXianUpLoadImgInfo extends BaseModel {

    public String infor;
    public String path;
    public int status;

    public String getInfor() {
        return infor;
    }

    public void setInfor(String infor) {
        this.infor = infor;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
