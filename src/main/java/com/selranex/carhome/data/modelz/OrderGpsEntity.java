/*
 * Pairs a code string with a message string, both set by the only constructor, which overwrites
 * their empty-string defaults even with null.
 */
package com.selranex.carhome.data.modelz;

import com.selranex.carhome.base.BaseModel;

public class OrderGpsEntity extends BaseModel {
    public String code = "";
    public String amsg = "";

    /**
     * No no-argument constructor is declared.
     */
    public OrderGpsEntity(String code, String amsg) {
        this.code = code;
        this.amsg = amsg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAmsg() {
        return amsg;
    }

    public void setAmsg(String amsg) {
        this.amsg = amsg;
    }
}
