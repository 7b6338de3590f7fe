package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

/**
 * Answer to a bought-in inbound: code "1" on success, msg for the user.
 */
public class WaiGouRuKuResultInfo extends BaseModel {

    public String code;
    public String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
