package com.selranex.carhome.data;

import com.selranex.carhome.base.BaseModel;

/**
 * The photo template of a bill type. Data is a JSON array of ZXPPhotoModelItem sent as text.
 */
public class ZXPPhotoModel extends BaseModel {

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
