package com.selranex.carhome.data.model;

import w4.d_2;

public class UpdateQianYueInfo extends d_2 {

    public String Msg;
    /**
     * Code is an int and reads 0 when never set.
     */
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
