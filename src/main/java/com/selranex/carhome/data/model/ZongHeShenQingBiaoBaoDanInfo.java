/*
 * Holds a string Link and an integer Code with plain public accessors. Until set, Link stays null
 * and Code stays 0.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class ZongHeShenQingBiaoBaoDanInfo extends BaseModel {

    public String Link;
    public int Code;

    public String getLink() {
        return Link;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }
}
