/*
 * Result holder extending BaseModel, with an int Code and a Msg string exposed as public fields
 * and through getters and setters.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class NormalCaoZuoInfo extends BaseModel {

    public int Code;
    public String Msg;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setCode(int code) {
        Code = code;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
