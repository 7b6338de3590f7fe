package com.selranex.carhome.data.model;

import w4.d_2;

public class GetLianXiTelInfo extends d_2 {

    public int Code;
    /**
     * Data is a plain String here, unlike the nested bean in GetBindGpsInfo.
     */
    public String Data;

    public int getCode() {
        return Code;
    }

    public String getData() {
        return Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
