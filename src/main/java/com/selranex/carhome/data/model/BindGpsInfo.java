/*
 * Holds an int Code and a String Msg with accessor pairs. Code reads 0 and Msg reads null until
 * assigned.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class BindGpsInfo extends BaseModel {

    public int Code;
    public String Msg;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
