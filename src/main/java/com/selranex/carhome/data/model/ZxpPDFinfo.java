package com.selranex.carhome.data.model;

import w4.d_2;

/**
 * PDF接口信息<br>
 * ~~~~~~~~~
 * -keep class com.selranex.carhome.data.model.** { *;}
 * ~~~~~~~~~
 */
public class ZxpPDFinfo extends d_2 {

    /**
     * Data here is a single string, while ZxpSouSuoInfo's Data is a list. Code reads 0 when never
     * set.
     */
    public int Code;
    public String Msg;
    public String Data;

    public int getCode() {
        return Code;
    }

    public String getData() {
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setData(String data) {
        Data = data;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
