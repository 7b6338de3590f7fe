package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

/**
 * Answer to an express-number change of a batch: msg for the user.
 */
public class DaiChuKuAlertKuaiDiDanHaoInfo extends BaseModel {

    public String code;
    public String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
