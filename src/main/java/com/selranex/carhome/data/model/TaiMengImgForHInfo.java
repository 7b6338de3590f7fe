package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

/**
 * Reply of an upload for a web page: status 3 is a stored file at path; the whole reply is handed
 * to the page as JSON, so the field names are the page's.
 */
public class TaiMengImgForHInfo extends BaseModel {

    public int status;
    public String infor;
    public String path;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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
}
