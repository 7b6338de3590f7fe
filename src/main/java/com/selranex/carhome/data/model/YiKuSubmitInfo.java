package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

/**
 * Answer to a location move: msg for the user.
 */
public class YiKuSubmitInfo extends BaseModel {

    public String code;
    public String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
