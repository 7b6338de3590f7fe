/*
 * Extends the flat application record with a creation date, a creator id and name, a State integer
 * and ZiFang, each behind a plain getter and setter. With no constructor of its own, it is built
 * only through ApplAllInfo's no-argument constructor, so both ints start at 0.
 */
package com.selranex.carhome.data.model;

public class ApplAllResInfo extends ApplAllInfo {

    private String CreateDate;
    private int CreateUserId;
    private String CreateUserName;
    private int State;
    private String ZiFang;

    public String getCreateDate() {
        return CreateDate;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public int getState() {
        return State;
    }

    public String getZiFang() {
        return ZiFang;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setCreateUserId(int createUserId) {
        CreateUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public void setState(int state) {
        State = state;
    }

    public void setZiFang(String ziFang) {
        ZiFang = ziFang;
    }
}
