package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

/**
 * Answer to an inbound confirmation: code "1" when the materials were booked in, msg for the user.
 */
public class QueRenRuKuInfo extends BaseModel {

    public String code;
    public String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
