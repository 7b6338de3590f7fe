/*
 * Adds a text Code and a text Msg to BaseModel; both read null until set, and because Code is a
 * String it is compared with equals, not ==.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class UpDateXinJinState extends BaseModel {

    public String Code;
    public String Msg;

    public String getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public void setMsg(String msg) {
        this.Msg = msg;
    }
}
