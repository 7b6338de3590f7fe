/*
 * Holds three values with plain public accessors: an integer Code, a string CheckId and a string
 * Msg. Until set, Code reads 0 and both strings read null.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class ZXPSaveBillNewResp extends BaseModel {

    public int Code;
    public String CheckId;
    public String Msg;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getCheckId() {
        return CheckId;
    }

    public void setCheckId(String CheckId) {
        this.CheckId = CheckId;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
