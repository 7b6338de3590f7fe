/*
 * Holds a server answer whose Data is a nested DataBean with Account and Pwd strings, beside an
 * int Code and a Msg text; every member is read through a getter.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class SQBNewUserBangDingInfo extends BaseModel {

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

        public String Account;
        public String Pwd;

        public String getAccount() {
            return Account;
        }

        public String getPwd() {
            return Pwd;
        }
    }
}
