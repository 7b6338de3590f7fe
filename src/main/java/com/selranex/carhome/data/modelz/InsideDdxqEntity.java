/*
 * Holds a response of an int Code, a Link string and a message; each accessor stores or returns
 * its field unchanged, and both strings are null until set.
 */
package com.selranex.carhome.data.modelz;

import com.selranex.carhome.base.BaseModel;

public class InsideDdxqEntity  extends BaseModel{

    public int Code;
    public String Link;
    public String Msg;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String Link) {
        this.Link = Link;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
