/*
 * Adds a text Msg, an int Code and a text Link to BaseModel; Code reads 0 and both Strings read
 * null until set, and no accessor checks or changes a value.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class XinJinCheShangLinkBean extends BaseModel {

    public String Msg;
    public int Code;
    public String Link;

    public String getMsg() {
        return Msg;
    }

    public int getCode() {
        return Code;
    }

    public String getLink() {
        return Link;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }
}
