/*
 * Carries a response made of an int Code, a Link string and a Msg string, each with a plain getter
 * and setter; Code reads 0 and the strings null until set.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class QianYueGuanLiBean extends BaseModel {

    public int Code;
    public String Link;
    public String Msg;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
