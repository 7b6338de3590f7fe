/*
 * Holds an integer Code, a string Msg and a single string Data, with a plain getter and setter for
 * each.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class ZXPTongGuoXiangXiFirstInfo extends BaseModel {

    public int Code;
    public String Msg;
    public String Data;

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

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    /**
     * Builds a debug string with Msg and Data in single quotes. A null string prints as null
     * inside the quotes, so a fresh instance gives Code=0, Msg='null', Data='null'.
     */
    @Override
    public String toString() {
        return "ZXPTongGuoXiangXiFirstInfo{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                ", Data='" + Data + '\'' +
                '}';
    }
}
