/*
 * Holds an integer Code, a string Msg and a list of strings Data, each public with a getter and a
 * setter.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class ZiFangInfo extends BaseModel {

    public int Code;
    public String Msg;
    /**
     * Null until set. getData returns this same list, so changes made through it reach this
     * object.
     */
    public List<String> Data;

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

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> Data) {
        this.Data = Data;
    }
}
