/*
 * Result holder extending BaseModel in which code is a String, together with two message strings,
 * amsg and msg. Because code is a String, compare it with equals rather than ==.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class NormalCaoZuoTwoInfo extends BaseModel {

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

    /**
     * Each of the three values is quoted, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "NormalCaoZuoTwoInfo{" +
                "code='" + code + '\'' +
                ", amsg='" + amsg + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
