/*
 * Pairs an int Code with a Data value that is a plain String here, unlike the nested object in
 * GetBindGpsInfo; the accessors pass the fields through unchanged.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class GetLianXiTelInfo extends BaseModel {

    public int Code;
    public String Data;

    public int getCode() {
        return Code;
    }

    public String getData() {
        return Data;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
