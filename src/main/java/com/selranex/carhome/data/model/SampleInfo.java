/*
 * Holds only an int Code and a Msg text, with no Data member.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class SampleInfo extends BaseModel {

    public int Code;
    public String Msg;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }
}
