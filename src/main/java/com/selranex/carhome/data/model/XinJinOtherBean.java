/*
 * Holds two Strings, ShortUrl and ErrMsg, behind plain getters and setters. Either can be null,
 * and nothing here links one to the other.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class XinJinOtherBean extends BaseModel {

    public String ShortUrl;
    public String ErrMsg;

    public String getShortUrl() {
        return ShortUrl;
    }

    public void setShortUrl(String shortUrl) {
        ShortUrl = shortUrl;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }
}
