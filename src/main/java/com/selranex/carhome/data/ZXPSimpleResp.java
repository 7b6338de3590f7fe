package com.selranex.carhome.data;

import com.selranex.carhome.base.BaseModel;

/**
 * Answer of the 至信评 account calls: Code 1 means the account is bound; Data carries the account
 * and password when it is.
 */
public class ZXPSimpleResp extends BaseModel {

    public int Code;
    public String Msg;
    public DataBean Data;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        public String ZhiXingPingAccount;
        public String ZhiXingPingPwd;

        public String getZhiXingPingAccount() {
            return ZhiXingPingAccount;
        }

        public String getZhiXingPingPwd() {
            return ZhiXingPingPwd;
        }
    }
}
