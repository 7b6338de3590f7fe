/*
 * Adds infor and path as text and status as an int to BaseModel, with a plain getter and setter
 * over each public field and no checks.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class UploadUserPhotoResponse extends BaseModel {

    public String infor;
    public String path;
    /**
     * status defaults to 0, so a new instance cannot tell an unset status from a returned 0.
     */
    public int status;

    public String getInfor() {
        return infor;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public void setInfor(String infor) {
        this.infor = infor;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
