package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

/**
 * Answer to an outbound confirmation: code "1" when the materials left the warehouse, msg for the user.
 */
public class QueRenChuKuInfo extends BaseModel {

    public String code;
    public String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
