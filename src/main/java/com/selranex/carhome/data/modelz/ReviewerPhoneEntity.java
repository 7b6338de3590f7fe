/*
 * Holds an int Code and one string Data with plain accessors; both stay at 0 and null until set.
 */
package com.selranex.carhome.data.modelz;

import com.selranex.carhome.base.BaseModel;

public class ReviewerPhoneEntity extends BaseModel {

    public int Code;
    public String Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
