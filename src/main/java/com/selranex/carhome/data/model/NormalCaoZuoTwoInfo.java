package com.selranex.carhome.data.model;

import w4.d_2;

/**
 * Unlike NormalCaoZuoInfo, code is a String and amsg sits beside msg; toString prints all three.
 */
public class NormalCaoZuoTwoInfo extends d_2 {

    public String code;
    public String amsg;
    public String msg;

    public String getAmsg() {
        return amsg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setAmsg(String amsg) {
        this.amsg = amsg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "NormalCaoZuoTwoInfo{" +
                "code='" + code + '\'' +
                ", amsg='" + amsg + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
