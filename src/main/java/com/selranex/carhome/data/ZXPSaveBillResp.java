/*
 * Reply of SaveBill: a Code and a Msg only, with no data payload.
 */
package com.selranex.carhome.data;

import com.selranex.carhome.base.BaseModel;

public class ZXPSaveBillResp extends BaseModel {

    public int Code;
    public String Msg;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }
}
