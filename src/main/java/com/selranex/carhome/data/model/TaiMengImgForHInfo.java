package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class TaiMengImgForHInfo extends BaseModel {

    public int Status;
    public String Infor;

    public int getStatus() {
        return Status;
    }

    public String getInfor() {
        return Infor;
    }
}
