/*
 * Holds a server answer of an int Code, a Msg text and a Data text, read only through getters.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class TaiMengZhunRuBean extends BaseModel {

    public int Code;
    public String Msg;
    public String Data;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public String getData() {
        return Data;
    }
}
