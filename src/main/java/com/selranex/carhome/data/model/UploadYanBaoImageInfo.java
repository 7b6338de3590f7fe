/*
 * Adds infor and path as text and status as an int to BaseModel, with plain accessors that store
 * and return values unchanged and a toString for logging.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class UploadYanBaoImageInfo extends BaseModel{

    public String infor;
    public String path;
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

    /**
     * status is an int and prints without quotes, so a fresh instance renders as infor='null',
     * path='null', status=0.
     */
    @Override
    public String toString() {
        return "UploadYanBaoImageInfo{" +
                "infor='" + infor + '\'' +
                ", path='" + path + '\'' +
                ", status=" + status +
                '}';
    }
}
