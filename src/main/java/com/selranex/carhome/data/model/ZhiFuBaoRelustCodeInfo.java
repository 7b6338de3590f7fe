/*
 * Holds an integer Code and a string Msg with plain public accessors. Until set, Code reads 0 and
 * Msg reads null.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class ZhiFuBaoRelustCodeInfo extends BaseModel {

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
