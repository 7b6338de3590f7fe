/*
 * Adds an int Code and a text Msg to BaseModel; Code reads 0 until set, so an unset code looks the
 * same as a real 0.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class UpdateQianYueInfo extends BaseModel {

    public String Msg;
    public int Code;

    public String getMsg() {
        return Msg;
    }

    public int getCode() {
        return Code;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }
}
