/*
 * Wraps a response with a numeric Code, a Msg text and a Data string, exposed both as public
 * fields and as plain accessors with no checks. Code is a primitive int, so a missing code reads
 * as 0.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

/**
 * PDF接口信息<br>
 * ~~~~~~~~~
 * -keep class com.selranex.carhome.data.model.** { *;}
 * ~~~~~~~~~
 */
public class ZxpPDFinfo extends BaseModel {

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
